package unnamed;

import okhttp3.HttpUrl;

/** An API URL being built (ApiUrlBuilder.forUser): query parameters added in order, then the URL that ApiClient2.execute sends. */
public final class ApiRequestBuilder {
    private final HttpUrl.Builder builder;

    public ApiRequestBuilder(HttpUrl.Builder builder) {
        this.builder = builder;
    }

    public ApiRequestBuilder addParam(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }

    public HttpUrl build() {
        return builder.build();
    }
}
