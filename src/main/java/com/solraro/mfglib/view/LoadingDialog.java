/*
 * The Builder only stores options. create builds a new dialog on each call, with a bare
 * ProgressBar as its content, so every call returns a separate dialog.
 */
package com.solraro.mfglib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown while requests run. Built through Builder.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to false, so an outside touch leaves the spinner open; the back key still
         * cancels it, since the dialog stays cancelable.
         */
        private boolean cancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether a touch outside the spinner closes it.
         */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Has to come before setContentView; requesting a window feature after the content is
            // set throws AndroidRuntimeException.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(context));
            // A transparent background hides the dialog frame, so only the spinner shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
