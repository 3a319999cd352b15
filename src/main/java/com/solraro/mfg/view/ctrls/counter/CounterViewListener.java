/*
 * Callback for CounterView clicks that receives the clicked button's id and the resulting count.
 */
package com.solraro.mfg.view.ctrls.counter;

public interface CounterViewListener {
    void onCounterViewListener(int id,int n);
}
