package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The binding base of layout dialog_live_profile (the androidx generated-binding form): its views, its variables and inflate/bind; UserProfileDialogBinding fills it in
 * (left out), LiveProfileDialogBindingImpl for LiveProfileDialog (its other names: LiveProfileNames.kt).
 */
public abstract class LiveProfileDialogBinding extends DataBindingBase2 {
    public final LinearLayout superfanSection;
    public final TextView headerActionText;
    public final TextView headerLabel;
    public final TextView actionText;
    public final LinearLayout footerSection;
    public final ConstraintLayout profileHeader;
    public final TextView fanButton;
    public final RelativeLayout fanclubRow;
    public final TextView fanclubNameView;
    public final LinearLayout fanclubSection;
    public final CircleNetworkImageView fanclubIconView;
    public final ConstraintLayout dismissArea;
    public final AppCompatTextView levelView;  // SmallLevelView once that class compiles
    public final ConstraintLayout superfanBadge;  // SuperfanRankSmallBadgeView once that class compiles
    public final TextView noSuperfanText;
    public final ConstraintLayout bottomSection;
    public final TextView moderationButton;
    public final ViewPager2 viewPager;
    public final TextView bioText;
    public final CircleNetworkImageView iconImage;
    public final NetworkImageView coverImage;  // RoundNetworkImageView once that class compiles
    public final LinearLayout collapseButton;
    public final LinearLayout expandButton;
    public final ScrollView scrollView;
    public final LinearLayout closeButton;
    public final ComposeView profileComposeView;
    public final ConstraintLayout superfanLargeBadge;  // SuperfanRankLargeBadgeView once that class compiles
    public final LinearLayout helpRow;
    public final TabLayout tabLayout;
    public final ComposeView extraComposeView;
    public final TextView userIdView;
    public final LinearLayout actionLayout;
    public final TextView subtitleView;
    public final ImageView copyButton;
    public final AbstractComposeView vipBadge;  // VipBadgeView once that class compiles
    public final CommonWebDialogView webView;
    public final AbstractComposeView webDialog;
    // m-prefixed (androidx's generated form): a same-package Kotlin caller's `viewModel` inside binding.apply { } means its own.
    protected Object mViewModel;  // LiveProfileViewModel (LiveProfileDialog's)
    protected Object mUser;  // UserProfileState once that class compiles

    protected LiveProfileDialogBinding(Object bindingComponent, View root, LinearLayout superfanSection, TextView headerActionText, TextView headerLabel, TextView actionText, LinearLayout footerSection, ConstraintLayout profileHeader, TextView fanButton, RelativeLayout fanclubRow, TextView fanclubNameView, LinearLayout fanclubSection, CircleNetworkImageView fanclubIconView, ConstraintLayout dismissArea, AppCompatTextView levelView, ConstraintLayout superfanBadge, TextView noSuperfanText, ConstraintLayout bottomSection, TextView moderationButton, ViewPager2 viewPager, TextView bioText, CircleNetworkImageView iconImage, NetworkImageView coverImage, LinearLayout collapseButton, LinearLayout expandButton, ScrollView scrollView, LinearLayout closeButton, ComposeView profileComposeView, ConstraintLayout superfanLargeBadge, LinearLayout helpRow, TabLayout tabLayout, ComposeView extraComposeView, TextView userIdView, LinearLayout actionLayout, TextView subtitleView, ImageView copyButton, AbstractComposeView vipBadge, CommonWebDialogView webView) {
        super(bindingComponent, root, 20);
        this.superfanSection = superfanSection;
        this.headerActionText = headerActionText;
        this.headerLabel = headerLabel;
        this.actionText = actionText;
        this.footerSection = footerSection;
        this.profileHeader = profileHeader;
        this.fanButton = fanButton;
        this.fanclubRow = fanclubRow;
        this.fanclubNameView = fanclubNameView;
        this.fanclubSection = fanclubSection;
        this.fanclubIconView = fanclubIconView;
        this.dismissArea = dismissArea;
        this.levelView = levelView;
        this.superfanBadge = superfanBadge;
        this.noSuperfanText = noSuperfanText;
        this.bottomSection = bottomSection;
        this.moderationButton = moderationButton;
        this.viewPager = viewPager;
        this.bioText = bioText;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.collapseButton = collapseButton;
        this.expandButton = expandButton;
        this.scrollView = scrollView;
        this.closeButton = closeButton;
        this.profileComposeView = profileComposeView;
        this.superfanLargeBadge = superfanLargeBadge;
        this.helpRow = helpRow;
        this.tabLayout = tabLayout;
        this.extraComposeView = extraComposeView;
        this.userIdView = userIdView;
        this.actionLayout = actionLayout;
        this.subtitleView = subtitleView;
        this.copyButton = copyButton;
        this.vipBadge = vipBadge;
        this.webView = webView;
        this.webDialog = webView;
    }

    public abstract void setViewModel(Object viewModel);  // ProfileViewModel

    public abstract void setUser(Object user);  // UserProfileState

    public static LiveProfileDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_live_profile, parent, attachToParent);
    }

    public static LiveProfileDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
