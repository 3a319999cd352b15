package com.solraro.mfglib.base;

/**
 * Has no abstract members, and test() is package-private with an empty body.
 */
public abstract class TestPresenter {
    void test(){
    }
}
