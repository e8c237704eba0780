/*
 * Holds one media item's cover image, progress bar and title views, each looked up once by ID. It
 * also holds an aspect ratio derived from the adapter's configuration, which also styles the
 * progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class MediaViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public RouteInfo viewState;
   public final MediaAdapter adapter;
   public final ImageView coverImage;
   public final View itemView;
   public final ProgressBar loadingBar;
   public final float ratio;
   public final TextView titleText;

   public MediaViewHolder(MediaAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.itemView = itemView;
      coverImage = (ImageView) itemView.findViewById(2131363143);
      loadingBar = (ProgressBar) itemView.findViewById(2131363145);
      titleText = (TextView) itemView.findViewById(2131363144);
      // The adapter's config must already be set, since both the ratio and the progress style come
      // from its ratioValue.
      MediaConfig config = adapter.config;
      this.ratio = ImageLoader.toRatio(config.ratioValue);
      ImageLoader.applyProgressStyle(config.ratioValue, loadingBar);
   }
}
