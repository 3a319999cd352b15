package com.solraro.mfg.view.ctrls.titlebar;

/**
 * titlebar click listener to deal with left/right button
 */
public interface TitleBarClickListener {
    /**
     * clickIndex is TitleBarView.K_TITLE_LEFT_INDEX or K_TITLE_RIGHT_INDEX.
     */
    void onTitleBarClickListener(int clickIndex);
}
