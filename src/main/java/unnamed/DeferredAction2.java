/*
 * Runnable that carries one of two deferred UI updates, chosen by kind, which each constructor
 * fixes: 0 for a banner list, 1 for a gift video player. The target, extra and two integers are
 * stored untyped and cast back in run, so each constructor's argument order decides what first and
 * second mean. For kind 0, first is the item position to highlight and second drives the scroll.
 * For kind 1, both integers feed the renderer's display surface, the player's scale and its
 * orientation.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.Rotation;

import tv.quasalia.media.filter.GPURenderedImage;
import tv.quasalia.widget.gift.SpecialGiftPlayer;

public final class DeferredAction2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final int first;
    public final int second;

    @Override
    public final void run() {
        int kind = this.kind;
        int second = this.second;
        int first = this.first;
        Object extra = this.extra;
        Object target = this.target;
        // Any kind other than 0 takes the default branch; the two constructors only ever set 0 or
        // 1.
        switch (kind) {
            case 0:
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) target;
                LiveBannerView liveBannerView = (LiveBannerView) extra;
                // findViewByPosition returns null when the item at first is not laid out, so the
                // highlight is skipped then while the scroll still runs.
                View view = layoutManager.findViewByPosition(first);
                if (view != null) {
                    view.setSelected(true);
                    view.invalidate();
                }
                ((RecyclerView) liveBannerView.binding.secondChild).scrollToPosition(second - 1);
                return;
            default:
                SpecialGiftPlayer videoPlayer = (SpecialGiftPlayer) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) extra;
                GPURenderedImage renderedImage = videoPlayer.renderedImage;
                renderedImage.setDisplaySurface(surfaceTexture, first, second);
                renderedImage.runOnRendererThread(new VideoPlayerAction(videoPlayer, first, second, 1));
                videoPlayer.scale = new PointF(first, second);
                // A frame with first smaller than second, e.g. 720 by 1280, gets ROTATION_90;
                // equal or wider values, e.g. 1280 by 720, keep NORMAL.
                videoPlayer.orientation = first < second ? Rotation.ROTATION_90 : Rotation.NORMAL;
                videoPlayer.updateDisplay();
                return;
        }
    }

    public DeferredAction2(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, int first, LiveBannerView liveBannerView, int second) {
        this.kind = 0;
        this.target = layoutManager;
        this.first = first;
        this.extra = liveBannerView;
        this.second = second;
    }

    public DeferredAction2(SpecialGiftPlayer videoPlayer, SurfaceTexture surfaceTexture, int first, int second) {
        this.kind = 1;
        this.target = videoPlayer;
        this.extra = surfaceTexture;
        this.first = first;
        this.second = second;
    }
}
