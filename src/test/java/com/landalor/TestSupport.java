package com.landalor;

import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the tests: launching the activity, running the main looper, reading logs. */
public class TestSupport {
    public static ActivityController<BatActivity> launch() {
        return Robolectric.buildActivity(BatActivity.class).setup();
    }

    /** The Unity player view that BatActivity shows. */
    public static ViewGroup player(BatActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What was logged under the tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What was logged under the tag that matches the pattern, in order. */
    public static List<String> logs(String tag, String pattern) {
        List<String> messages = logs(tag);
        messages.removeIf(message -> !message.matches(pattern));
        return messages;
    }

    /** The messages that reached the Unity game. */
    public static List<String> unity() {
        return logs("UnityPlayer");
    }

    /** Reads a field, such as the listener an SDK keeps, as the SDK itself would. */
    public static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner instanceof Class ? null : owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) throw e;
            }
        }
    }
}
