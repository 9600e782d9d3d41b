/*
 * Static wrapper over one activity's private SharedPreferences. init stores the activity, opens
 * its preferences with mode 0 and keeps a single editor that every put method reuses. init must
 * run before any getter or setter, because prefs and editor stay null until then. Each put commits
 * synchronously, so the value is persisted when the call returns.
 */
package com.jallatro.prefs;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Random;

/**
* 简单的使用Android提供的存储机制Shared Preference
* 并改进了常用类型getter、setter函数 让存取更简单。
* @see android.app.Activity#getPreferences(int mode)
*/
public final class PrefsHelper
{   
        static long lastTime = 0;
        private static SharedPreferences prefs;
        private static SharedPreferences.Editor editor;

        public static boolean enabled = true;
        /**
         * Seeded with the current time when the class is initialized.
         */
        public static Random random = new Random(System.currentTimeMillis());
        public static Activity activity; 
        public static int getInt(String key, int defaultValue)
        {
                return prefs.getInt(key, defaultValue);
        }

        public static Long getLong(String key, Long defaultValue)
        {
                // defaultValue is unboxed to long, so it must not be null; the result is boxed
                // again.
                return prefs.getLong(key, defaultValue);
        }

        public static String getString(String key, String defaultValue)
        {
                return prefs.getString(key, defaultValue);
        }

        public static void init(Activity act)
        {
                activity = act;    
                prefs = activity.getPreferences(0);
                editor = prefs.edit();
        }

        public static boolean getBoolean(String key, boolean defaultValue)
        {
                return prefs.getBoolean(key, defaultValue);
        }
        
        public static void putInt(String key, int value)
        {
                editor.putInt(key, value);
                // commit() writes to disk on the calling thread, so a call on the UI thread blocks
                // until the write finishes.
                editor.commit();
        }

        public static void putLong(String key, Long value)
        {
                editor.putLong(key, value);
                editor.commit();
        }

        public static void putString(String key, String value)
        {    
                editor.putString(key, value);
                editor.commit();
        }

        public static void putBoolean(String key, boolean condition)
        {
                editor.putBoolean(key, condition);
                editor.commit();
        }
}
