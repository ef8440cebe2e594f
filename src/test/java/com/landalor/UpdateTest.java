/*
 * Checks BatActivity.checkUpdate, which reads a JSON file from the manifest's update_url off the
 * main thread and reacts on it. A newer versionCode with forceUpdate true sets forceUpdate and
 * shows a dialog with the file's message. Tapping its update button opens the market listing, and
 * the process is killed with a move home 200 ms after the tap. An unreadable URL logs its
 * exception and shows nothing.
 */
package com.landalor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static com.landalor.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Points the manifest's update_url at the given URL. */
    static void setUpdateUrl(String url) {
        // Changes the meta-data in place, so it has to run before the activity reads the URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("update_url", url);
    }

    /** Runs the main looper until the check, which reads off the main thread, has answered. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so posted results can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition never became true, the test fails here instead of hanging.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aForcedUpdateTappedUpdateOpensTheStoreAndEndsTheProcessAfter200ms() throws Exception {
        File file = folder.newFile("update.json");
        // versionCode 2 is above the manifest's 1, so the file announces a newer version.
        Files.write(file.toPath(), "{\"versionCode\": 2, \"forceUpdate\": true, \"updateMsg\": \"Version 2 is out\"}".getBytes("UTF-8"));
        setUpdateUrl(file.toURI().toString());
        BatActivity activity = launch().get();
        activity.checkUpdate(false);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // forceUpdate is set by the time the dialog is shown.
        assertTrue(activity.forceUpdate);
        assertEquals("Version 2 is out", shadowOf(dialog).getMessage().toString());
        // A forced update labels the negative button "Exit".
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The clock is read before the tap, so the 200 ms is counted from it.
        long tapped = SystemClock.uptimeMillis();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running posted work starts the market intent straight away.
        idle(0);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("market://details?id=com.batmobi.android", shadow.getNextStartedActivity().getDataString());
        // The dialog's closing frames move the clock on, so the wait is measured from the tap.
        idle(tapped + 199 - SystemClock.uptimeMillis());
        // At 199 ms after the tap the process is still alive; one more millisecond reaches 200 ms
        // and kills it.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle(1);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Home is started as well, after the market listing.
        assertTrue(shadow.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void anUnreadableUrlReportsTheReasonAndLeavesForceUpdateOff() throws Exception {
        // The URL points to a file that was never created.
        setUpdateUrl(new File(folder.getRoot(), "missing.json").toURI().toString());
        BatActivity activity = launch().get();
        activity.checkUpdate(true);
        // The reason is logged under CommercializeSDK, and this waits until a line names
        // FileNotFoundException.
        await(() -> logs("CommercializeSDK").stream().anyMatch(m -> m.contains("FileNotFoundException")));
        assertFalse(activity.forceUpdate);
        // A failed read leaves forceUpdate off and shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
