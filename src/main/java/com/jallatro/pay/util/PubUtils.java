/*
 * Static helpers that read the app's manifest meta-data and package info, the device id, the SIM
 * operator and the active network. Failed lookups return a fixed value instead of throwing. That
 * value is "0" for meta-data and the version code, null for the version name, and 0 for parseInt
 * and the carrier.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device, SIM, network and package facts. The app and game ids are the manifest's APP_ID and
 * GAME_ID meta-data, "0" when absent.
 */
public final class PubUtils {
    public static String getAppID(Context context) {
        return getMetaData(context, "APP_ID");
    }

    public static String getGameID(Context context) {
        return getMetaData(context, "GAME_ID");
    }

    /**
     * Reads the key from the app's own application info. Any stored type is turned into text, so
     * an integer 123 gives "123".
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // A missing meta-data block and a missing key both end in "0".
            if (data != null && data.get(key) != null) {
                return String.valueOf(data.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * The device's id (Android id, since the IMEI is closed to apps).
     */
    public static String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVserionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        // versionCode is an int, so 5 becomes "5"; a package that cannot be found gives "0".
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // Unlike the version code, a package that cannot be found gives null here, so callers have
        // to handle null.
        return info == null ? null : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 0 when the text is not a number.
     */
    public static int parseInt(String text) {
        try {
            // Trims first, so " 12 " gives 12.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The SIM's carrier from its operator code: 1 China Mobile, 2 China Unicom, 3 China Telecom,
     * 0 none or other.
     */
    public static int getIMSI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        // No telephony service and no SIM operator both give 0.
        if (op == null) {
            return 0;
        }
        if (op.equals("46000") || op.equals("46002") || op.equals("46004") || op.equals("46007") || op.equals("46008")) {
            return 1;
        }
        if (op.equals("46001") || op.equals("46006") || op.equals("46009")) {
            return 2;
        }
        if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
            return 3;
        }
        return 0;
    }

    public static boolean IsHaveInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when no network is active or when the active one is not connected.
        return info != null && info.isConnected();
    }
}
