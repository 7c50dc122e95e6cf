// Stand-in for Google's User Messaging Platform, which no registry here serves: only what
// ConsentHelper calls. No consent form is needed, and ads may be requested.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * Ignored here, while the real builder sends this flag.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
