package unnamed;

import okhttp3.HttpUrl;

/** API URLs on the chosen ApiServer of the form prefix + id + suffix, such as "/v4/user/" + 5 + "/profile". */
public final class IdPathBuilder {
    private IdPathBuilder() {
    }

    public static HttpUrl apiUrl(long id, String prefix, String suffix) {
        return HttpUrl.get(ApiServer.current().getBaseUrl() + prefix + id + suffix);
    }
}
