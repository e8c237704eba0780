/*
 * Feeds a RecyclerView with game title rows plus one trailing row whose kind depends on the list
 * and titleState. getItemViewType picks a PagingItemType ordinal, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills title rows from titles, the search row from
 * gameMaker and the footer with a retry listener. titles must be set before the adapter is
 * queried. titleState is read only at the trailing position of a non-empty list, and gameMaker
 * only when a search row is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Objects;

import tv.quasalia.service.data.GameMaker;
import tv.quasalia.service.data.GameTitle;
import tv.quasalia.util.DataBindingUtilsKt;

public final class GameTitleAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Read when the search row is clicked, not when it is created, so it may be set or replaced
     * after rows exist; while null, clicks do nothing.
     */
    public ItemClickListener4 binding;
    public List titles;
    public GameMaker gameMaker;
    public PagingState titleState;

    @Override // androidx.recyclerview.widget.i
    public final int getItemCount() {
        // The extra row is always counted, so an empty list still yields one row.
        return this.titles.size() + 1;
    }

    // View types are ordinals of PagingItemType.
    @Override // androidx.recyclerview.widget.i
    public final int getItemViewType(int position) {
        // With no titles the count is 1, and that single row is the search row whatever titleState
        // holds.
        if (this.titles.isEmpty()) {
            return 1;
        }
        if (position <= this.titles.size() - 1) {
            return 0;
        }
        // The trailing row's type comes from titleState: ordinal 0 gives 3 (loading), 1 gives 2
        // (footer), 2 and 3 give 1 (search).
        int ordinal = this.titleState.ordinal();
        if (ordinal == 0) {
            return 3;
        }
        if (ordinal == 1) {
            return 2;
        }
        if (ordinal == 2) {
            return 1;
        }
        if (ordinal == 3) {
            return 1;
        }
        Logger4.throwUnsupportedOperation();
        return 0;
    }

    @Override // androidx.recyclerview.widget.i
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        holder.getClass();
        if (holder instanceof GameTitleViewHolder) {
            // Title holders sit only at title positions, as the trailing row is never a title row.
            // The catch returns with a row that fails to bind left unbound.
            try {
                ((GameTitleViewHolder) holder).bind((GameTitle) this.titles.get(position), position == 0, position == this.titles.size() - 1);
                ((GameTitleViewHolder) holder).onItemClick = new GameTitleClickTarget(this);
                return;
            } catch (Throwable unused) {
                return;
            }
        }
        if (holder instanceof GameSearchViewHolder) {
            GameSearchViewHolder gameSearchViewHolder = (GameSearchViewHolder) holder;
            GameMaker gameMaker = this.gameMaker;
            // gameMaker must be set before a search row binds, or this throws
            // NullPointerException.
            gameMaker.getClass();
            GameSearchItemBinding gameSearchItemBinding = gameSearchViewHolder.binding;
            if (gameSearchItemBinding != null) {
                gameSearchItemBinding.setGameMaker(gameMaker);
            }
            return;
        }
        if (holder instanceof PagingFooterViewHolder) {
            // A new listener is made on every bind of a footer row.
            FooterListener retryListener = new FooterListener(this, 8);
            PagingFooterBinding pagingFooterBinding = ((PagingFooterViewHolder) holder).binding;
            if (pagingFooterBinding != null) {
                pagingFooterBinding.setRetryListener(retryListener);
            }
        }
    }

    @Override // androidx.recyclerview.widget.i
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // viewType indexes PagingItemType.values(), so a value outside its range throws before any
        // branch; the ordinal read back equals viewType.
        int ordinal = PagingItemType.values()[viewType].ordinal();
        if (ordinal == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            SearchGameBinding gameTitleItemBinding = (SearchGameBinding) di2.c(inflater, 2131558601, parent, false);
            return new GameTitleViewHolder(Objects.requireNonNull(gameTitleItemBinding));
        }
        if (ordinal == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            GameSearchItemBinding gameSearchItemBinding = (GameSearchItemBinding) di2.c(inflater, 2131558603, parent, false);
            View root = gameSearchItemBinding.e;
            GameSearchViewHolder gameSearchViewHolder = new GameSearchViewHolder(Objects.requireNonNull(root));
            gameSearchItemBinding.setUiState(DataBindingUtilsKt.bgModel(new GameSearchRowBackground(gameSearchItemBinding)));
            gameSearchItemBinding.setOnClickListener(v -> { if (binding != null) binding.showSearchGameFragment(); });
            gameSearchViewHolder.binding = gameSearchItemBinding;
            return gameSearchViewHolder;
        }
        if (ordinal == 2) {
            PagingFooterBinding pagingFooterBinding = PagingFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            View root = pagingFooterBinding.e;
            PagingFooterViewHolder pagingFooterViewHolder = new PagingFooterViewHolder(Objects.requireNonNull(root));
            pagingFooterViewHolder.binding = pagingFooterBinding;
            return pagingFooterViewHolder;
        }
        // The loading row gets an EmptyViewHolder, which matches none of the branches in
        // onBindViewHolder and so is left as inflated.
        if (ordinal == 3) {
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
            ProgressBarBinding loadingItemBinding = (ProgressBarBinding) di2.c(layoutInflaterFrom, 2131558595, parent, false);
            loadingItemBinding.getClass();
            View root = loadingItemBinding.e;
            return new EmptyViewHolder(root);
        }
        Logger4.throwUnsupportedOperation();
        return null;
    }
}
