package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BgModel;
import unnamed.DataBindingBase2;

/**
 * Written from its caller (in no file of the tree): binding of dialog_event_bonus (BroadcastEventBonusDialog):
 * the bonus list, the confirm and close buttons and the header text; variables dialogBgModel and buttonBgModel.
 * The list is a tv.quasalia.widget.EventBonusListView (a RecyclerView), not compiled yet: held as its RecyclerView base.
 */
public final class DialogEventBonusBinding extends DataBindingBase2 {
    public final RecyclerView eventBonusList;
    public final View confirmButton;
    public final View closeButton;
    public final TextView headerText;
    protected BgModel dialogBgModel;
    protected BgModel buttonBgModel;
    public long dirtyFlags;

    public DialogEventBonusBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/dialog_event_bonus_0); the bound views carry the tags binding_1 to binding_4.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.eventBonusList = (RecyclerView) bindings[1];
        this.eventBonusList.setTag(null);
        this.confirmButton = (View) bindings[2];
        this.confirmButton.setTag(null);
        this.closeButton = (View) bindings[3];
        this.closeButton.setTag(null);
        this.headerText = (TextView) bindings[4];
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public BgModel getDialogBgModel() {
        return dialogBgModel;
    }

    public void setDialogBgModel(BgModel dialogBgModel) {
        this.dialogBgModel = dialogBgModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public BgModel getButtonBgModel() {
        return buttonBgModel;
    }

    public void setButtonBgModel(BgModel buttonBgModel) {
        this.buttonBgModel = buttonBgModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    }
}
