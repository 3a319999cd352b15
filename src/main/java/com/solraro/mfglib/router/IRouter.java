/*
 * Callback that ARouter.init creates by reflection through a no-argument constructor, then calls.
 */
package com.solraro.mfglib.router;

public interface IRouter {
    void putActivity();
}
