/*
 * Handles the reply for one karaoke section row. It reads a nested JSON array, turns each entry
 * into a Karaoke of the given data type, and posts a SectionRowsTask to fill the row. Success and
 * error both end by marking the ViewEntry ready and not attached, then telling the list view the
 * row changed.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.Karaoke;

public final class KaraokeListCallback implements ResultCallback6 {
    public final String arrayKey;
    public final String objectKey;
    public final MusicRowView listProvider;
    public final Karaoke.DATA_TYPE dataType;
    public final ViewEntry holder;

    public KaraokeListCallback(String key, ViewEntry holder, MusicRowView provider, String arrayKey, Karaoke.DATA_TYPE dataType) {
        this.objectKey = key;
        this.holder = holder;
        this.listProvider = provider;
        this.arrayKey = arrayKey;
        this.dataType = dataType;
    }

    @Override
    public void onSuccess(Object json) {
        JSONObject json2 = (JSONObject) json;
        JSONObject result = json2.optJSONObject(this.objectKey);
        // A missing object or array skips the row task, but the state reset below still runs, so
        // the row ends with no posted list.
        if (result != null) {
            JSONArray karaoke = result.optJSONArray(this.arrayKey);
            if (karaoke != null) {
                ArrayList<Karaoke> list = new ArrayList<>();
                int length = karaoke.length();
                for (int i = 0; i < length; i++) {
                    // optJSONObject yields null for a non-object entry, and that null is passed to
                    // Karaoke.create.
                    list.add(Karaoke.create(this.dataType, karaoke.optJSONObject(i)));
                }
                View listView = this.listProvider.getListView();
                // post defers the row task to the view's queue, while the flag reset and
                // notifyRowChanged below run immediately.
                listView.post(new SectionRowsTask(this.listProvider.getListView(), this.holder, list));
            }
        }
        this.holder.ready = true;
        this.holder.attached = false;
        this.listProvider.getListView().notifyRowChanged(this.holder);
    }

    @Override
    public void onError(ApiError error) {
        this.holder.ready = true;
        this.holder.attached = false;
        this.listProvider.getListView().notifyRowChanged(this.holder);
    }
}
