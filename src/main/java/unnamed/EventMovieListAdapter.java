/*
 * RecyclerView adapter for a live event screen, with banner, content, footer and loading rows.
 * Each item's ListItemType ordinal is used directly as its view type. The list starts with a
 * single BANNER item. onCreateViewHolder turns the view type back into a ListItemType, inflates
 * the matching binding and wraps it in the matching holder. onBindViewHolder fills the banner
 * image URL from the event, sets the thumbnail and click handler on content rows, and attaches a
 * presenter to footers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Objects;

import tv.quasalia.service.data.EventMovieListItem;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.MovieThumbnail;

public final class EventMovieListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final LiveEvent event;
    public MovieListListener listener;
    public int selectedIndex;
    public ArrayList<EventMovieListItem> items = new ArrayList<>();

    public EventMovieListAdapter(LiveEvent event) {
        this.event = event;
        this.selectedIndex = -1;
        setHasStableIds(true);
        // The items list was just created by its field initializer, so this check holds here and
        // the BANNER item is always at position 0.
        if (this.items.size() == 0) {
            this.items.add(new EventMovieListItem(ListItemType.BANNER, null));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The ids equal the positions, so an item that moves to another position gets a different
        // id.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Ordinals 0 to 3 map straight to view types, and onCreateViewHolder maps them back with
        // ListItemType.values(). The two switches must stay in step. Any other ordinal goes to
        // Errors.unreachable.
        int ordinal = this.items.get(position).getType().ordinal();
        switch (ordinal) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                Errors.unreachable();
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides how it is bound, not the item at the position.
        if (holder instanceof BannerViewHolder) {
            // Binding errors are ignored.
            try {
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                LiveEvent liveEvent = this.event;
                bannerViewHolder.binding.setBannerImageUrl(liveEvent.getBannerImageUrl());
            } catch (Throwable ignored) {
            }
            return;
        }
        if (holder instanceof ListItemViewHolder) {
            try {
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
                MovieThumbnail movieThumbnail2 = this.items.get(position).getMovieThumbnail();
                ContentItemBinding binding2 = listItemViewHolder.binding;
                // The old click handler is cleared first, so a recycled holder never keeps the
                // previous item's handler when the new item has no usable value.
                binding2.setOnItemClick(null);
                if (movieThumbnail2 != null) {
                    String thumbnailUrl = movieThumbnail2.getThumbnailUrl();
                    if (thumbnailUrl != null) {
                        // The image URL is set through a task posted to the thumbnail view, so it
                        // runs on that view's message queue after the current pass.
                        binding2.thumbnailView.post(new ImageUrlSetter(binding2, thumbnailUrl, 0));
                    }
                }
                if (movieThumbnail2 != null) {
                    String str = movieThumbnail2.getSecret();
                    if (str != null) {
                        // An empty getSecret value counts the same as null, and the row then gets
                        // no click handler.
                        if (str.length() <= 0) {
                            str = null;
                        }
                        if (str != null) {
                            binding2.setOnItemClick(new ClickListenerDispatcher(listItemViewHolder, str, 5));
                        }
                    }
                }
                ((ListItemViewHolder) holder).presenter = new ContentPresenter(this);
            } catch (Throwable ignored) {
            }
            return;
        }
        // Each bind creates a new FooterPresenter for the footer binding.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            FooterPresenter footerPresenter = new FooterPresenter(this, 0);
            footerViewHolder.binding.setPresenter(footerPresenter);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int ordinal = ListItemType.values()[viewType].ordinal();
        switch (ordinal) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int i = BannerItemBinding.layoutStamp;
                // Inflates the content layout without attaching it to the parent, since
                // RecyclerView attaches holder views itself.
                BannerItemBinding binding = (BannerItemBinding) di2.c(from, 2131558533, parent, false);
                return new BannerViewHolder(Objects.requireNonNull(binding));
            }
            case 1: {
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                int i2 = ContentItemBinding.layoutStamp;
                ContentItemBinding contentBinding = (ContentItemBinding) di2.c(from2, 2131558594, parent, false);
                return new ListItemViewHolder(Objects.requireNonNull(contentBinding));
            }
            case 2: {
                FooterItemBinding footerBinding = FooterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new FooterViewHolder(Objects.requireNonNull(footerBinding));
            }
            case 3: {
                // The loading row keeps only the root view of its binding, wrapped in a
                // PlainViewHolder.
                LinearLayout root = LoadingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent).root;
                return new PlainViewHolder(root);
            }
            default:
                // Reached only for a type outside 0 to 3, and then returns null.
                Errors.unreachable();
                return null;
        }
    }
}
