/*
 * Shows movies from followed accounts as a paged list, paged by a timestamp cursor rather than a
 * page number. Each load sends the timelineCreated value of the last loaded item, or 0 when the
 * list is empty, along with the current limit. The response can change that limit, add an ad item
 * to an empty list, append movies, and mark the list as having more items or as complete.
 */
package tv.quasalia.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import org.json.JSONObject;

import tv.quasalia.android.R;
import tv.quasalia.service.ApiCallback;
import tv.quasalia.service.ApiError;
import tv.quasalia.service.ApiRequest;
import tv.quasalia.service.ad.AdItem;
import tv.quasalia.service.ad.AdViewItem;
import tv.quasalia.util.ViewUtils;

public class FollowMovieListView extends PagedListView {

    private AdItem.AdListener adListener;
    private FollowMovieAdapter adapter;

    public FollowMovieListView(Context context) {
        this(context, null);
    }

    public FollowMovieListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new FollowMovieAdapter(context, this);
        setAdapter(adapter);
    }

    public void setAdListener(AdItem.AdListener listener) {
        this.adListener = listener;
    }

    public void refresh() {
        reset();
        // No page counter needs resetting: the cursor comes from the items the list holds when
        // load runs.
        adapter.load();
    }

    private class FollowMovieAdapter extends PagedAdapter {

        public FollowMovieAdapter(Context context, FollowMovieListView listView) {
            super(context, listView);
            setLimit(36);
        }

        @Override
        public void load() {
            markLoading();

            long timestamp = 0;
            if (items != null && items.size() >= 1) {
                // If the last item's timelineCreated is T, the request sends T; an empty list
                // sends 0.
                timestamp = items.get(items.size() - 1).timelineCreated;
            }

            new ApiRequest(getHostContext()).fetchFollowMovies(timestamp, limit, new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleResponse((JSONObject) result);
                }

                public void handleResponse(JSONObject json) {
                    Context context = getHostContext();
                    if (context == null)
                        return;
                    // The server can change the page size through "limit"; when the key is missing
                    // the current limit is kept for the next request.
                    setLimit(json.optInt("limit", limit));
                    // An ad is added only to a list that is still empty, and only when the host is
                    // an Activity. Its channel id defaults to -1.
                    if (context instanceof Activity && items.size() == 0) {
                        JSONObject ads = json.optJSONObject("ads");
                        if (ads != null) {
                            Integer channelId = ads.optInt("channel_id", -1);
                            addItem(new AdViewItem((Activity) context, channelId, ads, adListener));
                        }
                    }
                    appendMovies(json.optJSONArray("movies"),
                            json.optJSONArray("users"));
                    // has_next alone decides whether another load may follow; the next cursor is
                    // again read from the last item.
                    if (json.optBoolean("has_next", false)) {
                        markHasNext();
                    } else {
                        markComplete();
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onError(ApiError error) {
                    // A failed request only shows a toast.
                    ViewUtils.showErrorToast(getHostContext(), R.string.network_failed);
                }
            });

        }

    }

}
