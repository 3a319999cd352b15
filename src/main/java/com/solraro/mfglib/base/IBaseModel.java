/*
 * Model contract with one operation, cancelHttp.
 */
package com.solraro.mfglib.base;

public interface IBaseModel {
    void cancelHttp();
}
