/*
 * Stand-in for Glide (com.bumptech.glide.Glide), the image loading library: with(context) gives
 * a RequestManager whose load(url).into(imageView) downloads and shows the picture. Only the
 * members the app calls are here.
 */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
