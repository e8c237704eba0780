package unnamed;

import okhttp3.HttpUrl;

/** API URLs on the chosen ApiServer of the form prefix + id + suffix, such as "/v3/user/" + 5 + "/follow". */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static HttpUrl apiUrl(long id, String prefix, String suffix) {
        return HttpUrl.get(ApiServer.current().getBaseUrl() + prefix + id + suffix);
    }
}
