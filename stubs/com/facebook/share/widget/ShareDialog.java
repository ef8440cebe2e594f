// Stand-in for Facebook's share dialog (the Facebook app is not rebuilt): starts the Facebook app's share activity for result.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

/**
 * Starts the Facebook app's share activity for result; unlike Facebook's dialog, the mode is only
 * logged, with no web dialog.
 */
public class ShareDialog {
    private static final String TAG = "ShareDialog";
    public static final int REQUEST_CODE = 0xface;
    private static final String ACTION_SHARE = "com.facebook.platform.PLATFORM_ACTIVITY";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public enum Mode { AUTOMATIC, NATIVE, WEB }

    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }

    public void show(ShareContent content, Mode mode) {
        // Photos need a bitmap here, since this SharePhoto has no image URL; an empty photo list
        // also fails.
        if (content instanceof SharePhotoContent) {
            SharePhotoContent photoContent = (SharePhotoContent) content;
            boolean valid = !photoContent.getPhotos().isEmpty();
            for (SharePhoto photo : photoContent.getPhotos()) {
                if (photo == null || photo.getBitmap() == null) valid = false;
            }
            if (!valid) {
                Log.i(TAG, "show: photo without bitmap");
                FacebookCallback<Sharer.Result> c = callback;
                if (c != null) c.onError(new FacebookException("Cannot share a photo without a bitmap"));
                return;
            }
        }
        Log.i(TAG, "show " + mode + ": starting " + FACEBOOK_PACKAGE + " share for result " + REQUEST_CODE);
        activity.startActivityForResult(new Intent(ACTION_SHARE).setPackage(FACEBOOK_PACKAGE), REQUEST_CODE);
    }
}
