/*
 * A singleton that holds lazily built OkHttp clients and the user-agent string, and adds the app's
 * standard headers to requests. applyHeaders adds a bearer token, the user agent, the lowercased
 * locale country and language, the attribution tracker name and the advertising id. Each header
 * goes through addHeader, so a null or empty value leaves that header out. The tracker name is
 * read from memory, from the app's private "adjust" file if needed, or from a blank attribution.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import tv.quasalia.App;

public final class NetworkHeaders {
    public static final NetworkHeaders INSTANCE = new NetworkHeaders();
    /**
     * Each lazy runs its factory on the first getValue call and keeps the result; LazyKt.lazy's
     * default mode synchronizes that first call.
     */
    public static final Lazy client;
    public static final Lazy retryHttpClient;
    public static final Lazy userAgent;

    static {
        client = LazyKt.lazy(NetworkHeaders::createClient);
        retryHttpClient = LazyKt.lazy(NetworkHeaders::createRetryClient);
        userAgent = LazyKt.lazy(NetworkHeaders::createUserAgent);
    }

    /**
     * Connects with a 10-second timeout, and reads and writes with 60-second timeouts.
     */
    public static OkHttpClient createClient() {
        OkHttpClient.Builder httpClientConfigBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientConfigBuilder.connectTimeout(10L, unit);
        httpClientConfigBuilder.readTimeout(60L, unit);
        httpClientConfigBuilder.writeTimeout(60L, unit);
        return httpClientConfigBuilder.build();
    }

    /**
     * The client for uploads: the shared client's settings, with a RetryInterceptor that sends a
     * request again when it fails on the network.
     */
    public static OkHttpClient createRetryClient() {
        // createClient() is called again here, so the retry client is separate from the client
        // held in the lazy.
        return createClient().newBuilder().addNetworkInterceptor(new RetryInterceptor()).build();
    }

    /** "Quasalia/<version name> (Android <release>; <model>)". */
    public static String createUserAgent() {
        // If the package lookup fails, the version stays "" and the user agent is still formed.
        String version = "";
        try {
            App app = App.instance;
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        return String.format(Locale.US, "Quasalia/%s (Android %s; %s)", version,
                android.os.Build.VERSION.RELEASE, android.os.Build.MODEL);
    }

    /**
     * Returns null when the tracker name is null or empty, so addHeader then leaves the
     * attribution header out.
     */
    public static String getTrackerName() {
        App instance = App.instance;
        App app = App.instance;
        AdjustAttribution attribution = app.attribution;
        String trackerName = null;
        if (attribution == null) {
            // Restore the attribution stored in the app's private "adjust" file.
            try (FileInputStream stream = app.openFileInput("adjust");
                 ObjectInputStream objectStream = new ObjectInputStream(stream)) {
                Object restored = objectStream.readObject();
                app.attribution = (AdjustAttribution) restored;
                Logger.log(app.attribution.toString());
            } catch (Exception e) {
                // A missing or unreadable file is logged and not thrown, and the code goes on to
                // the blank fallback below.
                Logger.logError(e, null);
            }
        }
        if (app.attribution == null) {
            // Filling in a blank attribution means later calls no longer try to read the file.
            app.attribution = new AdjustAttribution();
        }
        AdjustAttribution current = app.attribution;
        return current != null && !TextUtils.isEmpty(current.trackerName) ? current.trackerName : trackerName;
    }

    /**
     * Skips a null builder, a null or empty value and an empty name. It also swallows any
     * RuntimeException from header(), such as OkHttp's rejection of invalid characters, so one bad
     * value does not stop the other headers.
     */
    public static void addHeader(Request.Builder requestBuilder, String name, String value) {
        if (requestBuilder != null && value != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            try {
                requestBuilder.header(name, value);
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * Follows the same rules as addHeader, but puts the pair into a map.
     */
    public static void putIfPresent(String name, String value, Map map) {
        if (value != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            map.put(name, value);
        }
    }

    /**
     * This lock is on the instance, while getUserAgent locks the class; the lazies guard their own
     * creation in any case.
     */
    public final synchronized OkHttpClient getClient() {
        return (OkHttpClient) client.getValue();
    }

    public static synchronized String getUserAgent() {
        return (String) userAgent.getValue();
    }

    public final void applyHeaders(Context context, Request.Builder requestBuilder) {
        AccessTokenManager tokenManager = AccessTokenManager.Companion.getInstance(context);
        String accessToken;
        String authorization;
        // With no token manager or no access token, authorization stays null and no Authorization
        // header is sent.
        if (tokenManager != null && (accessToken = tokenManager.getAccessToken()) != null) {
            authorization = String.format("Bearer %s", Arrays.copyOf(new Object[]{accessToken}, 1));
        } else {
            authorization = null;
        }
        addHeader(requestBuilder, "Authorization", authorization);
        addHeader(requestBuilder, "User-Agent", getUserAgent());
        String country = Locale.getDefault().getCountry();
        String languageCode = "";
        String countryCode;
        if (country != null) {
            Locale locale = Locale.getDefault();
            // The country is lowercased with the default locale; an empty country gives "", and
            // that header is then left out.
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
        // A null advertising id leaves this header out.
        addHeader(requestBuilder, "X-Quasalia-AdvertisingId", App.instance.advertisingId);
    }
}
