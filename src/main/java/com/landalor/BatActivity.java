/*
 * Hosts the Unity player and adds a return-from-background splash, Facebook photo sharing, update
 * checks and a custom toast on top of it. The `quit` flag starts true, and `onCreate` shows the
 * splash and clears it. After that, only `quit()` sets the flag again, while sending the user to
 * the home screen. The next `onResume` then shows the splash, has `mHandler` hide it 3000 ms
 * later, and logs a GameRun event to `AdController` and AppsFlyer. Share outcomes come back
 * through `onActivityResult` into `callbackManager` and are sent to Unity's "AppUtils" object.
 */
package com.landalor;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.batmobi.android.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.landalor.utils.LogUtils;
import com.landalor.utils.UnitySplashUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.update.Build;
import com.update.CheckError;
import com.update.UpdateInfo;
import com.update.UpdateLib;

import java.util.HashMap;
import java.util.Map;

public class BatActivity extends UnityPlayerActivity {
    private ShareDialog dialog;
    private CallbackManager callbackManager;
    /**
     * Built with the no-argument `Handler` constructor, so it runs on the looper of the thread
     * that creates the activity. Message code 0 hides the splash; any other code falls through to
     * the default `Handler` handling.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    hideSplash();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // `callbackManager` is created here because `onActivityResult` forwards into it. Any share
        // result arriving before this point would have nowhere to go.
        dialog = new ShareDialog(UnityPlayer.currentActivity);
        callbackManager = CallbackManager.Factory.create();

        AdController.init();

        // On a fresh start `quit` is still true from its field initializer, so the splash is shown
        // once here. The flag is then cleared so the return-from-background block in `onResume` is
        // skipped on this first resume.
        if (quit) {
            UnitySplashUtils.showSplash(mUnityPlayer);
            quit = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // True here only after `quit()` has run, because `onCreate` clears the initial value
        // before the first resume. This block therefore runs once for each return from the home
        // screen.
        if (quit) {
            UnitySplashUtils.showSplash(mUnityPlayer);
            // Posts message 0, which `mHandler` turns into `hideSplash()` after 3000 ms. Without
            // it the splash shown on the line above would stay up.
            mHandler.sendEmptyMessageDelayed(0, 3000);
            quit = false;

            AppsFlyerLib.getInstance().startTracking(BatApplication.getInstance());
            // -------增加事件统计-------
            AdController.log("GameRun");
            AdController.log("GameRunReStart", "游戏假启动");

            // AppsFlyer receives a one-entry map whose key and value are both "GameRun".
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("GameRun", "GameRun");
            AppsFlyerLib.getInstance().trackEvent(this, "GameRun", eventValue);

            LogUtils.e("游戏假启动");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void hideSplash() {
        UnitySplashUtils.hideSplash(mUnityPlayer);
    }

    /**
     * Decodes the image file at `path` into a bitmap and shares it as a single-photo post.
     */
    public void sharePic(String path) {
        SharePhoto photo = new SharePhoto.Builder().setBitmap(BitmapFactory.decodeFile(path)).build();
        ShareContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        showShareContent(content);
    }

    private void showShareContent(ShareContent content) {
        // Each outcome is passed to Unity as a message to "AppUtils" with the payload "true"; the
        // method name (success, cancel or error) tells which outcome it was. The untyped
        // `onSuccess(Object)` casts its argument to `Sharer.Result` and delegates to the typed
        // overload.
        dialog.registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                onSuccess((Sharer.Result) result);
            }

            public void onSuccess(Sharer.Result result) {
                LogUtils.e("onSucess: " + result.toString());
                UnityPlayer.UnitySendMessage("AppUtils", "OnSharePicSuccess", "true");
            }

            @Override
            public void onCancel() {
                LogUtils.e("onCancel");
                UnityPlayer.UnitySendMessage("AppUtils", "OnSharePicCancel", "true");
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.e("onError: " + error.toString());
                UnityPlayer.UnitySendMessage("AppUtils", "OnSharePicError", "true");
            }
        });
        // AUTOMATIC lets the Facebook SDK pick how the share dialog is presented.
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must come after the `super` call so the share dialog's result reaches the callback
        // registered in `showShareContent`.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Marks that the user left through `quit()`, so the next `onResume` replays the splash and the
     * launch events. It is cleared by `onCreate`, `onResume` and `onConfigurationChanged`.
     */
    private boolean quit = true;
    /**
     * Set only by a successful update check. It stays false until a check succeeds, and is read
     * when the user taps update.
     */
    boolean forceUpdate = false;

    /**
     * Does not finish the activity. It sets the flag and opens the home screen, so the app only
     * goes to the background and the next resume takes the splash path.
     */
    public void quit() {
        quit = true;
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * Starts an update check; `isTest` is passed straight into the build. Tapping "later" does
     * nothing. Tapping "exit" goes home and then kills the process. Tapping "update" ends the
     * process only when the last successful check reported a forced update.
     */
    public void checkUpdate(boolean isTest) {
        UpdateLib.check(new Build.Builder(this).setEventCallback(new UpdateLib.EventCallback() {
            @Override
            public void onShowed() {

            }

            @Override
            public void onLaterClicked() {
            }

            @Override
            public void onExitClicked() {
                quit();
                // `quit()` runs first so the home screen is already launched when the process is
                // killed.
                Process.killProcess(Process.myPid());
            }

            @Override
            public void onUpdateClicked() {
                if (forceUpdate) {
                    // Kills the process 200 ms after the tap rather than at once. When
                    // `forceUpdate` is false the app keeps running.
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            quit();
                            Process.killProcess(Process.myPid());
                        }
                    };
                    handler.sendEmptyMessageDelayed(0, 200);
                }
            }
        }).setCheckListener(new UpdateLib.CheckListener() {
            @Override
            public void onSuccess(UpdateInfo result) {
                forceUpdate = result.isForceUpdate();
                LogUtils.e(result.getUpdateMsg());
            }

            @Override
            public void onError(CheckError error) {
                LogUtils.e(error.getErrorMsg());
            }
        }).isTest(isTest).build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing the flag here means a configuration change leaves it false, whatever its
        // earlier value.
        quit = false;
        LogUtils.e("onConfigurationChanged");
    }

    /**
     * Shows a short toast using the custom toast layout, placed at the top centre. `dip` is
     * converted to pixels by `UnitySplashUtils.dip2px` and used as the vertical offset from the
     * top edge.
     */
    public void showToast(String msg, int dip) {
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.toast, null);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, UnitySplashUtils.dip2px(this, dip));
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView title = view.findViewById(R.id.msg);
        title.setText(msg);
        toast.show();
    }
}
