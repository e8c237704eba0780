/*
 * Holds the Twitter auth config, an optional user token and the request parameters, and builds
 * pieces of an OAuth 1.0a authorization: header attributes and the signing key.
 */
package unnamed;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.security.SecureRandom;
import java.util.Map;

/**
 * The class for storing OAuth 1.0A parameters
 */
public final class OAuthRequestData {

    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Null values are skipped. Otherwise name and value are percent-encoded and written as
     * name="value", with a leading space and a trailing comma.
     */
    public static void appendAttribute(StringBuilder sb, String name, String value) {
        if (value != null) {
            sb.append(' ')
                    .append(EncodingUtils.percentEncode(name)).append("=\"").append(EncodingUtils.percentEncode(value)).append("\",");
        }
    }

    public final TwitterAuthConfig config;

    public final TwitterAuthToken token;

    public final Map<String, String> params;

    public OAuthRequestData(TwitterAuthConfig config, TwitterAuthToken token,
                     String httpRequestType, String url, String apiParams, Map<String, String> params) {
        this.config = config;
        this.token = token;
        this.params = params;
    }

    public final String getSigningKey() {
        // The key is the encoded consumer secret, then "&", then the encoded token secret. With no
        // token, the value passed for encoding is null.
        String tokenSecret = token != null ? token.secret : null;
        return EncodingUtils.urlEncode(config.consumerSecret) + "&" + EncodingUtils.urlEncode(tokenSecret);
    }
}
