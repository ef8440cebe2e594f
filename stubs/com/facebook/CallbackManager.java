// Stand-in for Facebook's callback manager: routes activity results to the callback registered for their request code.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.share.Sharer;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes a result by request code: an error extra wins, then RESULT_OK gives success with the
 * postId extra and RESULT_CANCELED gives a cancel; other codes and unregistered requests give
 * false.
 */
public class CallbackManager {
    private static final String TAG = "CallbackManager";
    private final Map<Integer, FacebookCallback> callbacks = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** One callback per request code: a later one replaces the earlier. */
    public void registerCallback(int requestCode, FacebookCallback callback) {
        callbacks.put(requestCode, callback);
    }

    @SuppressWarnings("unchecked")
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback callback = callbacks.get(requestCode);
        if (callback == null) return false;
        String error = data != null ? data.getStringExtra("error") : null;
        Log.i(TAG, "onActivityResult " + requestCode + " resultCode=" + resultCode + " error=" + error);
        if (error != null) {
            callback.onError(new FacebookException(error));
        } else if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(new Sharer.Result(data != null ? data.getStringExtra("postId") : null));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            return false;
        }
        return true;
    }
}
