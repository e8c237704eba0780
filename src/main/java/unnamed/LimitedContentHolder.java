package unnamed;

import android.view.View;

import tv.quasalia.service.data.fanclub.FanclubLimitedContent;
import tv.quasalia.widget.RoundNetworkImageView;

/**
 * The cell binding of the fanclub limited contents grid (FanclubLimitedContentGridView, whose Kotlin
 * name for it is LimitedContentItemBinding; ClickListenerDispatcher kind 12 reads its content): the
 * movie cell's preview (an included movie cell, variable 218 = LiveStatsItem), the image cell's image,
 * and the content it shows (variable 55). LimitedFanclubContentBinding is the layout's binding.
 */
public abstract class LimitedContentHolder extends DataBindingBase2 {
    /** The movie content's preview: the included movie cell. */
    public LiveItemBinding2 moviePreview;
    /** The image content's image; a tap opens it full screen. */
    public RoundNetworkImageView imageView;
    /** The content shown (variable 55). */
    public FanclubLimitedContent content;
    /** The movie cell's state (variable 218), handed on to the preview. */
    public LiveStatsItem movie;

    protected LimitedContentHolder(View root, int localFieldCount) {
        super(localFieldCount, root, null);
    }
}
