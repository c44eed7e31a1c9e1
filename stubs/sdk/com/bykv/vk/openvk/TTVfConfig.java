// Stand-in for the TT (bykv) ad SDK's TTVfConfig: the settings are not kept, as the plain stand-in ads need none.
package com.bykv.vk.openvk;

public class TTVfConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTVfConfig build() {
            return new TTVfConfig();
        }
    }
}
