/*
 * Bottom sheet for choosing a quantity and buying immediately. initView wires a close button,
 * starts the counter at 1, registers this class as the counter listener and finds the number
 * label. The label is kept in step with the count through onCounterViewListener. The buy button
 * dismisses the sheet and passes the counter's count to the CallBack.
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
 * bottom pop dialog for committing an order with a counter
 */
public class BeeStoreDetailPopCommitOrderViewDialog extends BeeStoreDetailPopBaseDialog
        implements CounterViewListener {

    CounterView commitOrderCounter;
    TextView commitOrderNumber;

    public BeeStoreDetailPopCommitOrderViewDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.customview_beestore_detail_commitorder_layout;
    }

    @Override
    public void onCounterViewListener(int clickIndex, int counterCount) {
        // A count of 0 is shown as "1", and any other count is shown as is. For example, 3 shows
        // "3".
        if (counterCount == 0) {
            commitOrderNumber.setText("1");
        } else {
            commitOrderNumber.setText(String.valueOf(counterCount));
        }
    }

    @Override
    protected void initView(View dialogView) {
        //close button
        ImageView close = dialogView.findViewById(R.id.commitorder_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // counter view with listener callback
        commitOrderCounter = dialogView.findViewById(R.id.commitorder_counter);
        commitOrderCounter.setCounterViewCount(1);
        commitOrderCounter.setListener(this);
        // The label is looked up after the listener is registered. It is used only in
        // onCounterViewListener.
        commitOrderNumber = dialogView.findViewById(R.id.commitorder_number);

        // button with listener
        TextView confirmCommit = dialogView.findViewById(R.id.commitorder_buy_now);
        confirmCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null) {
                    // Reports the counter's own count, which can differ from the label when the
                    // count is 0.
                    callBack.onPopViewCallBack(commitOrderCounter.getCounterViewCount());
                }
            }
        });
    }
}
