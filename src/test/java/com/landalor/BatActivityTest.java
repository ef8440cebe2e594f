/*
 * Checks BatActivity's game-facing calls. hideSplash animates the logo, reports app_open, then
 * removes both splash views and tells Unity when the animation ends. quit goes to the home screen
 * without finishing, and a full stop and restart afterwards counts as a game restart, which brings
 * the splash back and logs start events. showToast shows a short toast at the top.
 */
package com.landalor;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;
import android.widget.Toast;

import com.batmobi.android.R;
import com.landalor.utils.UnitySplashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.landalor.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BatActivityTest {
    @Test
    public void hideSplashFadesAndGrowsTheLogoThenTellsUnity() throws Exception {
        BatActivity activity = launch().get();
        ViewGroup player = player(activity);
        View logo = player.getChildAt(1);
        // The hide starts at once: the animation is attached to the logo and the event is logged
        // before the looper runs.
        activity.hideSplash();
        List<Animation> parts = ((AnimationSet) logo.getAnimation()).getAnimations();
        // The set holds a fade to alpha 0 at index 0 and a scale to 1.2 on both axes at index 1.
        assertEquals(0f, field(parts.get(0), "mToAlpha"));
        assertEquals(1.2f, field(parts.get(1), "mToX"));
        assertEquals(1.2f, field(parts.get(1), "mToY"));
        assertEquals(1000, parts.get(0).getDuration());
        assertEquals(1000, parts.get(1).getDuration());
        assertEquals(Collections.singletonList("event app_open "), logs("AdEventReporter"));

        // The views stay until the 1000 ms animation ends, and Unity hears nothing before then.
        assertEquals(2, player.getChildCount());
        assertTrue(unity().isEmpty());
        // 1100 ms passes the 1000 ms animation, so both views are gone and OnAnimationEnd has been
        // sent once.
        idle(1100);
        assertEquals(0, player.getChildCount());
        assertEquals(Collections.singletonList("AppUtils.OnAnimationEnd()"), unity());

        // With no splash left, a second hide answers at once.
        activity.hideSplash();
        // A second OnAnimationEnd is sent without running the looper, because there is no splash
        // to animate.
        assertEquals(2, unity().size());
    }

    @Test
    public void quitGoesHomeAndTheNextResumeIsARestart() {
        ActivityController<BatActivity> controller = launch();
        BatActivity activity = controller.get();
        activity.hideSplash();
        idle(1100);

        activity.quit();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // quit() only starts the home activity; the activity keeps running, so a later return
        // resumes it.
        assertFalse(activity.isFinishing());

        // A whole pause, stop, restart, start and resume cycle after quit is treated as a restart
        // and puts the two splash views back.
        controller.pause().stop().restart().start().resume();
        assertEquals(2, player(activity).getChildCount());
        assertTrue(logs("AdEventReporter").containsAll(Arrays.asList("event GameRun ", "event GameRunReStart 游戏假启动")));
        assertTrue(logs("AppsFlyerLib").get(0).startsWith("startTracking"));
        // The AppsFlyer log starts with startTracking and then holds the GameRun event.
        assertTrue(logs("AppsFlyerLib").get(1).contains("GameRun"));
        idle(2900);
        // One Unity message has arrived by 2900 ms after the restart, and the splash is cleared
        // with a second message by 4100 ms.
        assertEquals(1, unity().size());
        idle(1200);
        assertEquals(0, player(activity).getChildCount());
        assertEquals(2, unity().size());
    }

    @Test
    public void configurationChangeOrPlainPauseIsNoRestart() {
        ActivityController<BatActivity> controller = launch();
        BatActivity activity = controller.get();
        activity.quit();
        // After quit, a configuration change and two plain pause and resume cycles lead to no
        // events and no Unity messages, even after five seconds.
        activity.onConfigurationChanged(new Configuration());
        controller.pause().resume();
        controller.pause().resume();
        idle(5000);
        assertTrue(logs("AdEventReporter").isEmpty());
        assertTrue(unity().isEmpty());
    }

    @Test
    public void showToastShowsTheMessageAtTheTop() {
        BatActivity activity = launch().get();
        // The offset is given in dp; the check converts 40 with dip2px to the pixel offset of the
        // toast.
        activity.showToast("Saved", 40);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Saved", ((TextView) toast.getView().findViewById(R.id.msg)).getText().toString());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, toast.getGravity());
        assertEquals(UnitySplashUtils.dip2px(activity, 40), toast.getYOffset());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
    }
}
