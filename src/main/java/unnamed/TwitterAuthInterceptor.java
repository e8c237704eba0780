/*
 * Interceptor that rebuilds each request's URL with every query name and value passed through
 * l4d.T. It then sets the Authorization header to what bz.W returns for the auth config, current
 * token, method, URL and, for form POST bodies, the decoded form fields. Finally it passes the
 * request on with chain.c and returns that result.
 */
package unnamed;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public final class TwitterAuthInterceptor implements uy5 {

    public final TokenProvider tokenProvider;
    public final TwitterAuthConfig authConfig;

    public TwitterAuthInterceptor(TokenProvider tokenProvider, TwitterAuthConfig twitterAuthConfig) {
        this.tokenProvider = tokenProvider;
        this.authConfig = twitterAuthConfig;
    }

    @Override
    public final ErrorBody intercept(InterceptorChain chain) {
        kea realInterceptorChain = (kea) chain;
        RequestHolder request = realInterceptorChain.e;
        RequestHeaders builderHeaders = request.headersBuilder();

        HttpUrl originalRequest = request.request;
        ApiRequestBuilder newOriginalRequest = originalRequest.f();
        newOriginalRequest.body = null;

        List encodedQueryParameters = originalRequest.g;
        // Names and values alternate in the list, so the pair count is size / 2. Six entries give
        // three pairs at 0/1, 2/3 and 4/5, and a null list gives none.
        int queryParamsCount = encodedQueryParameters != null ? encodedQueryParameters.size() / 2 : 0;
        for (int i = 0; i < queryParamsCount; i++) {
            if (encodedQueryParameters == null) {
                Warnings.fail();
                return null;
            }

            String encodedName = (String) encodedQueryParameters.get(i * 2);
            encodedName.getClass();
            encodedName = l4d.T(encodedName);
            newOriginalRequest.addQueryParameter(encodedName, l4d.T((String) encodedQueryParameters.get((i * 2) + 1)));
        }

        HttpUrl newRequestPayload = newOriginalRequest.build();
        builderHeaders.built = newRequestPayload;
        // The request is rebuilt with the new URL first, and a fresh header builder is taken from
        // it so the header lands on the rebuilt request.
        RequestHolder newRequest = builderHeaders.build();

        builderHeaders = newRequest.headersBuilder();
        TwitterAuthToken authToken = (TwitterAuthToken) this.tokenProvider.get();
        String method = newRequest.method;
        String url = newRequest.request.i;
        HashMap params = new HashMap<>();

        // Locale.US keeps the upper-casing free of locale-specific rules, so "post" also matches.
        String methodUpperCase = newRequest.method.toUpperCase(Locale.US);
        if ("POST".equals(methodUpperCase)) {
            RequestBody body = newRequest.body;
            // Only ParamsBody form bodies add params. Values are decoded while names are used as
            // they are, and a repeated name keeps its last value in the HashMap.
            if (body instanceof ParamsBody) {
                ParamsBody urlEncodedFormBody = (ParamsBody) body;
                List names = urlEncodedFormBody.names;
                for (int i = 0; i < names.size(); i++) {
                    params.put((String) names.get(i), UrlEncoder.decodeComponent(0, 0, 3, (String) urlEncodedFormBody.values.get(i)));
                }
            }
        }

        String authHeader = bz.W(this.authConfig, authToken, null, method, url, params);
        builderHeaders.set("Authorization", authHeader);

        return realInterceptorChain.c(builderHeaders.build());
    }
}
