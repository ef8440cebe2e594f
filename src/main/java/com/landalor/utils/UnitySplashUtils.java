/*
 * Lays a splash overlay over the Unity player and later removes it with an exit animation that
 * reports back to Unity. showSplash adds a full-screen background and a centered logo and keeps
 * both in static fields. hideSplash posts to the UI thread, where the logo fades and grows. Both
 * views are then removed, OnAnimationEnd is sent to the Unity object AppUtils, and an app_open
 * event is logged.
 */
package com.landalor.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landalor.AdController;
import com.unity3d.player.UnityPlayer;

public class UnitySplashUtils {
    private static ImageView backgroundView = null, logoView = null;

    public static void showSplash(UnityPlayer unityPlayer) {
        LogUtils.e("showSplash");


        backgroundView = new ImageView(UnityPlayer.currentActivity);
        // Drawables are looked up by name at run time, so resources named bg and launcher must
        // exist in the app package; getIdentifier gives 0 for a missing one.
        backgroundView.setBackgroundResource(UnityPlayer.currentActivity.getResources().getIdentifier("bg", "drawable", UnityPlayer.currentActivity.getPackageName()));
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        unityPlayer.addView(backgroundView, layoutParam);
        logoView = new ImageView(UnityPlayer.currentActivity);
        logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logoView.setBackgroundResource(UnityPlayer.currentActivity.getResources().getIdentifier("launcher", "drawable", UnityPlayer.currentActivity.getPackageName()));
        FrameLayout.LayoutParams layoutParam2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam2.gravity = Gravity.CENTER;
        unityPlayer.addView(logoView, layoutParam2);
    }

    private static void startExitAnimation(final UnityPlayer unityPlayer) {

        // When there is no logo, because showSplash never ran or the splash was already removed,
        // Unity still receives OnAnimationEnd straight away.
        if(logoView == null) {
            UnityPlayer.UnitySendMessage("AppUtils","OnAnimationEnd", "");
        } else {
            LogUtils.e("startAnimator");
            AnimationSet animationSet = new AnimationSet(true);
            final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(1000);
            animationSet.addAnimation(alphaAnimation);

            // Scales from 1 to 1.2 on both axes about the view's centre over the same 1000 ms as
            // the fade, so the logo grows by a fifth while fading out.
            Animation mScaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mScaleAnimation.setDuration(1000);
            animationSet.addAnimation(mScaleAnimation);

            logoView.startAnimation(animationSet);

            // The listener sits on the alpha part only; since both parts last 1000 ms, its end
            // marks the end of the whole set.
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // Animation关闭
                    LogUtils.e("onAnimationEnd: " + animation.toString());
                    animation.cancel();
                    if (backgroundView != null) {
                        unityPlayer.removeView(backgroundView);
                        // Clearing the statics makes a later hideSplash take the no-logo path and
                        // just send the message.
                        backgroundView = null;
                    }
                    if (logoView != null) {
                        logoView.clearAnimation();
                        unityPlayer.removeView(logoView);
                        logoView = null;
                    }
                    UnityPlayer.UnitySendMessage("AppUtils","OnAnimationEnd", "");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public static void hideSplash(final UnityPlayer unityPlayer){
        LogUtils.e("hideSplash ");

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 统计数据，关闭开屏
                startExitAnimation(unityPlayer);

                AdController.log("app_open");
            }
        });
    }

    /**
     * Converts density-independent pixels to pixels, adding 0.5 before truncation to round. For
     * example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
