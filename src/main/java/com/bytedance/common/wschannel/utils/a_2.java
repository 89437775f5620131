package com.bytedance.common.wschannel.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.Locale;

/** Static helpers: app context, activity stack, password digest, files and number parsing. */
public final class a_2 {
    public static Context c;
    /** The live stack itself; o() gives a copy. */
    public static final LinkedList<Activity> activities = new LinkedList<>();

    /** Called once from the Application: keeps its context and the stack of live activities. */
    public static void init(Application app) {
        c = app.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.remove(activity);
                activities.addLast(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** The live activities, oldest first; a copy, so callers may finish them while iterating. */
    public static LinkedList<Activity> o() {
        return new LinkedList<>(activities);
    }

    /** Password digest sent instead of the password: lowercase hex MD5 of its UTF-8 bytes. */
    public static String n(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /** Language code sent with verification requests: 1 for Chinese, 2 for any other language. */
    public static int q(Locale locale) {
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? 1 : 2;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean w(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A new temporary file in the cache directory, or null when none can be made. */
    public static File s(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /** Copies the stream into the file; false when writing fails. */
    public static boolean j(File file, InputStream in) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            g(out);
        }
    }

    /** Copies raw resource id into the file; false when it cannot be read or written. */
    public static boolean i(File file, Resources resources, int id) {
        InputStream in = null;
        try {
            in = resources.openRawResource(id);
            return j(file, in);
        } catch (Resources.NotFoundException e) {
            return false;
        } finally {
            g(in);
        }
    }

    /** Closes quietly; null is allowed. */
    public static void g(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Adds a headless fragment under tag, allowing state loss. */
    public static void u(FragmentManager manager, String tag, Fragment fragment) {
        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    /** The int value of s, or 0 when it is not a number. */
    public static int G(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The long value of s, or 0 when it is not a number. */
    public static long H(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
