/*
 * Shows a list of banners as image pages inside a ViewPager owned by a LiveBannerView. Each page
 * is inflated when first needed, loaded from the banner's image URL, set to pass taps to the
 * view's listener, and cached by position until the pager destroys it. Page width comes from the
 * owning view's ratio. Returning POSITION_NONE from getItemPosition makes a data change rebuild
 * every page.
 */
package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import tv.quasalia.service.data.Banner;
import tv.quasalia.widget.NetworkImageView;

public final class BannerPagerAdapter extends PagerAdapter {

    public final LiveBannerView bannerView;

    public final ArrayList<Banner> banners = new ArrayList<Banner>();

    /**
     * Inflated pages keyed by position. instantiateItem fills it and destroyItem clears the entry,
     * so a destroyed position is inflated again the next time it is needed.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public BannerPagerAdapter(LiveBannerView liveBannerView) {
        this.bannerView = liveBannerView;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i)
    {
        // A cached page is returned without being added to the container a second time.
        if (views.indexOfKey(i) >= 0) {
            return views.get(i);
        }
        LiveBannerView liveBannerView = bannerView;
        View rootView = LayoutInflater.from(liveBannerView.getContext()).inflate(R.layout.layer_live_banner, null, false);
        if (rootView != null) {
            // The layout root must itself be a NetworkImageView, or this cast throws
            // ClassCastException.
            NetworkImageView networkImageView = (NetworkImageView) rootView;
            Banner banner = banners.get(i);

            networkImageView.setImageUrl(banner.getBannerImageUrl());

            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
            networkImageView.setScaleType(scaleType);
            // BannerClickListener kind 0's body: the tapped banner goes to the view's listener.
            View.OnClickListener clickListener = v -> { BannerListener listener = liveBannerView.getListener(); if (listener != null) listener.onBannerClicked(banners.get(i)); };

            networkImageView.setOnClickListener(clickListener);

            viewGroup.addView(networkImageView);
            views.append(i, networkImageView);

            return networkImageView;
        }
        ErrorUtils.throwNullPointer("rootView");
        return null;
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public float getPageWidth(int position) {
        return this.bannerView.pageWidthRatio;
    }

    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int i, Object obj) {
        viewPager.removeView((View) obj);
        this.views.remove(i);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
