/*
 * Base for centred dialogs whose content comes from a subclass layout id. onCreate inflates the
 * layout, sizes and configures the window, binds annotated views with ButterKnife, and then lets
 * the subclass fill them in. The window width depends on orientation, and the navigation bar is
 * kept hidden by re-applying flags whenever the system UI visibility changes. dismiss releases the
 * view bindings. The protected listener field is where subclasses store the caller's
 * BaseDialogCallBack.
 */
package com.solraro.mfg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * custom dialog base class
 */
abstract public class BaseDialog extends Dialog {

    private Unbinder unbinder;  // bind for init views

    private Context mContext = null;
    protected BaseDialogCallBack listener = null;

    //dialog dimension
    private int mScreenOrientation = Configuration.ORIENTATION_PORTRAIT;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initDialogViews, because subclasses read their bound fields
        // there. Binding also needs the inflated view, so inflation comes first.
        View dialogView = LayoutInflater.from(mContext).inflate(getCustomDialogLayout(), null);
        setContentView(dialogView);

        configDialog();
        unbinder = ButterKnife.bind(this, dialogView);
        initDialogViews();
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed first and the views are unbound afterwards. From then on the
        // bound fields in the subclass are null.
        super.dismiss();
        if(unbinder!=null)
            unbinder.unbind();
    }

    protected abstract int getCustomDialogLayout();

    protected abstract void initDialogViews();

    private void configDialog() {
        WindowManager.LayoutParams mp = getWindow().getAttributes();
        mScreenOrientation = mContext.getResources().getConfiguration().orientation;
        // set dialog width
        if (mScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // With integer math the multiply happens before the divide. A portrait display 1080 px
            // wide gives 864; a landscape display 1920 px wide gives 960.
            mp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth()*4/5;
        } else {
            mp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth()*1/2;
        }
        getWindow().setAttributes(mp);
        // Clears FLAG_ALT_FOCUSABLE_IM, so the window uses the default soft-keyboard behaviour for
        // a focusable window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Any change to system UI visibility triggers this listener, which resets the flags so the
        // bars stay hidden.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // keep system bars hidden, sticky immersive from API 19 on
                int uiOption = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 0x00001706 : 0x00000707;

                getWindow().getDecorView().setSystemUiVisibility(uiOption);

            }
        });
    }
}
