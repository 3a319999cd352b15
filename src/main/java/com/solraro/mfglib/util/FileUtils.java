/*
 * Works out and creates the app's storage folders, and reads and writes small files in them. There
 * are two roots. The save root is a package-named folder on external storage when it is mounted,
 * otherwise internal files storage, and is kept in static fields after the first call. The cache
 * directory is the external cache when available, otherwise the internal one, and comes back with
 * a trailing separator. Loading the class calls App.getInstance(), so the App instance must exist
 * before FileUtils is first used.
 */
package com.solraro.mfglib.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.solraro.mfglib.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    private static String APP_FILE_TOP_NAME = App.getInstance().getPackageName();
    /**
     * Set once by getSaveRootPath and reused for the life of the process, so a later change in
     * storage state does not move the root.
     */
    private static File path;
    private static File appPath;

    private static File getCrashRootPath() {
        File dir = new File(getSaveRootPath(true) + File.separator + "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getSaveCrashPath() {
        // The file name is the locale-formatted date and time shown to the minute, so every crash
        // within the same minute maps to the same path.
        String time = DateUtils.formatDateTime(App.getInstance(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
        return getCrashRootPath() + File.separator + time + ".log";
    }

    public static String getHttpPath() {
        return getSaveRootPath(true) + File.separator + "http";
    }

    public static String getJsonPath() {
        // The cache directory already ends in a separator, so this gives a json entry directly
        // inside the cache folder.
        return getCacheDirectory(null) + "json";
    }

    public static String getCompressImgPath() {
        return getSaveRootPath(true) + File.separator + "compress/";
    }

    /**
     * With no mounted card, the external branch stores the internal files directory in path, so
     * both roots then point at the same folder; mkdir creates only one folder level.
     */
    private static File getSaveRootPath(boolean isExternal) {
        if (isExternal) {
            if (path == null) {
                if (hasSDCard()) {
                    String sDPath = getSDCardPath();
                    path = new File(sDPath + File.separator + APP_FILE_TOP_NAME);
                    path.mkdir();
                } else {
                    path = getSaveRootPath(false);
                }
            }
            return path;
        } else {
            if (appPath == null) {
                appPath = App.getInstance().getFilesDir();
            }
            return appPath;
        }
    }

    private static String getSDCardPath() {
        File sdcardDir = Environment.getExternalStorageDirectory();
        return sdcardDir.getAbsolutePath();
    }

    private static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取缓存文件路径
     */
    public static String getCacheDirectory(String childDir) {
        Context context = App.getInstance();
        File appCacheDir = getExternalCacheDirectory(context, childDir);
        if (appCacheDir == null) {
            appCacheDir = getInternalCacheDirectory(context, childDir);
        }
        if (appCacheDir == null) {
            Log.e("FileUtils", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else {
            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                Log.e("FileUtils", "getCacheDirectory fail ,the reason is make directory fail !");
            }
        }
        Log.d("FileUtils", "appCacheDir===" + appCacheDir.getPath() + File.separator);
        return appCacheDir.getPath() + File.separator;
    }

    /**
     * 获取SD卡缓存目录
     */
    public static File getExternalCacheDirectory(Context context, String childDir) {
        // A named child goes through getExternalFilesDir, so such folders sit in the external
        // files area rather than the cache. When the context returns null, the path is rebuilt by
        // hand under Android/data, the package name and cache on the external root.
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (TextUtils.isEmpty(childDir)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                appCacheDir = context.getExternalFilesDir(childDir);
            }
            if (appCacheDir == null) {
                appCacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + childDir);
            }
            if (appCacheDir == null) {
                Log.e("FileUtils", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                    Log.e("FileUtils", "getExternalDirectory fail ,the reason is make directory fail !");
                }
            }
        } else {
            Log.e("FileUtils", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        return appCacheDir;
    }

    /**
     * 获取系统默认缓存目录
     */
    public static File getInternalCacheDirectory(Context context, String childDir) {
        // An empty childDir means the system cache folder; any other value becomes a folder of
        // that name inside internal files storage, created if it is missing.
        File appCacheDir = null;
        if (TextUtils.isEmpty(childDir)) {
            appCacheDir = context.getCacheDir();
        } else {
            appCacheDir = new File(context.getFilesDir(), childDir);
        }
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.e("FileUtils", "getInternalDirectory fail ,the reason is make directory fail !");
        }
        return appCacheDir;
    }

    /**
     * 清理缓存文件
     */
    public static void clearCacheFile(Context context, String childDir) {
        String path = getCacheDirectory("");
        File file = new File(path + childDir);
        if (file.exists()) {
            // A folder is emptied first, as delete leaves one that holds files.
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    clearCacheFile(context, childDir + File.separator + child);
                }
            }
            file.delete();
        }
    }

    /**
     * Creates missing folders and the file, then writes the string in the platform default
     * charset; the stream opens without append, so earlier content is replaced.
     */
    public static void writeStrToFile(String result, String path, String name) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String filePath = path + "/" + name;
        File file1 = new File(filePath);
        if (!file1.exists()) {
            try {
                file1.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try (FileOutputStream fout = new FileOutputStream(file1)) {
            byte[] bytes = result.getBytes();
            int b = bytes.length; //是字节的长度
            fout.write(bytes);//将一个字节数组的数据写入文件
            fout.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a folder or a missing file. Otherwise each line is read in the default
     * charset and ends with a newline, so line breaks become plain newlines, the result ends in
     * one, and an empty file gives an empty string.
     */
    public static String readFile(String fileName) {
        File file = new File(fileName);
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
            return null;
        } else {
            try (InputStream instream = new FileInputStream(file)) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                String result = "";
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    result += line + "\n";
                }
                return result;
            } catch (java.io.FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
