package tv.quasalia.service.ad;

import android.app.Activity;

import org.json.JSONObject;

import tv.quasalia.widget.PagedListView;

/**
 * Written from its callers (in no file of the tree): a paged list's ad row, made from the "ads" of a
 * page for the channel. The ad network that fills it is not had, so the row stays empty.
 */
public class AdViewItem extends PagedListView.PagedAdapter.Item {
    public AdViewItem(Activity activity, Integer channelId, JSONObject ads, AdItem.AdListener listener) {
    }
}
