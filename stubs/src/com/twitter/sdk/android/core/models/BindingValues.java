// Stand-in for Twitter Kit's BindingValues (not served): a card's named values, as the API
// client's JSON set-up maps them.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BindingValues {
    private final Map<String, Object> values;

    public BindingValues() {
        this(Collections.<String, Object>emptyMap());
    }

    public BindingValues(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
