package com.solraro.mfglib.base;

/**
 * Abstract class whose only member, test, has an empty body.
 */
public abstract class TestPresenter {
    void test(){
    }
}
