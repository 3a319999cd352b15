/*
 * Process-wide registry that maps string keys to Activity classes and builds or launches Intents
 * for them. init must run first: it stores the Application as the context every Intent is built
 * against. It then scans the app's classes for IRouter implementations and lets each one run
 * putActivity. A lookup by an unknown key does nothing or returns null rather than failing.
 */
package com.solraro.mfglib.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter {
    private Context context;
    private Map<String, Class<? extends Activity>> activities = new HashMap<>();

    /**
     * Registers each class under its simple name, so two classes with the same simple name in
     * different packages collide and the last one wins.
     */
    public void addActivities(Class... cls) {
        for (Class cs : cls) {
            activities.put(cs.getSimpleName(), cs);
        }
    }
    public void addActivity(String key, Class<? extends Activity> cls) {
        if (key == null || cls == null) {
            return;
        }
        activities.put(key, cls);
    }

    /**
     * The stored context is the Application, not an Activity, so FLAG_ACTIVITY_NEW_TASK is set;
     * any bundle travels under the extra key bundle.
     */
    public void jumpActivity(String key, Bundle bundle) {
        Class cls = activities.get(key);
        if (cls == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Starts through the fragment so the result comes back to it; the bundle is attached as the
     * bundle extra and is also passed as the options argument.
     */
    public void jumpActivityForResult(Fragment fragment, String key, Bundle bundle, int requestCode) {
        Class cls = activities.get(key);
        if (cls == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        fragment.startActivityForResult(intent, requestCode, bundle);
    }

    /**
     * Builds the same Intent as jumpActivity but without the new-task flag and without starting
     * it, leaving the launch to the caller.
     */
    public Intent intentOfJumpActivity(String key, Bundle bundle) {
        Class cls = activities.get(key);
        if (cls == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        return intent;
    }

    private ARouter() {
    }

    private static class Holder {
        private final static ARouter INSTANCE = new ARouter();
    }

    public static ARouter router() {
        return Holder.INSTANCE;
    }

    /**
     * Each matching class is loaded, checked against IRouter, created through its no-argument
     * constructor and asked to putActivity; a failure on one class is printed and the loop moves
     * on.
     */
    public void init(Application app) {
        context = app;
        List<String> list = getClassName("com.solraro.router.util");
        for (String cls : list) {
            try {
                if (!IRouter.class.isAssignableFrom(Class.forName(cls)))
                    continue;
                IRouter router = (IRouter) Class.forName(cls).newInstance();
                router.putActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps every class name in the installed APK's dex that contains the package string anywhere,
     * which also takes in nested classes.
     */
    private List<String> getClassName(String mPackageName) {
        List<String> classNameList = new ArrayList<>();
        try {
            String sourceDir = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 0).sourceDir;
            DexFile df = new DexFile(sourceDir);
            Enumeration<String> enumeration = df.entries();
            while (enumeration.hasMoreElements()) {
                String className = enumeration.nextElement();
                if (className.contains(mPackageName)) {
                    classNameList.add(className);
                }
            }
            df.close();
        } catch (Exception e) {
            e.printStackTrace();
            // No dex file on this host (a plain JVM): list the package's folder on the class path.
            try {
                URL url = ARouter.class.getClassLoader().getResource(mPackageName.replace('.', '/'));
                // File names lose their .class suffix to become class names; url is null when the
                // folder is absent, and the resulting exception is swallowed, leaving the list as
                // it stood.
                for (String file : new File(url.toURI()).list()) {
                    classNameList.add(mPackageName + "." + file.replace(".class", ""));
                }
            } catch (Exception ignored) {
            }
        }
        return classNameList;
    }


}
