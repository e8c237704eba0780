/*
 * Shows a channel's ranking as a paged list, fetched page by page from the API for the channel set
 * through setChannel. The list header is a vertical LinearLayout that holds a Space, sized from
 * the height provider after each response, and optionally a WebView showing the channel's guide
 * page. The WebView routes link taps to other activities. The first response for an empty list can
 * also add an ad item. refresh resets the list and restarts from page 1.
 */
package tv.quasalia.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Space;

import org.json.JSONObject;

import tv.quasalia.android.R;
import tv.quasalia.android.WebActivity;
import tv.quasalia.service.ApiCallback;
import tv.quasalia.service.ApiError;
import tv.quasalia.service.ApiRequest;
import tv.quasalia.service.ad.AdItem;
import tv.quasalia.service.ad.AdViewItem;
import tv.quasalia.service.data.Channel;
import tv.quasalia.util.ViewUtils;

public class ChannelRankingListView extends PagedListView {

    private Channel channel;
    private Space headerSpace;
    private LinearLayout headerLayout;
    private WebView webView;
    private AdItem.AdListener adListener;
    private ChannelAdapter adapter;

    public ChannelRankingListView(Context context) {
        this(context, null);
    }

    public ChannelRankingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ChannelAdapter(context, this);
        setAdapter(adapter);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundColor(0xFFF8F7F4);
        headerSpace = new Space(context);
        headerLayout.addView(headerSpace);
        addHeaderView(headerLayout);
    }

    public void setAdListener(AdItem.AdListener listener) {
        this.adListener = listener;
    }

    /**
     * The page counter goes back to 1 so the reload starts from the first page.
     */
    public void refresh() {
        reset();
        adapter.nextPage = 1;
        adapter.load();
    }

    /**
     * WebView.pauseTimers pauses timers for every WebView in the process, which is why loadGuide
     * calls resumeTimers when it creates a new one. Clearing the field lets a later response build
     * a fresh guide view.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.clearHistory();
            webView.clearCache(true);
            webView.pauseTimers();
            webView.destroy();
            webView = null;
        }
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    private void loadGuide(Channel channel) {
        // The guide view is created at most once until destroyWebView clears it.
        if (webView != null) {
            return;
        }
        // Only guide URLs starting with "http" are loaded, which also covers "https".
        if (channel == null || TextUtils.isEmpty(channel.getGuide()) || !channel.getGuide().startsWith("http")) {
            return;
        }
        webView = new WebView(getContext());
        webView.resumeTimers();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL, or a non-Activity host, returns false, so the WebView handles the
                // link itself.
                if (url == null) {
                    return false;
                }
                Context context = ChannelRankingListView.this.getContext();
                if (!(context instanceof Activity)) {
                    return false;
                }
                Activity activity = (Activity) context;
                Intent intent;
                if (url.startsWith("quasalia://")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } else {
                    intent = new Intent(context, WebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("url", url);
                }
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    timber.log.Timber.d("Could not handle " + url);
                }
                // Returning true keeps the guide WebView on its page even when no activity could
                // take the intent.
                return true;
            }
        });
        webView.loadUrl(channel.getGuide());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The header is rebuilt so the Space always sits above the WebView.
        headerLayout.removeAllViews();
        headerLayout.addView(headerSpace);
        headerLayout.addView(webView, params);
    }

    private class ChannelAdapter extends PagedAdapter {

        /**
         * The page number for the next request, taken from the response's "page" plus one.
         */
        private int nextPage = 1;

        public ChannelAdapter(Context context, ChannelRankingListView listView) {
            super(context, listView);
            setLimit(36);
        }

        @Override
        public void load() {
            // Loading is marked first; each early return marks the list complete so loading ends.
            markLoading();

            if (channel == null) {
                markComplete();
                return;
            }

            // Past 1000 items the list stops paging, whatever the server's has_next says.
            if (items.size() > 1000) {
                markComplete();
                return;
            }

            new ApiRequest(getHostContext()).fetchChannelRanking(channel.getId(), nextPage, new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleResponse((JSONObject) result);
                }

                public void handleResponse(JSONObject json) {
                    Context context = getHostContext();
                    // Without a host context the response is dropped.
                    if (context == null)
                        return;
                    // An ad is added only when the list is still empty and the host is an
                    // Activity. Its channel id defaults to -1 when the key is missing.
                    if (context instanceof Activity && items.size() == 0) {
                        JSONObject ads = json.optJSONObject("ads");
                        if (ads != null) {
                            Integer channelId = ads.optInt("channel_id", -1);
                            addItem(new AdViewItem((Activity) context, channelId, ads, adListener));
                        }
                    }
                    // The guide loads here unless a pinned header is set on API 16; on API 16,
                    // onListAttached loads it instead.
                    if (ChannelRankingListView.this.pinnedHeader == null || Build.VERSION.SDK_INT != 16) {
                        loadGuide(channel);
                    }
                    // The header counts as visible only without a pinned header and with a guide
                    // WebView present.
                    headerVisible = (ChannelRankingListView.this.pinnedHeader == null) && (webView != null);
                    appendMovies(json.optJSONArray("movies"), json.optJSONArray("users"));
                    if (json.optBoolean("has_next", false)) {
                        markHasNext();
                        // A response with "page" 2 makes the next request ask for page 3; a
                        // missing "page" reads as 0 and gives 1.
                        nextPage = json.optInt("page") + 1;
                    } else {
                        markComplete();
                    }
                    notifyDataSetChanged();
                    if (ChannelRankingListView.this.heightProvider != null) {
                        int height = ChannelRankingListView.this.heightProvider.getBaseHeight();
                        // A base height of zero or less leaves the header space's height
                        // unchanged.
                        if (height > 0) {
                            ViewGroup.LayoutParams params = headerSpace.getLayoutParams();
                            params.height = height;
                            headerSpace.setLayoutParams(params);
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {
                    // A failed request only shows a toast.
                    ViewUtils.showErrorToast(getHostContext(), R.string.network_failed);
                }
            });

        }

        @Override
        protected void onListAttached(AbsListView view) {
            super.onListAttached(view);
            // On API 16 the guide is loaded once the list is attached, whether or not a pinned
            // header is set.
            if (Build.VERSION.SDK_INT == 16) {
                loadGuide(channel);
            }
        }

    }

}
