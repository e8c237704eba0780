// Stand-in for Twitter Kit's SafeListAdapter (not served): a Gson adapter factory that the API
// client's JSON set-up registers. The stand-in's client reads no server answers, so it adds no
// adapter of its own (Gson's own list adapter applies).
package com.twitter.sdk.android.core.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class SafeListAdapter implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
