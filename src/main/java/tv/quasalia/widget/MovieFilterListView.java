/*
 * Shows a horizontal strip of filter tiles, one per GPUImageBeautyFilter, and reports taps to a
 * FilterListener. Each tile shows an icon chosen from the filter type and the type's name in
 * capitalised form. FilterAdapter binds tiles and keeps a weak reference to each bound holder by
 * position, so setHighlight can repaint just the old and new tiles. setImageRotation stores a
 * rotation that bind uses to switch tiles to their rotated icon and label views. The rotation only
 * affects tiles bound afterwards, so callers follow it with refresh.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import tv.quasalia.android.R;
import tv.quasalia.media.filter.GPUImageBeautyFilter;
import tv.quasalia.util.Display;

public class MovieFilterListView extends RecyclerView {
    public interface FilterListener {
        public void onFilterSelected(int position);
    }

    protected LinearLayoutManager layoutManager;

    protected FilterAdapter filterAdapter;
    protected FilterListener filterListener;

    /**
     * -1 means none. Both setHighlight and taps on a tile set this value.
     */
    protected int highlightedPosition = -1;

    public MovieFilterListView(Context context) {
        super(context);
        init(context);
    }

    public MovieFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MovieFilterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);

        setLayoutManager(layoutManager);

        filterAdapter = new FilterAdapter(this);
        setAdapter(filterAdapter);

        setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Replaces the list and rebinds all tiles. The highlight index is kept, so it now refers to
     * the same position in the new list.
     */
    public void setFilters(List<GPUImageBeautyFilter> filters) {
        filterAdapter.setFilters2(filters);
    }

    public void setImageRotation(int rotation) {
        // Only stores the value. Visible tiles keep their current views until refresh rebinds
        // them.
        filterAdapter.imageRotation = rotation;
    }

    public void refresh() {
        // Rebinds every tile, which picks up the current rotation and highlight.
        filterAdapter.notifyDataSetChanged();
    }

    protected OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (filterListener != null) {
                FilterItemView itemView = (FilterItemView) v;
                // A tap reaches the listener and updates highlightedPosition only when a listener
                // is set. Tile backgrounds are repainted on the next bind or setHighlight call,
                // not here.
                if (itemView != null && itemView.position >= 0) {
                    filterListener.onFilterSelected(itemView.position);
                    highlightedPosition = itemView.position;
                }
            }
        }
    };

    public void setListener(FilterListener listener) {
        filterListener = listener;
    }

    public void setHighlight(int position) {
        if (highlightedPosition == position)  {
            return;
        }

        // Unpaints the old position before overwriting the field, then paints the new one. A -1
        // finds no holder and does nothing.
        updateHighlight(highlightedPosition, false);
        highlightedPosition = position;
        updateHighlight(highlightedPosition, true);
    }

    private void updateHighlight(int position, boolean enable) {
        WeakReference<FilterHolder> weakRef = filterAdapter.holders.get(position);
        if (weakRef != null) {
            FilterHolder holder = weakRef.get();
            // The adapter position must match. Entries whose holder was recycled to another
            // position, or was collected, are skipped; those tiles take their state from
            // bindHolder later.
            if (holder != null && holder.getAdapterPosition() == position) {
                holder.setHighlighted(enable);
            }
        }

    }

    public static class FilterHolder extends ViewHolder {
        public FilterHolder(FilterItemView itemView) {
            super(itemView);
        }

        public void bind(int position, String name, int iconRes, int imageRotation) {
            ((FilterItemView) itemView).bind(position, name, iconRes, imageRotation);
        }

        public void setHighlighted(boolean enable) {
            ((FilterItemView) itemView).setHighlight(enable);
        }
    }

    public static class FilterItemView extends FrameLayout {
        protected TextView filterName;
        protected ImageView filterIcon;
        protected TextView rotatedFilterName;
        protected ImageView rotatedFilterIcon;
        protected View highlightView;

        /**
         * bind sets this value. -1 marks a tile without a filter, and taps on such a tile are
         * ignored.
         */
        protected int position = -1;

        public FilterItemView(Context context) {
            super(context);
            init(context);
        }

        protected void init(Context context) {
            // Inflating with this view as the root attaches the layout to this tile and returns
            // the tile, so the lookups search only its children.
            View rootView = LayoutInflater.from(context).inflate(R.layout.filter_item_view, this);
            filterIcon = (ImageView) rootView.findViewById(R.id.filter_icon);
            // Each tile carries both a normal and a rotated icon/name pair. bind shows one pair
            // and hides the other with GONE, so the hidden pair takes no space.
            rotatedFilterIcon = (ImageView) rootView.findViewById(R.id.rotated_filter_icon);
            filterName = (TextView) rootView.findViewById(R.id.filter_name);
            rotatedFilterName = (TextView) rootView.findViewById(R.id.rotated_filter_name);
            highlightView = rootView.findViewById(R.id.highlight);
        }

        public void bind(int position, String name, int iconRes, int imageRotation) {
            this.position = position;
            // Expects a non-empty name. For example, "COOLCAM" becomes "Coolcam".
            String displayName = name.substring(0,1).toUpperCase() + name.substring(1).toLowerCase();

            // Rotation 0 uses the normal views. Any other value, not only 90, uses the rotated
            // pair, and the icon is always turned by 90 degrees.
            if (imageRotation == 0) {
                filterIcon.setVisibility(View.VISIBLE);
                rotatedFilterIcon.setVisibility(View.GONE);
                // -1 is what getFilterIconRes returns for types without an icon, and it leaves the
                // image empty.
                if (iconRes != -1)
                    filterIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), iconRes, null));
                else
                    filterIcon.setImageBitmap(null);

                filterName.setVisibility(View.VISIBLE);
                rotatedFilterName.setVisibility(View.GONE);

                filterName.setText(displayName);

            } else {
                filterIcon.setVisibility(View.GONE);
                rotatedFilterIcon.setVisibility(View.VISIBLE);

                if (iconRes == -1) {
                    rotatedFilterIcon.setImageBitmap(null);
                } else if (iconRes == R.drawable.filter_none) {
                    rotatedFilterIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), iconRes, null));
                } else {
                    rotatedFilterIcon.setImageBitmap(rotateIcon(iconRes));
                }

                filterName.setVisibility(View.GONE);
                rotatedFilterName.setVisibility(View.VISIBLE);

                rotatedFilterName.setText(displayName);
            }
        }

        /**
         * Decodes the drawable again and builds a rotated copy on every call. Nothing is cached,
         * so each rotated bind creates two bitmaps.
         */
        public Bitmap rotateIcon(int iconRes) {
            Bitmap filterBitmap = BitmapFactory.decodeResource(this.getResources(), iconRes);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            filterBitmap = Bitmap.createBitmap(filterBitmap, 0, 0, filterBitmap.getWidth(), filterBitmap.getHeight(), matrix, true);
            return filterBitmap;
        }

        public void setHighlight(boolean enable) {
            if (enable) {
                // Only the separate highlight view changes colour; the icon and text are
                // untouched.
                highlightView.setBackgroundColor(
                    ResourcesCompat.getColor(getResources(), R.color.accent_pink, null));
            } else {
                highlightView.setBackgroundColor(
                    ResourcesCompat.getColor(getResources(), R.color.transparent, null));
            }
        }
    }

    public static class FilterAdapter extends RecyclerView.Adapter {
        private MovieFilterListView parentView;
        private List<GPUImageBeautyFilter> filters;
        /**
         * Holds the latest holder for each position, weakly. append replaces the entry when a
         * position is rebound.
         */
        private SparseArray<WeakReference<FilterHolder>> holders = new SparseArray<>();
        private int imageRotation = 0;

        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindHolder((FilterHolder) holder, position);
        }

        public FilterAdapter(MovieFilterListView parentView) {
            super();
            this.parentView = parentView;
        }

        public void setFilters2(List<GPUImageBeautyFilter> filters) {
            this.filters = filters;
            notifyDataSetChanged();
        }

        /**
         * Maps a filter type to its icon drawable. Types without a case fall through to default
         * and return -1, which bind draws as an empty icon.
         */
        private int getFilterIconRes(GPUImageBeautyFilter.FILTER_TYPE type) {
            int res = -1;

            switch (type) {
                case NONE:
                    res = R.drawable.filter_none;
                    break;
                case BABY:
                    res = R.drawable.filter_baby;
                    break;
                case FAIRY:
                    res = R.drawable.filter_fairy;
                    break;
                case RETRO:
                    res = R.drawable.filter_retro;
                    break;
                case STYLE:
                    res = R.drawable.filter_style;
                    break;
                case MARRON:
                    res = R.drawable.filter_marron;
                    break;
                case COOLCAM:
                    res = R.drawable.filter_coolcam;
                    break;
                case NATURAL:
                    res = R.drawable.filter_natural;
                    break;
                case PRETTY:
                    res = R.drawable.filter_pretty;
                    break;
                case PURPLE:
                    res = R.drawable.filter_purple;
                    break;
                default:
                    break;
            }

            return res;
        }

        public FilterHolder newHolder(ViewGroup parent, int viewType) {
            Context context = parentView.getContext();
            FilterItemView itemView = new FilterItemView(context);
            // Tiles wrap their inflated content, with 8dp above and below and 2dp on each side, so
            // neighbouring tiles sit 4dp apart.
            int vPadding = Display.dpToPx(context, 8);
            int hPadding = Display.dpToPx(context, 2);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            params.setMargins(hPadding, vPadding, hPadding, vPadding);
            itemView.setLayoutParams(params);
            itemView.setOnClickListener(parentView.itemClickListener);
            // Compares viewType with the highlight. For filter tiles, bindHolder then sets the
            // real state.
            itemView.setHighlight(parentView.highlightedPosition == viewType);
            return new FilterHolder(itemView);
        }

        public void bindHolder(FilterHolder holder, int position) {
            holders.append(position, new WeakReference<FilterHolder>(holder));
            if (filters != null && position < filters.size()) {
                GPUImageBeautyFilter filter = filters.get(position);
                // The enum constant's name supplies the label text, and the same type selects the
                // icon.
                holder.bind(position, filter.getFilterType().name(), getFilterIconRes(filter.getFilterType()), imageRotation);
                holder.setHighlighted(parentView.highlightedPosition == position);
            } else {
                holder.bind(-1, null, -1, imageRotation);
            }
        }

        @Override
        public int getItemCount() {
            if (filters != null) {
                // A null list, before setFilters is called, gives an empty strip.
                return filters.size();
            } else {
                return 0;
            }
        }
    }
}
