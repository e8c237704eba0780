package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.android.R;
import tv.quasalia.service.data.User;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.UnfocusableEditText;

/**
 * Binding for layout fragment_movie_gift (the movie gift sheet, MovieGiftDialogFragment; root tag
 * layout/fragment_movie_gift_0): the comment field, the tab strip and the gift grid the sheet fills,
 * the free coins (reward video) and buy coins buttons, the empty note and the viewer's coins. The
 * sheet sets the variables before the first frame; the rebind reads them.
 */
public final class MovieGiftDialogBinding extends DataBindingBase2 {
    public final UnfocusableEditText commentInput;
    public final RecyclerView giftTabList;
    public final RecyclerView giftList;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final TextView emptyText;
    public final TextView coinText;

    public MovieGiftViewModel viewModel;
    public FragmentViewModel2 playerViewModel;
    public User user;
    public Boolean isLoading;
    public boolean emptyVisible;
    public BgModel bgModel;
    public BgModel background;
    public BgModel footer;
    public BgModel header;
    public View.OnClickListener onPrimaryClick;
    public View.OnClickListener onSecondaryClick;
    public long dirtyFlags;

    public MovieGiftDialogBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 8, null, null));
    }

    private MovieGiftDialogBinding(View root, Object[] bindings) {
        super(null, root, 0);
        commentInput = (UnfocusableEditText) bindings[1];
        giftTabList = (RecyclerView) bindings[2];
        giftList = (RecyclerView) bindings[3];
        primaryButton = (TextView) bindings[4];
        secondaryButton = (TextView) bindings[5];
        emptyText = (TextView) bindings[6];
        coinText = (TextView) bindings[7];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setBgModel(BgModel bgModel) {
        this.bgModel = bgModel;
        requestRebind();
    }

    public void setUser(User user) {
        this.user = user;
        requestRebind();
    }

    public void setLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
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
        BindingAdaptersKt.setBgModel(root, bgModel);
        BindingAdaptersKt.setBgModel(primaryButton, background);
        BindingAdaptersKt.setBgModel(secondaryButton, footer);
        BindingAdaptersKt.setBgModel(coinText, header);
        primaryButton.setOnClickListener(onPrimaryClick);
        secondaryButton.setOnClickListener(onSecondaryClick);
        // The comment field takes no focus of its own: a tap asks the sheet for the keyboard (sending, the sheet's kind 9).
        MovieGiftViewModel model = viewModel;
        commentInput.setOnClickListener(model != null ? view -> model.sending.postValue(Boolean.TRUE) : null);
        emptyText.setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
        coinText.setText(user != null ? root.getContext().getString(R.string.movie_gift_coins, user.coinsFree + user.coinsBilled) : "");
    }
}
