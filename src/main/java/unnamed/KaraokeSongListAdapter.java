/*
 * RecyclerView adapter for a karaoke song list whose items mix ViewEntry headers with Karaoke
 * music and artist rows. getItemViewType maps each item to a view type, onCreateViewHolder builds
 * the matching view, and onBindViewHolder fills it. While binding, it keeps weak references to
 * bound music holders by music id and to section header holders by tag. A section header asks the
 * listener to load its section the first time it is bound while not yet attached, ready or dirty.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.widget.KaraokeSongListView;

public final class KaraokeSongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> items;
    public SectionClickListener listener;
    public View mainHeader;
    public final KaraokeSongListView listView;
    /**
     * Weak references let recycled holders be garbage collected, so get on an entry may return
     * null.
     */
    public final SparseArray<WeakReference<RecyclerView.ViewHolder>> holdersById;
    public final HashMap<String, WeakReference<HeaderViewHolder>> sectionHolders;

    public KaraokeSongListAdapter(KaraokeSongListView karaokeSongListView) {
        this.listView = karaokeSongListView;
        this.items = new ArrayList<>();
        this.holdersById = new SparseArray<>();
        this.sectionHolders = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        Object obj = this.items.get(i);
        if (obj instanceof ViewEntry) {
            // 0: main header, 1: section header
            int ordinal = ((ViewEntry) obj).listener.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return 1;
                }
                // Any other ordinal goes to throwUnsupportedOperation.
                ConfigurableDispatcher.throwUnsupportedOperation();
            }
            return 0;
        } else if (obj instanceof Karaoke) {
            // Music rows are type 2, and any other Karaoke subtype is treated as an artist row,
            // type 3. Items that are neither Karaoke nor ViewEntry get -1, which
            // onCreateViewHolder rejects.
            return obj instanceof Karaoke.Music ? 2 : 3;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        holder.getClass();
        Object obj = this.items.get(i);
        int itemViewType = holder.getItemViewType();
        // Type 0, the main header, fails every check below and binds nothing.
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                Object item = this.items.get(i);
                item.getClass();
                Karaoke.Music music = (Karaoke.Music) item;
                KaraokeRowViewHolder karaokeRowViewHolder = (KaraokeRowViewHolder) holder;
                // A row is marked playing or downloading by comparing its id with the list view's
                // playing id and with KaraokeSession.downloadingMusicId.
                karaokeRowViewHolder.bind(music, music.id == listView.getPlayingMusicId(), music.id == KaraokeSession.downloadingMusicId);
                // SparseArray.append replaces any earlier reference for the same id, so the newest
                // holder bound to a music id wins.
                this.holdersById.append(music.id, new WeakReference<>(holder));
                return;
            } else if (itemViewType != 3) {
                return;
            } else {
                Object item = this.items.get(i);
                item.getClass();
                Karaoke.Artist artist = (Karaoke.Artist) item;
                ((KaraokeRowViewHolder) holder).bind(artist, false, false);
                return;
            }
        }
        if (!(obj instanceof ViewEntry)) {
            return;
        }
        ViewEntry entry = (ViewEntry) obj;
        if (entry.listener == SongListItemType.SECTION_HEADER) {
            // Request the section's content the first time its header is shown
            if (!entry.attached && !entry.ready && !entry.dirty) {
                entry.attached = true;
                SectionClickListener sectionClickListener = this.listener;
                if (sectionClickListener != null) {
                    sectionClickListener.loadSection(entry);
                }
            }
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Keyed by String.valueOf, so a null tag is stored under "null"; a later header with
            // the same tag replaces the earlier reference.
            this.sectionHolders.put(String.valueOf(entry.tag), new WeakReference<>(headerViewHolder));
            View itemView = headerViewHolder.itemView;
            itemView.getClass();
            ((SectionHeaderView) itemView).setContent(entry);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        Context context = this.listView.getContext();
        RecyclerView.ViewHolder holder = null;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        context.getClass();
                        KaraokeRowView karaokeRowView = new KaraokeRowView(context, RowMode.ARTIST);
                        // Artist rows and section headers read listener when their view is
                        // created, so views made before listener is assigned keep the earlier
                        // value.
                        karaokeRowView.setRowInteractionListener(listener);
                        holder = new KaraokeRowViewHolder(karaokeRowView);
                    }
                } else {
                    context.getClass();
                    KaraokeRowView musicRowView = new KaraokeRowView(context, RowMode.MUSIC);
                    // Music rows get a MusicRowListener bound to this adapter instead of listener.
                    musicRowView.setRowInteractionListener(new MusicRowListener(this));
                    holder = new KaraokeRowViewHolder(musicRowView);
                }
            } else {
                SectionHeaderView sectionHeaderView = new SectionHeaderView(Objects.requireNonNull(context));
                sectionHeaderView.setListener(listener);
                holder = new HeaderViewHolder(sectionHeaderView);
            }
        } else {
            // Type 0 reuses the single mainHeader view. It must be assigned before the first type
            // 0 holder is created, or an UninitializedPropertyAccessException is thrown.
            View mainHeader = this.mainHeader;
            if (mainHeader == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainHeader");
                throw null;
            }
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(mainHeader);
            return headerViewHolder;
        }
        // Reached with null for any view type outside 0 to 3, such as -1, which then throws.
        if (holder == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("result");
            throw null;
        }
        return holder;
    }
}
