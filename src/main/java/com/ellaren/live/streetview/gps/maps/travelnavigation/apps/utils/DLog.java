/*
 * Passes debug messages through to Android's logcat under the given tag.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils;

import android.util.Log;

public class DLog {
    public static void d(String TAG, String str) {
        Log.d(TAG, str);
    }
}
