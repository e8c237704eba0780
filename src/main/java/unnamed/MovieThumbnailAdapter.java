/*
 * RecyclerView adapter that always reports four thumbnail slots, filling the leading ones from the
 * thumbnails list. Item ids equal positions, which makes them stable. Binding posts the image URL
 * to the thumbnail view and, for a non-empty secret, enqueues a HolderStringCallback on the
 * binding. A click on a filled slot goes through the holder's listener to clickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import tv.quasalia.R;
import tv.quasalia.service.data.MovieThumbnail;

public final class MovieThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at 4 whatever thumbnails.size() is; a position past the end of the list is bound with
     * no data.
     */
    public final int itemCount;
    public ArrayList thumbnails;
    public MovieClickHandler clickListener;

    public MovieThumbnailAdapter(Context context) {
        this.itemCount = 4;
        this.thumbnails = new ArrayList();
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MovieThumbnailViewHolder holder = (MovieThumbnailViewHolder) viewHolder;
        holder.getClass();
        // Slots beyond the list get a null listener, so a recycled holder keeps no click handler
        // from an earlier position.
        if (i < this.thumbnails.size()) {
            Object obj = this.thumbnails.get(i);
            obj.getClass();
            MovieThumbnail thumbnail = (MovieThumbnail) obj;
            ThumbnailBinding binding = holder.binding;
            if (binding != null) {
                String thumbnailUrl = thumbnail.getThumbnailUrl();
                if (thumbnailUrl != null) {
                    // The URL is applied by a runnable posted to the thumbnail view, so it runs on
                    // a later pass of that view's message loop.
                    binding.thumbnailView.post(new BindingUrlRunnable(binding, thumbnailUrl, 2));
                }
                String secret = thumbnail.getSecret();
                if (secret != null) {
                    // An empty secret is handled the same as a missing one: no callback is
                    // enqueued.
                    if (secret.length() <= 0) {
                        secret = null;
                    }
                    if (secret != null) {
                        binding.enqueue(new HolderStringCallback(holder, secret, 4));
                    }
                }
            }
            // clickListener is read at click time, so a listener set after binding still receives
            // clicks, and nothing happens while it is null.
            holder.listener = (view, movie) -> { // ListenerDispatcher kind 17: to the adapter's listener, when set
                if (clickListener != null) clickListener.onMovieClick(view, movie);
            };
        } else {
            holder.listener = null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        Object obj = LayoutInflater.from(viewGroup.getContext())
                              .inflate(R.layout.list_item_movie_thumbnail, viewGroup, false);
        View view = (View) obj;
        return new MovieThumbnailViewHolder(Objects.requireNonNull(view));
    }
}
