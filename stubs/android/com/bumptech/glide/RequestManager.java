/*
 * Stand-in for Glide's RequestManager (com.bumptech.glide): starts a load of a URL.
 */
package com.bumptech.glide;

public class RequestManager {
    RequestManager() {
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
