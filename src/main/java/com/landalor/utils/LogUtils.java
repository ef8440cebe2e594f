/*
 * Wraps android.util.Log so that every level writes under the tag "CommercializeSDK", but only
 * while the static isTset flag is true. The flag starts false and is also read elsewhere to decide
 * whether to run IronSource integration validation.
 */
package com.landalor.utils;

import android.util.Log;

public class LogUtils {
    public static boolean isTset = false;
    public static void setIsTset(boolean isTset) {
        LogUtils.isTset = isTset;
    }

    public static void e(String e) {
        if(isTset) {
            Log.e("CommercializeSDK", e);
        }
    }

    public static void i(String info){
        if(isTset) {
            Log.i("CommercializeSDK", info);
        }
    }

    public static void d(String info){
        if(isTset) {
            Log.d("CommercializeSDK", info);
        }
    }

    public static void w(String info){
        if(isTset) {
            Log.w("CommercializeSDK", info);
        }
    }

    public static void v(String info){
        if(isTset) {
            Log.v("CommercializeSDK", info);
        }
    }
}
