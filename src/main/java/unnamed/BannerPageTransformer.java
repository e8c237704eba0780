package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * LiveBannerView's page transformer (kind 0 is its only kind). The pager is padded by inset on
 * the left, so the page in the centre slot sits at inset / width; a page shrinks a little as it
 * moves out of that slot, so the neighbours that peek in at the sides show smaller. The original
 * effect's values are not in the tree: this is the plainest one on what it is given.
 */
public final class BannerPageTransformer implements ViewPager.PageTransformer {
    public final LiveBannerView bannerView;
    public final int inset;
    public final int kind;

    public BannerPageTransformer(LiveBannerView bannerView, int inset, int kind) {
        this.bannerView = bannerView;
        this.inset = inset;
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        View pager = (View) page.getParent();
        // ViewPager measures position in its client width (the width less its padding).
        int width = pager == null ? 0 : pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        if (width <= 0 || page.getWidth() <= 0) {
            return;
        }
        // Distance from the centre slot, in page widths.
        float offset = (position * width - this.inset) / page.getWidth();
        float scale = 1.0F - 0.1F * Math.min(1.0F, Math.abs(offset));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
