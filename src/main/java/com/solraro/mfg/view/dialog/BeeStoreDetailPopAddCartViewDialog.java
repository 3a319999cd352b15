/*
 * Bottom sheet for choosing how many of an item to add to the cart. initView wires a close button
 * that dismisses the sheet. It sets the counter to 1 and registers this class as the counter's
 * listener. The confirm button dismisses the sheet and hands the counter's current count to the
 * CallBack set through callBack(). Count changes themselves trigger no action here.
 */
package com.solraro.mfg.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.counter.CounterView;
import com.solraro.mfg.view.ctrls.counter.CounterViewListener;

/**
 * bottom pop dialog for adding goods to cart with a counter
 */
public class BeeStoreDetailPopAddCartViewDialog extends BeeStoreDetailPopBaseDialog
        implements CounterViewListener {

    CounterView addcartCounter;

    public BeeStoreDetailPopAddCartViewDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.customview_beestore_detail_addcart_layout;
    }

    @Override
    protected void initView(View dialogView) {
        //close button
        ImageView close = dialogView.findViewById(R.id.addcart_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned in builder() after initView returns. It is read only when the
                // click happens, so it is already set by then.
                dialog.dismiss();
            }
        });

        // counter view with listener callback
        addcartCounter = dialogView.findViewById(R.id.addcart_counter);
        // The count is set before the listener is registered, so it starts at 1.
        addcartCounter.setCounterViewCount(1);
        addcartCounter.setListener(this);

        // button with listener
        TextView confirmAddcart = dialogView.findViewById(R.id.addcart_add_now);
        confirmAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the callback runs. The reported count is read from
                // the counter at click time.
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onPopViewCallBack(addcartCounter.getCounterViewCount());
                }
            }
        });
    }

    @Override
    public void onCounterViewListener(int clickIndex, int counterCount) {
    }
}
