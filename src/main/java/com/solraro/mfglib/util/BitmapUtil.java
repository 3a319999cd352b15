/*
 * Converts images between Bitmap objects, Base64 text and JPEG files in the app cache directory.
 * saveImage, saveBitmap and isFileExist all build the same path from the cache directory, the name
 * and .jpg, so isFileExist reports whether saveImage will skip decoding. I/O failures in the
 * encoders and in saveBitmap are printed and returned as null.
 */
package com.solraro.mfglib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片编码-解码，保存
 */

public class BitmapUtil {
    /**
     * The timing and the last ten characters are only logged; the result is null when the bytes do
     * not form an image that BitmapFactory can decode.
     */
    public static Bitmap base64ToBitmap(String base64) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        long runTime = System.currentTimeMillis() - currentTimeMillis;
        Log.e("BitmapUtil", "base64ToBitmap: " + runTime + "ms");
        if (!TextUtils.isEmpty(base64)) {
            String substring = base64.substring(base64.length() - 10);
            Log.i("BitmapUtil", "base64ToBitmap: " + substring);
        }
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * Closing a ByteArrayOutputStream has no effect, so toByteArray still works after close and
     * the second close in finally changes nothing. A null bitmap yields null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                Log.e("base64", String.valueOf(bitmapBytes.length));
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * For a file stream, available() sizes the buffer to the bytes left in the file, and a single
     * read call loads them. NO_CLOSE only concerns Base64 streams, so the text is line-wrapped as
     * with DEFAULT.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 保存文件
     */
    public static String saveImage(String bitmapStr, String name) {
        // An existing file with this name is returned as it is, so a later call with different
        // Base64 text but the same name keeps the old image.
        File file = new File(FileUtils.getCacheDirectory(null)+name+".jpg");
        if (file.exists()) {
            return file.getPath();
        }
        byte[] decode = Base64.decode(bitmapStr, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // Text that does not decode to an image gives a null Bitmap, and so a null path, without
        // touching the disk.
        return bitmap == null ? null : saveBitmap(bitmap, name);
    }

    /**
     * Overwrites any file at the path, encoding at JPEG quality 90 against the 100 used in
     * bitmapToBase64.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        try {
            String path = FileUtils.getCacheDirectory(null)+name+".jpg";
            OutputStream outputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
            Log.i("BitmapUtil", "saveBitmap: "+name);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * time only appears in the log; the answer depends on url alone, e.g. url a1 checks for a1.jpg
     * in the cache directory.
     */
    public static boolean isFileExist(String url, long time) {
        File file = new File(FileUtils.getCacheDirectory(null)+url+".jpg");
        Log.i("BitmapUtil", "isFileExist: "+file.getPath());
        Log.i("BitmapUtil", "isFileExist: "+time);
        return file.exists();
    }

    /**
     * Slashes become underscores and the time is appended: url a/b with time 5 gives a_b_5.
     */
    private static String getName(String url, long time) {
        String replace = url.replace('/', '_');
        return replace+"_"+time;
    }
}
