/*
 * Shared frame for bottom pop-up sheets that is not itself a Dialog. It holds a Dialog built in
 * builder(). The constructor caches the default display. builder() inflates the subclass layout,
 * stretches it to the display width, lets initView wire it, and only then creates the dialog and
 * pins it to the bottom-left. show() needs builder() to have run first, because dialog stays null
 * until then.
 */
package com.solraro.mfg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solraro.mfg.R;

/**
 * custom dialog base class
 */
abstract public class BeeStoreDetailPopBaseDialog {
    protected CallBack callBack;

    /**
     * Returns this so the call can be chained with builder() and show().
     */
    public BeeStoreDetailPopBaseDialog callBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    abstract public int getLayoutId();

    abstract protected void initView(View dialogView);

    private Context context;
    public Dialog dialog;
    private Display display;

    public BeeStoreDetailPopBaseDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * initView runs before dialog is created. Subclass listeners must therefore read dialog
     * lazily, not inside initView itself.
     */
    public BeeStoreDetailPopBaseDialog builder() {
        // init dialog view
        View dialogView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // set dialog view width
        dialogView.setMinimumWidth(display.getWidth());
        initView(dialogView);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y set to 0 places the sheet against the bottom edge
        // starting at the left. The minimum width set earlier makes it span the display.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface CallBack {
        void onPopViewCallBack(int currentCounter);
    }
}
