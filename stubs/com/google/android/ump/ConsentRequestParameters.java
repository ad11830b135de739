// Stand-in for UMP's ConsentRequestParameters (not served here).
package com.google.android.ump;

public final class ConsentRequestParameters {
    /**
     * Here the values are public fields, whereas UMP's ConsentRequestParameters exposes the
     * under-age tag through isTagForUnderAgeOfConsent().
     */
    public final String adMobAppId;
    public final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(Builder builder) {
        this.adMobAppId = builder.adMobAppId;
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        private String adMobAppId;
        private boolean tagForUnderAgeOfConsent;

        public Builder setAdMobAppId(String adMobAppId) {
            this.adMobAppId = adMobAppId;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
