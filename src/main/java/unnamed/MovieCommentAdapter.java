/*
 * RecyclerView adapter over comment list items of three kinds: comment rows (ordinal 0), loading
 * rows (1) and a head row (2). getItemViewType turns each item's type ordinal into the view type,
 * and onCreateViewHolder maps that number back through CommentItemType.getEntries to inflate the
 * matching layout and holder. Binding attaches click and long-click handlers to comment rows,
 * marks the last row as selected and gives the loading row a retry action. The view type has to
 * equal the ordinal for the two mappings to agree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.service.data.movie.MovieCommentListItem;

public final class MovieCommentAdapter extends RecyclerView.Adapter {
    
    public MovieCommentItemClickListener listener;
    public ArrayList<MovieCommentListItem> items;
    public int maxItemCount;
    
    @Override
    public final int getItemCount() {
        return items.size();
    }
    
    @Override
    public final long getItemId(int index) {
        // Ordinal 1 gets id -1 and ordinal 2 gets id -2, so those rows keep fixed ids. Other rows
        // use the comment id, or their position when the comment is null.
        MovieCommentListItem item = items.get(index);
        int ordinal = item.getType().ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                MovieComment comment = item.getComment();
                if (comment != null) {
                    return comment.getCommentId();
                }
                return index;
            }
            return -2L;
        }
        return -1L;
    }
    
    @Override
    public final int getItemViewType(int index) {
        int ordinal = items.get(index).getType().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return 2;
                }
                // Ordinals past 2 are handed to throwUnsupportedOperation.
                ConfigurableDispatcher.throwUnsupportedOperation();
                return 0;
            }
            return 1;
        }
        return 0;
    }
    
    @Override
    public final void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position) {
        // Calling getClass() here only forces a NullPointerException when the holder is null.
        holder.getClass();
        if (holder instanceof MovieCommentItemHolder) {
            MovieComment comment = items.get(position).getComment();
            
            // A comment row with a null comment gets no click handlers, but it still receives its
            // selected state and item listener below.
            if (comment != null) {
                MovieCommentItemHolder commentHolder = (MovieCommentItemHolder) holder;
                MovieCommentViewHolder commentView = commentHolder.binding;
                
                commentView.bindComment(comment);
                commentView.setClickListener(new ClickListenerDispatcher(commentHolder, comment, 26));
                commentView.container.setOnLongClickListener(new CommentLongClickListener(commentHolder, comment));
            }
            
            MovieCommentItemHolder kmHolder = (MovieCommentItemHolder) holder;
            // Only the last position is selected: with 5 items, position 4 is selected and
            // positions 0 to 3 are not.
            boolean selected = items.size() - 1 == position;
            kmHolder.binding.setSelected(selected);
            // A new NotificationParams wrapping this adapter replaces the holder's item listener
            // on every bind.
            kmHolder.itemListener = new NotificationParams(this);
            return;
        }
        if (holder instanceof CommentLoadingHolder) {
            CommentLoadingHolder footerHolder = (CommentLoadingHolder) holder;
            // The loading row's retry action is an AdapterAction bound to this adapter with kind
            // 5.
            AdapterAction action = new AdapterAction(this, 5);
            footerHolder.binding.setRetryAction(action);
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType) {
        parent.getClass();
        
        // viewType is used as an index into CommentItemType.getEntries(), so it must be one of the
        // 0 to 2 values returned by getItemViewType.
        int ordinal = ((CommentItemType) CommentItemType.getEntries().get(viewType)).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    LinearLayout root = CommentHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent).root;
                    return new SimpleViewHolder(root);
                }
                ConfigurableDispatcher.throwUnsupportedOperation();
                return null;
            }
            CommentLoadingBinding loadingItem = CommentLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new CommentLoadingHolder(Objects.requireNonNull(loadingItem));
        }
        
        LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
        int includeFlag = MovieCommentViewHolder.DEFAULT_FLAG;
        MovieCommentViewHolder commentItem = (MovieCommentViewHolder) DataBindingUtil.inflate(inflater3,
            2131558577, parent, false);
        // requireNonNull makes a failed inflation throw here instead of producing a holder without
        // a binding.
        return new MovieCommentItemHolder(Objects.requireNonNull(commentItem));
    }
}
