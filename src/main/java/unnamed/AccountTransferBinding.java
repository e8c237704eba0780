package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.common.ActionHeaderView;

/**
 * View binding of activity_account_transfer (AccountTransferActivity: the linked accounts a
 * transfer can use, one row per service with its shown name).
 */
public final class AccountTransferBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout noAccountLayout;
    public final LinearLayout linkedAccountsLayout;
    public final TextView noteText;
    public final ActionHeaderView headerView;
    public final TextView facebookNameText;
    public final LinearLayout facebookRow;
    public final TextView googleNameText;
    public final LinearLayout googleRow;
    public final TextView lineNameText;
    public final LinearLayout lineRow;
    public final TextView twitterNameText;
    public final LinearLayout twitterRow;

    public AccountTransferBinding(LinearLayout root, LinearLayout noAccountLayout,
            LinearLayout linkedAccountsLayout, TextView noteText, ActionHeaderView headerView,
            TextView facebookNameText, LinearLayout facebookRow, TextView googleNameText,
            LinearLayout googleRow, TextView lineNameText, LinearLayout lineRow,
            TextView twitterNameText, LinearLayout twitterRow) {
        this.root = root;
        this.noAccountLayout = noAccountLayout;
        this.linkedAccountsLayout = linkedAccountsLayout;
        this.noteText = noteText;
        this.headerView = headerView;
        this.facebookNameText = facebookNameText;
        this.facebookRow = facebookRow;
        this.googleNameText = googleNameText;
        this.googleRow = googleRow;
        this.lineNameText = lineNameText;
        this.lineRow = lineRow;
        this.twitterNameText = twitterNameText;
        this.twitterRow = twitterRow;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
