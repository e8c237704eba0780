/*
 * Shows a paged ranking of movies for a tag, with a banner image as the list header. The adapter
 * requests pages from the API by tag name, adds an ad item before the first page, appends the
 * movies and uses the page size to decide whether more pages exist. Each response also supplies
 * the banner image and its link. Tapping the banner routes the link inside the app when a route
 * matches; otherwise it hands the link to the system as a view intent, and in both cases it logs a
 * tag click event.
 */
package tv.quasalia.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.cookpad.puree.Puree;

import org.json.JSONObject;

import tv.quasalia.android.R;
import tv.quasalia.service.ApiCallback;
import tv.quasalia.service.ApiError;
import tv.quasalia.service.ApiRequest;
import tv.quasalia.service.ad.AdLoader;
import tv.quasalia.service.ad.AdViewItem;
import tv.quasalia.service.log.TagClickEvent;
import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.util.ViewUtils;

public class TagMovieRankingListView extends HeaderListView {
    private NetworkImageView bannerView;
    private AdLoader.AdListener adListener;

    public TagMovieRankingListView(Context context) {
        this(context, null);
    }

    public TagMovieRankingListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        adapter = new RankingAdapter(context, this);
        setAdapter(adapter);

        // バナー
        bannerView = new NetworkImageView(context);
        bannerView.setOnClickListener(clickListener);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The banner's maximum height is the screen width times this factor; for example, 1080 px
        // gives 384 px.
        float bannerRate = 0.3561644f;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bannerView.setMaxHeight((int) (metrics.widthPixels * bannerRate));
        bannerView.setLayoutParams(params);
        addHeaderView(bannerView);
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The link travels in the banner's view tag, which showBanner sets; without a link the
            // tap is ignored.
            final String url = (String) bannerView.getTag();
            if (TextUtils.isEmpty(url)) return;

            Context context = getContext();
            // Routing needs the hosting activity, which is then used as a FragmentActivity.
            if (!(context instanceof Activity)) return;
            final androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) context;
            try {
                // When a route matches, the result arrives through the listener, and a routing
                // failure falls back to a system view intent.
                UrlRoutingManager.Terminatable terminatable = UrlRoutingManager.INSTANCE.findTerminatable(url);
                if (terminatable != null) {
                    UrlRoutingManager.INSTANCE.rotate(activity, terminatable, new UrlRoutingManager.Listener() {
                        @Override
                        public void onSuccess(androidx.fragment.app.FragmentActivity activity, Class type, Intent intent) {
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // アプリ内で処理できない場合は端末に任せる
                            Context context = getContext();
                            if (context != null) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        }
                    });
                } else {
                    // 端末内の処理にまかせる
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // The click is logged after routing starts, whatever its outcome, and only when a
                // tag is set.
                if (tag != null) {
                    TagClickEvent tagClickEvent = new TagClickEvent(tag.id, tag.name, url);
                    Puree.a(tagClickEvent);
                }
            } catch (Exception e) {
                timber.log.Timber.e(e, null);
            }
        }
    };

    /**
     * An empty image URL hides the banner and clears its link, so taps on it do nothing; otherwise
     * the image and the link are set together.
     */
    private void showBanner(String url, String linkUrl) {
        if (TextUtils.isEmpty(url)) {
            bannerView.setImageUrl(null);
            bannerView.setTag(null);
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setImageUrl(url);
            bannerView.setTag(linkUrl);
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void setAdListener(AdLoader.AdListener listener) {
        adListener = listener;
    }

    private class RankingAdapter extends PagedAdapter {
        public RankingAdapter(Context context, PagedListView listView) {
            super(context, listView);
            // Pages hold 36 items.
            setPageSize(12 * 3);
        }

        @Override
        public void loadNext() {
            // Without a tag there is nothing to fetch, so the list is marked finished at once.
            if (tag == null) {
                markEnd();
            } else {
                beginLoading();
                requestMovies();
            }
        }

        protected void requestMovies() {
            // The cap counts everything in items; for example, at 216 entries no further request
            // is made.
            if (items.size() > 12 * 15) {
                markEnd();
                return;
            }

            // Page numbers start at 1 and come from the current item count; for example, 72 items
            // with a page size of 36 request page 3.
            int page = items.size() / pageSize + 1;
            new ApiRequest(getContext()).fetchRanking(tag.name, page, pageSize, new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResponse((JSONObject) response);
                }

                public void handleResponse(JSONObject response) {
                    Context context = RankingAdapter.this.getContext();
                    // A response that arrives after the adapter has lost its context is dropped.
                    if (context == null) return;

                    TagMovieRankingListView.this.hideLoading();
                    // The ad is added only before the first page, while the list is still empty,
                    // and only with an Activity context.
                    if (context instanceof Activity && items.size() == 0) {
                        JSONObject json = response.optJSONObject("ads");
                        AdViewItem item = new AdViewItem((Activity) context, null, json, adListener);
                        addAd(item);
                    }
                    int itemCount = appendMovies(response.optJSONArray("movies"));
                    // A short page marks the end, and a full page clears the end mark so that
                    // loading can continue.
                    if (itemCount < pageSize) {
                        markEnd();
                    } else {
                        resetEnd();
                    }
                    notifyDataSetChanged();
                    // When the response has no banner, optString's default makes showBanner hide
                    // it.
                    String banner = response.optString("banner");
                    String link = response.optString("link");
                    showBanner(banner, link);
                }

                @Override
                public void onError(ApiError error) {
                    TagMovieRankingListView.this.hideLoading();
                    // The end mark is cleared so loading can be attempted again, and a toast
                    // reports the failure.
                    resetEnd();
                    ViewUtils.showErrorToast(RankingAdapter.this.getContext(), R.string.network_failed);
                }
            });
        }
    }
}
