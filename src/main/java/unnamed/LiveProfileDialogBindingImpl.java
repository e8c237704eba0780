package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tv.quasalia.dialog.CommonWebDialogView;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.NetworkImageView;

/**
 * Binding of layout dialog_live_profile for LiveProfileDialog: the slots as UserProfileDialogBinding
 * (left out, the other version's sheet) maps them, tagged views by their tag and slots 32-43 by their
 * ids. The sheet's content is drawn by its compose areas from the view model, so nothing is bound
 * here: the view model is only held.
 */
public final class LiveProfileDialogBindingImpl extends LiveProfileDialogBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363581, 32);
        VIEW_IDS.put(2131362683, 33);
        VIEW_IDS.put(2131363680, 34);
        VIEW_IDS.put(2131363432, 35);
        VIEW_IDS.put(2131364012, 36);
        VIEW_IDS.put(2131362842, 37);
        VIEW_IDS.put(2131363229, 38);
        VIEW_IDS.put(2131362575, 39);
        VIEW_IDS.put(2131361959, 40);
        VIEW_IDS.put(2131363783, 41);
        VIEW_IDS.put(2131363342, 42);
        VIEW_IDS.put(2131364086, 43);
    }

    public LiveProfileDialogBindingImpl(View view) {
        this(view, DataBindingBase2.mapBindings(view, 44, null, VIEW_IDS));
    }

    private LiveProfileDialogBindingImpl(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[13], (TextView) bindings[4], (TextView) bindings[30],
                (TextView) bindings[31], (LinearLayout) bindings[24], (ConstraintLayout) bindings[1],
                (TextView) bindings[16], (RelativeLayout) bindings[21], (TextView) bindings[23],
                (LinearLayout) bindings[20], (CircleNetworkImageView) bindings[22], (ConstraintLayout) bindings[29],
                (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[27], (TextView) bindings[28],
                (ConstraintLayout) bindings[25], (TextView) bindings[3], (ViewPager2) bindings[42],
                (TextView) bindings[17], (CircleNetworkImageView) bindings[8], (NetworkImageView) bindings[7],
                (LinearLayout) bindings[19], (LinearLayout) bindings[18], (ScrollView) bindings[32],
                (LinearLayout) bindings[5], (ComposeView) bindings[34], (ConstraintLayout) bindings[14],
                (LinearLayout) bindings[26], (TabLayout) bindings[41], (ComposeView) bindings[15],
                (TextView) bindings[12], (LinearLayout) bindings[36], (TextView) bindings[11],
                (ImageView) bindings[2], (AbstractComposeView) bindings[9], (CommonWebDialogView) bindings[43]);
        for (Object slot : bindings) {
            if (slot instanceof View) {
                ((View) slot).setTag(null);
            }
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setUser(Object user) {
        this.mUser = user;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
