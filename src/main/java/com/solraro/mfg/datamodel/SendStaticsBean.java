/*
 * Three int counters, each 0 until set, with a getter and setter per counter.
 */
package com.solraro.mfg.datamodel;

public class SendStaticsBean {
    /**
     * Named exactly as the reply's JSON keys, capitalised.
     */
    private int WaitingSend;
    private int WaitingPay;
    private int WaitingDelivered;

    public int getWaitingDelivered() {
        return WaitingDelivered;
    }

    /**
     * The parameter differs from the field only in case, so the bare name refers to the field;
     * giving both the same name would turn this into a self-assignment unless this is added.
     */
    public void setWaitingDelivered(int waitingDelivered) {
        WaitingDelivered = waitingDelivered;
    }

    public int getWaitingPay() {
        return WaitingPay;
    }

    public void setWaitingPay(int waitingPay) {
        WaitingPay = waitingPay;
    }

    public int getWaitingSend() {
        return WaitingSend;
    }

    public void setWaitingSend(int waitingSend) {
        WaitingSend = waitingSend;
    }
}
