package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import tv.quasalia.service.bonus.BonusAvailability;

/**
 * Written from its caller (in no file of the tree): binding of mco_creator_live_promote (LivePromoteFragment):
 * the thumbnail and the description text; variables onShareClick, onBonusClick and viewModel (BR 217; the
 * fragment's PromoteViewModel).
 */
public final class LivePromoteBinding extends DataBindingBase2 {
    public final ImageView thumbnailImage;
    public final TextView descriptionText;
    public final View shareButton;
    public final View bonusButton;
    protected View.OnClickListener onShareClick;
    protected View.OnClickListener onBonusClick;
    protected LivePromoteFragment.PromoteViewModel viewModel;
    protected BonusAvailability bonusInfo;
    public long dirtyFlags;

    public LivePromoteBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/mco_creator_live_promote_0); the bound views carry the tags binding_1 to binding_4.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.thumbnailImage = (ImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.shareButton = (View) bindings[3];
        this.shareButton.setTag(null);
        this.bonusButton = (View) bindings[4];
        this.bonusButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel((LivePromoteFragment.PromoteViewModel) value);
            return true;
        }
        return false;
    }

    public View.OnClickListener getOnShareClick() {
        return onShareClick;
    }

    public void setOnShareClick(View.OnClickListener onShareClick) {
        this.onShareClick = onShareClick;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public View.OnClickListener getOnBonusClick() {
        return onBonusClick;
    }

    public void setOnBonusClick(View.OnClickListener onBonusClick) {
        this.onBonusClick = onBonusClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public BonusAvailability getBonusInfo() {
        return bonusInfo;
    }

    /** The promote bonus's availability (bonus coins, today's count and limit). */
    public void setBonusInfo(BonusAvailability bonusInfo) {
        this.bonusInfo = bonusInfo;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    public LivePromoteFragment.PromoteViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LivePromoteFragment.PromoteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The share button shares the live; the bonus button claims the promote bonus.
        shareButton.setOnClickListener(onShareClick);
        bonusButton.setOnClickListener(onBonusClick);
    }
}
