/*
 * Wraps the Luban library to compress one image file into the app cache directory and relays its
 * start, success and error events to a callback supplied by the caller. The single shared instance
 * holds no state, so calls cannot interfere through it. The filter excludes empty paths and GIF
 * files.
 */
package com.solraro.mfglib.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 压缩工具类
 */

public class Compress {
    private Compress() {

    }

    private static class Holder {
        private final static Compress INSTANCE = new Compress();
    }

    public static Compress getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * img is a file path; the callback may be null, since every event checks it before forwarding.
     */
    public void compress(Context context, String img, CompressCallback callback) {
        Luban.with(context)
                .load(img)                                   //传人要压缩的图片
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Lowercasing first makes .GIF and .gif both match.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始前调用，可以在方法内启动 loading UI
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (callback != null) {
                            callback.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩出现错误时调用
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * mkdirs also returns false when the folder already exists, so its result is not used and the
     * path is returned either way.
     */
    private String getPath() {
        String path = FileUtils.getCacheDirectory(null);
        File file = new File(path);
        boolean mkdirs = file.mkdirs();
        return path;
    }


    public interface CompressCallback {
        /**
         * 压缩开始
         */
        void onStart();

        /**
         * 压缩成功
         *
         * @param file 压缩后的文件
         */
        void onSuccess(File file);

        /**
         * 压缩错误
         *
         * @param e 压缩错误抛出
         */
        void onError(Throwable e);
    }
}
