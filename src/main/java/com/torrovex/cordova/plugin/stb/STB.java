package com.torrovex.cordova.plugin.stb;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reports to JavaScript whether the device is a set-top box / TV.
 */
public class STB extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("isSTB")) {
            Context context = this.cordova.getActivity().getApplicationContext();
            // The result reaches JavaScript as the number 1 or 0, not as a boolean.
            callbackContext.success(isTv(context) ? 1 : 0);

            return true;
        }
        // Returning false makes Cordova report the action as unknown to the caller.
        return false;
    }

    /**
     * Returns if current device is an Android TV.
     */
    public static boolean isTv(Context context) {
        // Any one check is enough. Later checks run only when the earlier ones are false.
        return isScreenTv(context) || isTvFeature(context) || isAmazonFireTv(context);
    }

    /**
     * Returns true if screen type is tv.
     */
    private static boolean isScreenTv(Context context) {
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Returns true if it has a TV feature.
     */
    private static boolean isTvFeature(Context context) {
        // Either feature flag alone marks the device as a TV.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION) || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * Returns true if it has a AmazonFireTvFeature.
     */
    public static boolean isAmazonFireTv(Context context) {
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }
}
