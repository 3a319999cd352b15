/*
 * The Builder creates the dialog up front and each setter changes it in place. create returns that
 * same instance, so calling create twice on one Builder gives the same dialog, not a copy.
 */
package com.solraro.mfglib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A prompt with a title, a message and up to two buttons. Built through Builder.
 */
public class CommonDialog extends AlertDialog {

    /**
     * Private, so dialogs are made only through Builder.
     */
    private CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final CommonDialog dialog;

        public Builder(Context context) {
            dialog = new CommonDialog(context);
        }

        public Builder setTitle(int titleId) {
            dialog.setTitle(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            // The resource is resolved with the dialog's own context.
            dialog.setMessage(dialog.getContext().getString(messageId));
            return this;
        }

        /**
         * The dialog closes after the listener has run.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // Setting the same button again replaces the earlier one. A null listener still gives
            // a button that just closes the dialog.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public CommonDialog create() {
            return dialog;
        }
    }
}
