/*
 * Checks BatActivity.sharePic, which decodes the picture at the given path, starts a share into
 * the Facebook app for a result and reports the outcome to Unity. A cancelled result sends
 * OnSharePicCancel and an OK result sends OnSharePicSuccess. A second share replaces the first
 * one's callback, so each result is reported once. A file that does not decode as an image starts
 * nothing and sends OnSharePicError.
 */
package com.landalor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static com.landalor.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSharedPictureReportsEachOutcomeOnce() throws Exception {
        // An actual 8 by 8 PNG is written so that the picture decodes.
        File picture = folder.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BatActivity activity = launch().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.sharePic(picture.getPath());
        ShadowActivity.IntentForResult share = shadow.getNextStartedActivityForResult();
        // The share intent is addressed to the "com.facebook.katana" package.
        assertEquals("com.facebook.katana", share.intent.getPackage());
        // The result is fed back to the activity as though the share screen had been cancelled.
        shadow.receiveResult(share.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(Collections.singletonList("AppUtils.OnSharePicCancel(true)"), unity());

        // The second share's callback replaces the first, so its outcome is sent once.
        activity.sharePic(picture.getPath());
        share = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(share.intent, Activity.RESULT_OK, new Intent());
        // Exactly one new message follows, so the first share's callback is not called again.
        assertEquals(Arrays.asList("AppUtils.OnSharePicCancel(true)", "AppUtils.OnSharePicSuccess(true)"), unity());
    }

    @Test
    public void aPathThatIsNoPictureReportsAnError() throws Exception {
        File text = folder.newFile("notes.txt");
        // A text file has bytes that do not form an image.
        Files.write(text.toPath(), "not a picture".getBytes("UTF-8"));
        // As on a device, data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        BatActivity activity = launch().get();
        activity.sharePic(text.getPath());
        // When decoding fails, no share activity is started and only the error reaches Unity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Collections.singletonList("AppUtils.OnSharePicError(true)"), unity());
    }
}
