// Replacement for the update library's check settings (com.update; the update server is not rebuilt:
// its answer is a JSON file named by the manifest's update_url meta-data).
package com.update;

import android.app.Activity;

public class Build {
    final Activity activity;
    final UpdateLib.EventCallback eventCallback;
    final UpdateLib.CheckListener checkListener;
    final boolean test;

    private Build(Builder builder) {
        activity = builder.activity;
        eventCallback = builder.eventCallback;
        checkListener = builder.checkListener;
        test = builder.test;
    }

    public static class Builder {
        private final Activity activity;
        private UpdateLib.EventCallback eventCallback;
        private UpdateLib.CheckListener checkListener;
        private boolean test;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setEventCallback(UpdateLib.EventCallback eventCallback) {
            this.eventCallback = eventCallback;
            return this;
        }

        public Builder setCheckListener(UpdateLib.CheckListener checkListener) {
            this.checkListener = checkListener;
            return this;
        }

        /** A test check shows the dialog whatever version the file names. */
        public Builder isTest(boolean test) {
            this.test = test;
            return this;
        }

        public Build build() {
            return new Build(this);
        }
    }
}
