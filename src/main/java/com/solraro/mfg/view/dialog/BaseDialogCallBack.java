/*
 * Receives button clicks from BaseDialog subclasses, identified by an index, optionally with text.
 */
package com.solraro.mfg.view.dialog;

public interface BaseDialogCallBack {

    void onDialogBtnClickListener(int clickIndex, String content);

    void onDialogBtnClickListener(int clickIndex);
}
