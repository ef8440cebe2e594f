// Stand-in for the ad SDK's configuration (com.le.fly.batmobi.sdk): the app key and the test code.
package com.le.fly.batmobi.sdk;

public class AdConfig {
    final String appKey;
    final Integer testCode;

    private AdConfig(Builder builder) {
        appKey = builder.appKey;
        testCode = builder.testCode;
    }

    public static class Builder {
        private String appKey;
        private Integer testCode;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setTestCode(int testCode) {
            this.testCode = testCode;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
