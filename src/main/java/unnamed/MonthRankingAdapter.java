/*
 * RecyclerView adapter for a monthly ranking list that mixes user rows, a loading row and a
 * paging-error row. Each row's ItemType ordinal also serves as its view type, and
 * onCreateViewHolder maps it back to a layout and holder. submitUsers replaces the list and sends
 * notifications sized to the change. showProgress adds or restores a single loading row, whose
 * index is tracked in progressPosition.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.quasalia.service.data.fanrank.MonthRankingUser;
import tv.quasalia.service.data.fanrank.MonthRankingUserListItem;

public final class MonthRankingAdapter extends RecyclerView.Adapter {

    /**
     * Passed to each user row's binding alongside the user.
     */
    public MonthRankingUserListModel model;

    /**
     * Applied to the last data row's background as its third and fourth radii.
     */
    public float cornerRadius;

    /**
     * Must be assigned before the first count or bind. submitUsers replaces it and showProgress
     * appends to it.
     */
    public ArrayList<MonthRankingUserListItem> items;

    /**
     * -1 when no loading row exists; otherwise that row's index in items.
     */
    public int progressPosition;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Only ordinals 0 to 5 are handled; any other ordinal goes to Errors.unreachable.
        int ordinal = this.items.get(i).getType().ordinal();
        switch (ordinal) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                Errors.unreachable();
                return 0;
        }
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an id follows the slot rather than the user in it.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof UserViewHolder) {
            MonthRankingUser user = this.items.get(i).getUser();
            if (user != null) {
                DataBindingBase2 binding = ((UserViewHolder) holder).binding;
                binding.setVariableValue(338, user);
                binding.setVariableValue(217, this.model);
                if (user.isLastData()) {
                    BackgroundModel backgroundModel = new BackgroundModel();
                    float f = this.cornerRadius;
                    backgroundModel.setRadii(new float[]{0.0f, 0.0f, f, f});
                    binding.setVariableValue(43, backgroundModel);
                }
            }
        } else if (holder instanceof ItemViewHolder4) {
            ((PagingErrorRetryBinding) ((ItemViewHolder4) holder).binding).setRetryListener(new AdapterAction(this, 4));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Ordinal 4 gives the error-retry cell and 5 the loading cell. Every other ordinal gives a
        // user row inflated from that type's layoutId.
        int ordinal = ItemType.values()[i].ordinal();
        if (ordinal != 4) {
            if (ordinal != 5) {
                return new UserViewHolder(Objects.requireNonNull(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), ItemType.values()[i].layoutId, viewGroup, false)));
            }
            return new PlainViewHolder(LoadingItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).root);
        }
        return new ItemViewHolder4(Objects.requireNonNull(DataBindingUtil.<PagingErrorRetryBinding>inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.cell_paging_error_white, viewGroup, false)));
    }

    public final void submitUsers(List<MonthRankingUser> list, ItemType itemType) {
        // The loading row is not carried into the new list, so its index is cleared.
        this.progressPosition = -1;
        // Size differences are reported first. Going from 5 rows to 3 removes positions 3 and 4,
        // and then positions 0 to 2 are marked changed.
        if (this.items.size() > list.size()) {
            notifyItemRangeRemoved(list.size(), this.items.size() - list.size());
        } else if (this.items.size() < list.size()) {
            // Rows beyond the old size are reported inserted.
            notifyItemRangeInserted(this.items.size(), list.size() - this.items.size());
        }
        ArrayList<MonthRankingUserListItem> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MonthRankingUser monthRankingUser : list) {
            arrayList.add(new MonthRankingUserListItem(itemType, monthRankingUser));
        }
        this.items = new ArrayList<>(arrayList);
        notifyItemRangeChanged(0, this.items.size());
    }

    public final void showProgress() {
        // If a loading row is already present, its type is reset to PROGRESS in place instead of
        // adding another row.
        if (this.progressPosition == -1) {
            this.progressPosition = this.items.size();
            this.items.add(new MonthRankingUserListItem(ItemType.PROGRESS, null));
            notifyItemInserted(this.progressPosition);
            return;
        }
        this.items.get(this.progressPosition).setType(ItemType.PROGRESS);
        notifyItemChanged(this.progressPosition);
    }
}
