package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.widget.SocialConnectButton;

/**
 * View binding of activity_account (AccountActivity, the linked social accounts screen). The
 * activity builds it under the layout's names; AccountLinkCallback reads the same views under the
 * names of what they show: the connect buttons as the service links (each tagged with its
 * AccountService2), the link row as the linked bank's row and its text as the bank's name, and
 * the info text as the bank's detail line.
 */
public final class AccountBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView primaryLinkText;
    public final TextView secondaryLinkText;
    public final TextView infoText;
    public final SocialConnectButton facebookButton;
    public final SocialConnectButton googleButton;
    public final ActionHeaderView headerView;
    public final SocialConnectButton lineButton;
    public final LinearLayout linkLayout;
    public final TextView linkText;
    public final ComposeView composeView;
    public final SocialConnectButton twitterButton;

    // AccountLinkCallback's names for the same views.
    public final SocialConnectButton facebookLink;
    public final SocialConnectButton googleLink;
    public final SocialConnectButton lineLink;
    public final SocialConnectButton twitterLink;
    public final LinearLayout bankRow;
    public final TextView bankName;
    public final TextView bankDetail;

    public AccountBinding(LinearLayout root, TextView primaryLinkText, TextView secondaryLinkText,
            TextView infoText, SocialConnectButton facebookButton, SocialConnectButton googleButton,
            ActionHeaderView headerView, SocialConnectButton lineButton, LinearLayout linkLayout,
            TextView linkText, ComposeView composeView, SocialConnectButton twitterButton) {
        this.root = root;
        this.primaryLinkText = primaryLinkText;
        this.secondaryLinkText = secondaryLinkText;
        this.infoText = infoText;
        this.facebookButton = facebookLink = facebookButton;
        this.googleButton = googleLink = googleButton;
        this.headerView = headerView;
        this.lineButton = lineLink = lineButton;
        this.linkLayout = bankRow = linkLayout;
        this.linkText = bankName = linkText;
        this.composeView = composeView;
        this.twitterButton = twitterLink = twitterButton;
        this.bankDetail = infoText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
