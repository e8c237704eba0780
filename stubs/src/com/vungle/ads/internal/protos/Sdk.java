// Stand-in for the Vungle SDK's error protos (com.vungle.ads.internal.protos.Sdk), which no
// registry serves: only the error reasons the app's code names. Each reason's number is its
// position in this list.
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKError {
        private SDKError() {
        }

        public enum Reason {
            AD_CLOSED_MISSING_HEARTBEAT, AD_EXPIRED_ON_PLAY, AD_NOT_LOADED, AD_RESPONSE_EMPTY,
            AD_RESPONSE_RETRY_AFTER, API_REQUEST_ERROR, GZIP_ENCODE_ERROR, INVALID_ADUNIT_BID_PAYLOAD,
            INVALID_BID_PAYLOAD, INVALID_JSON_BID_PAYLOAD, INVALID_PLACEMENT_ID, NATIVE_ASSET_ERROR,
            OUT_OF_MEMORY, USER_AGENT_ERROR, WEBVIEW_ERROR;

            public int getNumber() {
                return ordinal() + 1;
            }
        }
    }
}
