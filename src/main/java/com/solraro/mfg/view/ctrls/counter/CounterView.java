/*
 * A plus/minus counter control that inflates a layout with an add button, a reduce button and a
 * number label, and keeps the count only as the label's text. Each click parses that text, changes
 * it within bounds, writes it back, and passes the clicked button's id and the new value to an
 * optional CounterViewListener. The getter and setter also work through the label text, so the
 * label is the single source of the count.
 */
package com.solraro.mfg.view.ctrls.counter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solraro.mfg.R;

public class CounterView extends RelativeLayout implements View.OnClickListener {
    //计数器最大值
    private int maxCount = Integer.MAX_VALUE,minCount=0;
    //加号按钮
    private LinearLayout mCounterAddBtn;
    //减号按钮
    private LinearLayout mCounterReduceBtn;
    //数字显示
    private TextView mCounterShowView;
    protected LayoutInflater mLayoutInflater;
    private Context mContext = null;
    private CounterViewListener mListener;

    public CounterView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }
    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }
    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }
    /**
     * Upper bound for the add button: a click when the count is already at or above this value
     * changes nothing.
     */
    public void setMaxCount(int max){
        maxCount = max;
    }
    public void setMinCount(int min){
        minCount = min;
    }

    /**
     * Every constructor calls this once, so the child views and click wiring exist before any
     * other method runs.
     */
    private void initViews() {
        mLayoutInflater = LayoutInflater.from(mContext);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout parentView = (LinearLayout) mLayoutInflater.inflate(R.layout.customview_counter_layout, null);
        // The layout is attached before the label lookup below, because that lookup searches this
        // view's own children rather than parentView.
        addView(parentView, mParams);
        mCounterAddBtn = (LinearLayout) parentView.findViewById(R.id.counterview_add);
        mCounterAddBtn.setOnClickListener(this);
        mCounterReduceBtn = (LinearLayout) parentView.findViewById(R.id.counterview_reduce);
        mCounterReduceBtn.setOnClickListener(this);
        mCounterShowView = (TextView) findViewById(R.id.counterview_show);
    }

    @Override
    public void onClick(View v) {
        String text = "0";
        // The count is read back from the label, so the label must hold an integer; any other text
        // makes Integer.valueOf throw NumberFormatException.
        int num = Integer.valueOf(mCounterShowView.getText().toString().trim());
        switch (v.getId()) {
            case R.id.counterview_add:
                //增加
                if (num < maxCount) {
                    // Example with maxCount 5: a count of 4 becomes 5 and the listener gets
                    // (counterview_add, 5); at 5 the label stays the same and no callback fires.
                    num++;
                    text = String.valueOf(num);
                    mCounterShowView.setText(text);

                    if(mListener!=null){
                        mListener.onCounterViewListener(R.id.counterview_add,num);
                    }
                }
                break;
            case R.id.counterview_reduce:
                //减少
                if (num > 1) {
                    // From 3 the label shows 2 and the listener gets 2.
                    num--;
                    text = String.valueOf(num);

                    mCounterShowView.setText(text);

                    if(mListener!=null){
                        mListener.onCounterViewListener(R.id.counterview_reduce,num);
                    }
                }else{
                    // At 1 or below, including 0 or negative values, the label is set to 1 but the
                    // listener is told 0, so the reported value differs from the shown one.
                    text = String.valueOf(1);
                    mCounterShowView.setText(text);

                    if(mListener!=null){
                        mListener.onCounterViewListener(R.id.counterview_reduce,0);
                    }
                }
                break;
            default:break;
        }
    }

    /**
     * 获取计数器的值
     *
     * @return
     */
    public int getCounterViewCount() {
        if (mCounterShowView != null) {
            // Returns 0 only when the label was not found; otherwise it parses the text the same
            // way onClick does.
            return Integer.valueOf(mCounterShowView.getText().toString());
        }
        return 0;
    }

    /**
     * 设置计数值
     *
     * @param count
     */
    public void setCounterViewCount(int count) {
        if (mCounterShowView != null) {
            // Writes the value as given, without checking it against maxCount, and fires no
            // listener callback.
            mCounterShowView.setText(String.valueOf(count));
        }
    }
    /**
     * Null is allowed, because onClick checks for a listener before each callback.
     */
    public void setListener(CounterViewListener l){
        mListener = l;
    }
}
