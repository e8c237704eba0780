// Stand-in for Repro's io.repro.android.tracking.ViewContentProperties (not served): the standard
// properties of a view-content event, as the app sets them.
package io.repro.android.tracking;

import java.util.HashMap;
import java.util.Map;

public class ViewContentProperties {
    private String contentName;
    private double value;

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public Map<String, Object> toMap(String contentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("content_id", contentId);
        map.put("content_name", contentName);
        map.put("value", value);
        return map;
    }
}
