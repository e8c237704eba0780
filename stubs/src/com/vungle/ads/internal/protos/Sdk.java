// Stand-in for the Vungle SDK's error protos (com.vungle.ads.internal.protos.Sdk), which no
// registry serves: only the error reasons the app's code names.
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKError {
        private SDKError() {
        }

        public enum Reason {
            AD_CLOSED_MISSING_HEARTBEAT, INVALID_ADUNIT_BID_PAYLOAD
        }
    }
}
