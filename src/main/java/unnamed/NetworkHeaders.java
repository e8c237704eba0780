package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.AdjustAttribution;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.quasalia.App;

/**
 * Process-wide holder for the lazily built client, retry client and user agent, plus helpers that
 * attach the per-request headers.
 */
public final class NetworkHeaders {
    public static final NetworkHeaders INSTANCE = new NetworkHeaders();
    public static final LazyValue client;
    public static final LazyValue retryHttpClient;
    public static final LazyValue userAgent;

    static {
        LazyInitializer clientInitializer = new LazyInitializer(2);
        client = new LazyValue(clientInitializer);
        LazyInitializer retryInitializer = new LazyInitializer(3);
        retryHttpClient = new LazyValue(retryInitializer);
        LazyInitializer userAgentInitializer = new LazyInitializer(4);
        userAgent = new LazyValue(userAgentInitializer);
    }

    /**
     * Connect timeout is 10 s. Read and write timeouts are 60 s each; they are converted and
     * written straight into the builder fields.
     */
    public static HttpClientConfig createClient() {
        HttpClientConfigBuilder httpClientConfigBuilder = new HttpClientConfigBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientConfigBuilder.connectTimeout(10L, unit);
        httpClientConfigBuilder.readTimeout = TimeUtils.toMillis(60L, unit);
        httpClientConfigBuilder.writeTimeout = TimeUtils.toMillis(60L, unit);
        return new HttpClientConfig(httpClientConfigBuilder);
    }

    /**
     * Returns the tracker name, or null when none is known. A missing or unreadable "adjust" file
     * is logged and then ignored.
     */
    public static String getTrackerName() {
        App instance = App.instance;
        App app = AppProvider.getApp();
        AdjustAttribution attribution = app.attribution;
        String trackerName = null;
        if (attribution == null) {
            // Restore the attribution stored in the app's private "adjust" file.
            try {
                FileInputStream stream = app.openFileInput("adjust");
                Object restored = new ObjectInputStream(stream).readObject();
                app.attribution = (AdjustAttribution) restored;
                Logger.log(app.attribution.toString());
            } catch (Exception e) {
                Logger.logError(e, null);
            }
        }
        // An empty attribution stays in place, so later calls skip the file read.
        if (app.attribution == null) {
            app.attribution = new AdjustAttribution();
        }
        AdjustAttribution current = app.attribution;
        return current != null && !TextUtils.isEmpty(current.trackerName) ? current.trackerName : trackerName;
    }

    /**
     * Skips the header when the builder is null or the name or value is null or empty. A
     * RuntimeException from setHeader is swallowed so the remaining headers are still sent.
     */
    public static void addHeader(RequestBuilder requestBuilder, String name, String value) {
        if (requestBuilder != null && value != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            try {
                requestBuilder.setHeader(name, value);
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * Uses the same filter as addHeader. The map is only touched when both strings are non-empty.
     */
    public static void putIfPresent(String name, String value, Map map) {
        if (value != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            map.put(name, value);
        }
    }

    /**
     * Callers going through this object are serialized on its monitor while the value is first
     * created.
     */
    public final synchronized HttpClientConfig getClient() {
        return (HttpClientConfig) client.getValue();
    }

    public final synchronized String getUserAgent() {
        return (String) userAgent.getValue();
    }

    /**
     * Authorization is sent only when a token exists, as "Bearer <token>". An empty country or
     * language code, or a null tracker name or advertising id, drops that header instead of
     * sending it empty.
     */
    public final void applyHeaders(Context context, RequestBuilder requestBuilder) {
        AccessTokenManager tokenManager = AccessTokenManager.Companion.getInstance(context);
        String accessToken;
        String authorization;
        if (tokenManager != null && (accessToken = tokenManager.getAccessToken()) != null) {
            authorization = String.format("Bearer %s", Arrays.copyOf(new Object[]{accessToken}, 1));
        } else {
            authorization = null;
        }
        addHeader(requestBuilder, "Authorization", authorization);
        addHeader(requestBuilder, "User-Agent", getUserAgent());
        // Lowercased with the default locale, so "JP" becomes "jp".
        String country = Locale.getDefault().getCountry();
        String languageCode = "";
        String countryCode;
        if (country != null) {
            Locale locale = Locale.getDefault();
            countryCode = country.toLowerCase(locale);
        } else {
            countryCode = "";
        }
        addHeader(requestBuilder, "X-Quasalia-Country", countryCode);
        String language = Locale.getDefault().getLanguage();
        if (language != null) {
            Locale locale = Locale.getDefault();
            languageCode = language.toLowerCase(locale);
        }
        addHeader(requestBuilder, "X-Quasalia-Language", languageCode);
        addHeader(requestBuilder, "X-Quasalia-Attribution", getTrackerName());
        App instance = App.instance;
        addHeader(requestBuilder, "X-Quasalia-AdvertisingId", AppProvider.getApp().advertisingId);
    }
}
