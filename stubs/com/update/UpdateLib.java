// Replacement for the update library (com.update; the update server is not rebuilt): reads
// {"versionCode", "forceUpdate", "updateMsg"} from the URL in the manifest's update_url meta-data
// (file: or http: on this machine) off the main thread, and offers a newer version in a dialog.
package com.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class UpdateLib {
    public interface EventCallback {
        void onShowed();

        void onLaterClicked();

        void onExitClicked();

        void onUpdateClicked();
    }

    public interface CheckListener {
        void onSuccess(UpdateInfo result);

        void onError(CheckError error);
    }

    public static void check(final Build build) {
        final Activity activity = build.activity;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateInfo info = null;
                String error;
                try {
                    String url = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString("update_url");
                    if (url == null) {
                        throw new IllegalStateException("no update_url meta-data");
                    }
                    InputStream in = new URL(url).openStream();
                    try {
                        JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                        info = new UpdateInfo(json.getInt("versionCode"), json.optBoolean("forceUpdate"),
                                json.optString("updateMsg"));
                    } finally {
                        in.close();
                    }
                    error = null;
                } catch (Exception e) {
                    error = e.toString();
                }
                final UpdateInfo result = info;
                final String reason = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            Log.i("UpdateLib", "check failed: " + reason);
                            build.checkListener.onError(new CheckError(reason));
                        } else {
                            build.checkListener.onSuccess(result);
                            offer(build, result);
                        }
                    }
                });
            }
        }).start();
    }

    private static void offer(final Build build, final UpdateInfo info) {
        final Activity activity = build.activity;
        int installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        Log.i("UpdateLib", "version " + info.versionCode + ", installed " + installed);
        if (info.versionCode <= installed && !build.test) {
            return;
        }
        final EventCallback callback = build.eventCallback;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(info.getUpdateMsg())
                .setCancelable(!info.isForceUpdate())
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            Log.w("UpdateLib", "no store app", e);
                        }
                        callback.onUpdateClicked();
                    }
                })
                .setNegativeButton(info.isForceUpdate() ? "Exit" : "Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (info.isForceUpdate()) {
                            callback.onExitClicked();
                        } else {
                            callback.onLaterClicked();
                        }
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                callback.onShowed();
            }
        });
        dialog.show();
    }
}
