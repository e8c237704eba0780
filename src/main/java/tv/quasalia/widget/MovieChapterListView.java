/*
 * Shows a movie's chapters as a horizontal strip of square thumbnail tiles, each with a time
 * label, and reports taps to a ChapterListener while highlighting one position at a time.
 * setChapters hands the list to ChapterAdapter, which binds tiles and keeps a weak reference to
 * each bound holder by position. Thumbnails load lazily: a cache miss posts a ThumbnailLoader to a
 * Handler, which decodes frame 0, caches it and rebinds the tile if that tile still shows the same
 * position. A generation counter is bumped on every new list, so loaders queued for an older list
 * discard their results. Highlight changes repaint only tiles currently bound at that position;
 * other tiles pick up the state when they are bound.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.Logger;
import tv.quasalia.android.R;
import tv.quasalia.media.base.RsImageConverter;
import tv.quasalia.media.frame.flow.RawMovieOutput;
import tv.quasalia.media.frame.process.RawVideoProcesses;
import tv.quasalia.util.Display;
import tv.quasalia.util.ImageUtils;

public class MovieChapterListView extends RecyclerView {
    /**
     * Receives taps. onChapterSelected gets the tile's chapter index, and onAddClicked fires for a
     * tile bound with a negative position.
     */
    public interface ChapterListener {
        public void onChapterSelected(int chapterIndex);
        public void onAddClicked();
    }

    protected LinearLayoutManager layoutManager;

    protected ChapterAdapter chapterAdapter;
    protected ChapterListener chapterListener;

    /**
     * -1 means no highlight. The adapter reads this value on every bind, so recycled tiles always
     * show the current state.
     */
    protected int highlightedPosition = -1;

    public MovieChapterListView(Context context) {
        super(context);
        init(context);
    }

    public MovieChapterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MovieChapterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        // The strip's own size does not depend on its contents, so adapter changes do not force
        // the view to re-measure itself.
        setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);

        setLayoutManager(layoutManager);

        chapterAdapter = new ChapterAdapter(this);
        setAdapter(chapterAdapter);

        setItemAnimator(new DefaultItemAnimator());
    }

    public void setChapters(List<RawMovieOutput> chapters) {
        // The old index may not exist in the new list, so it is cleared. The notifyDataSetChanged
        // inside setChapters2 rebinds every chapter tile with the highlight off.
        highlightedPosition = -1;
        if (chapterAdapter != null) {
            int previousCount = 0;
            if (chapterAdapter.chapters != null) {
                previousCount = chapterAdapter.chapters.size();
            }
            int newCount = 0;
            if (chapters != null) {
                newCount = chapters.size();
            }
            chapterAdapter.setChapters2(chapters);

            // The strip jumps to the last chapter only when the count changes, for example after
            // one is added or removed. Replacing a list of the same size keeps the scroll
            // position.
            if (previousCount != newCount) {
                scrollToPosition(chapterAdapter.getItemCount() - 1);
            }
        }
    }

    public void setHighlightWithScroll(int position) {
        if (highlightedPosition == position)  {
            return;
        }

        setHighlightWithoutScroll(position);
        // An offset of 0 aligns the highlighted tile with the strip's leading edge, rather than
        // only bringing it into view.
        layoutManager.scrollToPositionWithOffset(highlightedPosition, 0);
    }

    /**
     * Has the same effect as setHighlightWithoutScroll. Both return early when the position is
     * already highlighted.
     */
    public void setHighlight(int position) {
        if (highlightedPosition == position)  {
            return;
        }

        setHighlightWithoutScroll(position);
    }

    public void setHighlightWithoutScroll(int position) {
        if (highlightedPosition == position)  {
            return;
        }

        // The order matters: the old position is unpainted before the field changes, and then the
        // new one is painted. A -1 on either side finds no holder and does nothing.
        updateHighlight(highlightedPosition, false);
        highlightedPosition = position;
        updateHighlight(highlightedPosition, true);
    }

    private void updateHighlight(int position, boolean enable) {
        // Entries can be cleared by garbage collection or can point to a holder that was recycled
        // to another position. The layout-position check skips such stale entries. Tiles that are
        // off screen get their highlight from bindHolder later.
        WeakReference<ChapterHolder> weakRef = chapterAdapter.holders.get(position);
        if (weakRef != null) {
            ChapterHolder holder = weakRef.get();
            if (holder != null && holder.getLayoutPosition() == position) {
                holder.setHighlighted(enable);
            }
        }

    }

    protected OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (chapterListener != null) {
                ChapterItemView itemView = (ChapterItemView) v;
                if (itemView == null) {
                    return;
                } else if (itemView.position >= 0) {
                    chapterListener.onChapterSelected(itemView.position);
                } else {
                    chapterListener.onAddClicked();
                }
            }
        }
    };

    /**
     * Only the cached thumbnails are dropped. Visible tiles keep their bitmaps until they are
     * rebound, when getThumbnail misses and schedules a fresh load.
     */
    public void clearBitmapCache() {
        if (chapterAdapter != null) {
            chapterAdapter.clearCache();
        }
    }

    public void setListener(ChapterListener listener) {
        chapterListener = listener;
    }

    public boolean isLastVisible() {
        if (layoutManager != null) {
            // With an empty list both sides are -1, because -1 is RecyclerView's NO_POSITION, so
            // this returns true.
            return layoutManager.findLastVisibleItemPosition() == chapterAdapter.getItemCount() - 1;
        } else {
            return false;
        }
    }

    public int getChapterCount() {
        return chapterAdapter.getItemCount();
    }

    public void scrollToEnd() {
        scrollToPosition(chapterAdapter.getItemCount() - 1);
    }

    public static class ChapterHolder extends ViewHolder {
        public ChapterHolder(ChapterItemView itemView) {
            super(itemView);
        }

        public void bind(int position, int duration, Bitmap bitmap) {
            ((ChapterItemView) itemView).bind(position, duration, bitmap);
        }

        public void setHighlighted(boolean enable) {
            ((ChapterItemView) itemView).setHighlight(enable);
        }
    }

    public static class ChapterItemView extends FrameLayout {
        protected TextView timeLabel;
        protected ImageView thumbnailView;

        /**
         * Holds -1 until bound. bind sets it, and the click listener reads it to tell chapter
         * tiles from the add tile.
         */
        protected int position = -1;

        public ChapterItemView(Context context) {
            super(context);
            init(context);
        }

        protected void init(Context context) {
            int padding = Display.dpToPx(context, 2);

            thumbnailView = new ImageView(context);
            thumbnailView.setClickable(false);
            thumbnailView.setPadding(padding, padding, padding, padding);
            addView(thumbnailView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            timeLabel = new TextView(context);
            timeLabel.setClickable(false);
            timeLabel.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            timeLabel.setTextColor(Color.WHITE);
            // A black shadow with a 1px radius, offset by 1,1, is drawn behind the white text over
            // the thumbnail.
            timeLabel.setShadowLayer(1, 1, 1, ResourcesCompat.getColor(getResources(), R.color.black, null));
            int bpadding = Display.dpToPx(context, 2);
            // The right padding is twice the bottom padding, 4dp against 2dp.
            timeLabel.setPadding(0, 0, bpadding * 2, bpadding);
            addView(timeLabel, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        public void bind(int position, int duration, Bitmap bitmap) {
            this.position = position;
            if (position >= 0 && duration >= 0) {
                // The duration is divided down by one million to get whole seconds, plus two
                // digits of fraction. For example, 2,345,678 gives secDecimal 2345, sec 2 and
                // fraction 34, so the label reads "2.34". The bitmap is null while its thumbnail
                // is still loading, which leaves the image empty.
                int secDecimal = duration / 1000;
                int sec = secDecimal / 1000;
                int fraction = (secDecimal % 1000) / 10;
                String text = String.format("%d.%02d", sec, fraction);
                timeLabel.setText(text);
                thumbnailView.setImageBitmap(bitmap);
            } else {
                // A negative position shows the "add chapter" item
                timeLabel.setText("");
                thumbnailView.setImageResource(R.drawable.ic_chapter_add);
            }
        }

        public void setHighlight(boolean enable) {
            if (enable) {
                // Only the tile background changes. It shows around the thumbnail through the
                // thumbnail's 2dp padding, like a frame.
                setBackgroundColor(0xff40c4ff);
            } else {
                setBackgroundColor(0xffe0e0e0);
            }
        }
    }

    public static class ChapterAdapter extends RecyclerView.Adapter {
        private MovieChapterListView parentView;
        /**
         * Stays null until setChapters is called; getItemCount then reports 0.
         */
        private List<RawMovieOutput> chapters = null;
        private int thumbnailSize;
        private int itemSpacing;

        /**
         * Thumbnails are keyed by adapter position, up to 100 entries, because LruCache counts
         * each entry as 1 by default. Positions only mean something for the current list, so
         * setChapters2 empties the cache.
         */
        private LruCache<Integer, Bitmap> thumbnailCache;
        private RsImageConverter imageConverter;

        /**
         * Stores the holder from the latest bind for each position. The references are weak, so
         * this map does not keep recycled views alive.
         */
        private SparseArray<WeakReference<ChapterHolder>> holders = new SparseArray<>();

        /**
         * Created on the thread that builds the adapter and bound to that thread's Looper.
         * ThumbnailLoader jobs run there one at a time after the current bind pass, not on a
         * background thread.
         */
        private Handler handler = new Handler();

        /**
         * Counts list replacements. Each ThumbnailLoader copies the value when it is created.
         */
        private int generation = 0;

        @Override
        public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindHolder((ChapterHolder) holder, position);
        }

        public ChapterAdapter(MovieChapterListView parentView) {
            super();
            this.parentView = parentView;
            Context context = this.parentView.getContext();
            // Tiles are square with thumbnailSize on each side. The same value is passed to
            // resizeIfNeeded for loaded frames.
            thumbnailSize = (int) context.getResources().getDimension(R.dimen.movie_clip_size);
            itemSpacing = Display.dpToPx(context, 4);

            thumbnailCache = new LruCache<>(100);
            imageConverter = RsImageConverter.createConverter(parentView.getContext());
        }

        public void setChapters2(List<RawMovieOutput> chapters) {
            // Bumped first, so loaders already queued for the old list see a mismatch. They then
            // drop their bitmaps instead of caching them under positions of the new list.
            generation++;
            this.chapters = chapters;
            holders.clear();
            thumbnailCache.evictAll();
            notifyDataSetChanged();
        }

        public ChapterHolder newHolder(ViewGroup parent, int viewType) {
            Context context = parentView.getContext();
            ChapterItemView itemView = new ChapterItemView(context);
            int padding = Display.dpToPx(context, 16);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                thumbnailSize, thumbnailSize);
            params.setMargins(itemSpacing, padding, itemSpacing, padding);
            itemView.setLayoutParams(params);
            itemView.setOnClickListener(parentView.itemClickListener);
            // viewType is compared with the highlighted index here. For chapter tiles, bindHolder
            // sets the actual highlight right afterwards.
            itemView.setHighlight(parentView.highlightedPosition == viewType);
            return new ChapterHolder(itemView);
        }

        public void bindHolder(ChapterHolder holder, int position) {
            // SparseArray.append falls back to put when the key is not above the largest key, so a
            // rebind replaces the old reference for that position.
            holders.append(position, new WeakReference<ChapterHolder>(holder));
            if (chapters != null && position < chapters.size()) {
                holder.bind(position, (int) chapters.get(position).getDuration(), getThumbnail(position));
                holder.setHighlighted(parentView.highlightedPosition == position);
            } else {
                holder.bind(-1, -1, null);
            }
            ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // The last chapter gets a right margin of one thumbnail plus two spacings, leaving one
            // slot's width of empty space after it. For example, a 100px tile with 8px spacing
            // gives 100 + 2×8 = 116px. Every other tile is reset to a plain spacing because
            // holders are reused.
            if (position == chapters.size() - 1) {
                params.rightMargin = thumbnailSize + itemSpacing * 2;
            } else {
                params.rightMargin = itemSpacing;
            }
            holder.itemView.setLayoutParams(params);
        }

        @Override
        public int getItemCount() {
            if (chapters != null) {
                return chapters.size();
            } else {
                return 0;
            }
        }

        protected Bitmap getThumbnail(int position) {
            // A miss returns null, so the tile binds without an image for now, and posts a loader.
            // Each miss posts its own loader, so a tile rebound before loading finishes can queue
            // the same position more than once.
            Bitmap bitmap = thumbnailCache.get(position);
            if (bitmap == null) {
                handler.post(new ThumbnailLoader(position));
            }
            return bitmap;
        }

        private void bindThumbnail(int position, Bitmap bitmap) {
            // The holder is rebound only if it still sits at that position. Otherwise the bitmap
            // waits in the cache for the next bind.
            if (holders.get(position) != null) {
                ChapterHolder holder = holders.get(position).get();
                if (holder != null && holder.getLayoutPosition() == position) {
                    holder.bind(position, (int) chapters.get(position).getDuration(), bitmap);
                }
            }
        }

        public void clearCache() {
            if (thumbnailCache != null && thumbnailCache.size() > 0) {
                thumbnailCache.evictAll();
            }
        }

        protected class ThumbnailLoader implements Runnable {
            private int position;
            private int generation;

            public ThumbnailLoader(int position) {
                this.position = position;
                generation = ChapterAdapter.this.generation;
            }

            @Override
            public void run() {
                try {
                    Bitmap bitmap;
                    if (chapters != null && position < chapters.size()) {
                        // Frame 0 of the chapter is decoded with the adapter's shared converter.
                        bitmap = RawVideoProcesses.getBitmapAt(
                            chapters.get(position), 0, imageConverter);
                        if (bitmap != null) {
                            bitmap = ImageUtils.resizeIfNeeded(bitmap, thumbnailSize);
                        }
                    } else {
                        // Reached when the list shrank or was cleared after this loader was
                        // posted.
                        return;
                    }
                    // Drop results that belong to an older chapter list
                    if (generation == ChapterAdapter.this.generation) {
                        // LruCache rejects a null value with NullPointerException. So when no
                        // frame is returned, the catch below logs the exception and nothing is
                        // cached.
                        thumbnailCache.put(position, bitmap);
                        bindThumbnail(position, bitmap);
                    }
                } catch (IndexOutOfBoundsException e) {
                    Logger.log(e, null);
                } catch (InterruptedException e) {
                    Logger.log(e, null);
                } catch (NullPointerException e) {
                    Logger.log(e, null);
                }
            }
        }
    }
}
