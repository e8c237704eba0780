/*
 * Error with the user-agent reason, a fixed message and no cause.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class UserAgentError extends oid {
    public UserAgentError() {
        super(Sdk.SDKError.Reason.USER_AGENT_ERROR, "Fail to get user agent.", null);
    }
}
