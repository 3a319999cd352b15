package com.solraro.mfg.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Supplies the pictures of HTML text shown in a TextView. Each picture starts as an empty
 * URLDrawable; it is downloaded in the background, scaled down to the text's width, and the text
 * is laid out again once it has arrived. A picture that fails to load stays empty.
 */
public class MyImageGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        URLDrawable urlDrawable = new URLDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    textView.post(() -> show(urlDrawable, bitmap));
                }
            } catch (Exception e) {
                Log.w("MyImageGetter", "cannot load " + source, e);
            }
        }).start();
        return urlDrawable;
    }

    private void show(URLDrawable urlDrawable, Bitmap bitmap) {
        int maxWidth = textView.getWidth() > 0 ? textView.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        if (bitmap.getWidth() > maxWidth) {
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth,
                    bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
        }
        urlDrawable.bitmap = bitmap;
        urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The span was measured while the drawable was empty; setting the text again measures it
        // anew.
        textView.setText(textView.getText());
    }
}
