/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): feed play settings, which placeholder ads ignore. */
package com.kwad.sdk.api;

public final class KsAdVideoPlayConfig {
    public static final class Builder {
        public Builder dataFlowAutoStart(boolean autoStart) {
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder videoAutoPlayType(int type) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
