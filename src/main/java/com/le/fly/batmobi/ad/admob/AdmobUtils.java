/*
 * Static helpers for AdMob: one derives this device's test-device id from its Android ID, the
 * other turns a load error code into a readable reason.
 */
package com.le.fly.batmobi.ad.admob;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import lib.ads.sdk.AppContext;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class AdmobUtils {

    public static String getHashedDeviceId() {
        ContentResolver contentResolver = AppContext.get().getContentResolver();
        String mDeviceId = null;
        String androidId = null;
        if (contentResolver != null) {
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        }
        // A missing Android ID, or a device name starting with generic, gives the literal
        // "emulator" instead of a hash.
        if (!TextUtils.isEmpty(androidId) && !Build.DEVICE.startsWith("generic")) {
            for (int i = 0; i < 2; i++) {
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.update(androidId.getBytes());
                    byte byteArray[] = messageDigest.digest();
                    // The 16-byte MD5 digest is read as a positive BigInteger and printed as 32
                    // uppercase hex digits with zero padding, so a digest whose first byte is 0x00
                    // still gives 32 characters.
                    mDeviceId = String.format(Locale.US, "%032X", new BigInteger(1, byteArray));
                    break;
                } catch (NoSuchAlgorithmException e) {
                }
            }
        } else {
            mDeviceId = "emulator";
        }
        // Null is returned only when MD5 could not be obtained on either try.
        return mDeviceId;
    }

    public static String getErrorMessage(int error) {
        // Codes 0 to 3 map to the internal, invalid-request, network and no-fill cases; any other
        // value, negatives included, stays "unknown error".
        String reason = "unknown error";
        switch (error) {
            case 0:
                reason = "internal error";
                break;
            case 1:
                reason = "invalid request";
                break;
            case 2:
                reason = "network error";
                break;
            case 3:
                reason = "no fill";
                break;
        }
        return reason;

    }


}
