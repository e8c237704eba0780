package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.service.data.LiveviewLive;

/** Written from its caller (in no file of the tree): a live view's live cell (cell_liveview_lives), its performer's name and live title, its tap. */
public final class CellLiveviewLivesBinding extends DataBindingBase2 {
    public final TextView nameText;
    public final TextView titleText;
    public LiveviewLive data;
    public View.OnClickListener onClickLiveData;
    public long dirtyFlags;

    public CellLiveviewLivesBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            data = (LiveviewLive) value;
        } else if (242 == variableId) {
            onClickLiveData = (View.OnClickListener) value;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        nameText.setText(data == null ? null : data.getName());
        titleText.setText(data == null ? null : data.getTitle());
        getRoot().setOnClickListener(onClickLiveData);
    }
}
