/*
 * Runs the app once under Robolectric and prints what it shows. Creating the application logs
 * during start-up, so those lines are printed first and the log stream is then sent to standard
 * output. The launcher activity is found through the package manager, built and set up by class
 * name, and the main looper is idled. The Unity player's child views are then printed with their
 * layout and image sizes.
 */
package com.landalor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command. Starts the app under Robolectric, launches the
 * manifest's launcher activity and prints the log and the views over the Unity player.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Lines logged while the application was created were already captured, so they are
        // printed before streaming starts.
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        // From here on, ShadowLog writes each new log line to standard output as it is logged.
        ShadowLog.stream = System.out;
        // The class comes from the manifest's launcher entry rather than being named here, so the
        // run follows the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launching " + launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a real launch does.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs work the activity posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        // The Unity player is the first child of the content frame.
        ViewGroup player = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("on screen: " + player.getClass().getSimpleName() + " with " + player.getChildCount() + " views over it:");
        for (int i = 0; i < player.getChildCount(); i++) {
            View view = player.getChildAt(i);
            // Any view whose width is not MATCH_PARENT is printed as centred; the size comes from
            // each background's intrinsic size.
            System.out.println("  " + view.getClass().getSimpleName()
                    + (view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ? " filling the player" : " centred")
                    + ", image " + view.getBackground().getIntrinsicWidth() + "x" + view.getBackground().getIntrinsicHeight());
        }
    }
}
