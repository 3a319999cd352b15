package com.solraro.mfglib.http.okgo;

import android.util.Log;

/**
 * Callback of one request, called on the main thread. T is the type the answer is parsed into
 * (HttpResponse<...>, HttpResponse, JSONObject or String); subclasses must name it, because
 * OkGoHttp reads it from the subclass's type argument.
 */
public abstract class ISimpleCallback<T> {

    public abstract void onSuccess(T t);

    /**
     * Called when the request fails or its answer can't be parsed. Overrides call super first.
     */
    public void onFail(Throwable e) {
        Log.e("ISimpleCallback", "onFail: " + e, e);
    }
}
