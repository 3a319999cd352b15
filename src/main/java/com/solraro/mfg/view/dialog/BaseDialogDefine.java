/*
 * Button indices for dialog callbacks: confirm is 10001, cancel is 10002 and warm tip is 10003.
 */
package com.solraro.mfg.view.dialog;

public class BaseDialogDefine {
    public static int K_DIALOG_CONFIRM_BTN_INDEX = 10001;
    public static int K_DIALOG_CANCEL_BTN_INDEX = K_DIALOG_CONFIRM_BTN_INDEX+1;
    public static int K_DIALOG_WARMTIP_INDEX = K_DIALOG_CANCEL_BTN_INDEX+1;

}
