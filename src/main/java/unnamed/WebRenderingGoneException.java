/*
 * SDK error for a lost web rendering process. It is reported with reason WEBVIEW_ERROR and a
 * message prefixed with "WebRenderingProcessGone: ".
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebRenderingGoneException extends SdkErrorException2 {
    public WebRenderingGoneException(String message) {
        super(Sdk.SDKError.Reason.WEBVIEW_ERROR, ApiUrlBuilder.concat("WebRenderingProcessGone: ", message), null);
    }

    /**
     * When bit 1 of defaultsMask is set, the given message is dropped and null is used. The
     * no-argument constructor passes mask 1.
     */
    public WebRenderingGoneException(String message, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : message);
    }

    public WebRenderingGoneException() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }
}
