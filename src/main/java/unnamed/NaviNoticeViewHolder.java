/*
 * Abstract binding for a navigation notice layout. The constructor receives the root view, a scope
 * and each child view or nested binding, and keeps them in final fields. Subclasses implement the
 * three bind methods, which take the navigation model and two BackgroundModel values.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewStubProxy;

import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.notice.NaviNoticeTooltipContainerView;

public abstract class NaviNoticeViewHolder extends DataBindingBase2 {
    public static final int DEFAULT_STATE = 0;
    public BackgroundModel primaryAction;
    public BackgroundModel secondaryAction;
    public AppNavigationFragment.NavigationViewModel navigationListener;
    public final TextView titleView;
    public final View dividerView;
    public final ImageView iconView;
    public final FrameLayout container;
    /**
     * A nested binding rather than a single view.
     */
    public final BaseBinding badge;
    public final ImageView closeButton;
    public final TextView subtitleView;
    public final TextView messageView;
    public final TextView timeView;
    public final LinearLayout actionRow;
    public final NaviNoticeTooltipContainerView tooltipContainer;
    public final ImageView arrowView;
    /**
     * Through the ViewStubProxy, this layout is inflated only when the stub is inflated, so its
     * view can be absent.
     */
    public final ViewStubProxy contentBinder;
    public final TextView footerView;

    public abstract void bindNavigation(AppNavigationFragment.NavigationViewModel navigationViewModel);

    public abstract void bindPrimaryAction(BackgroundModel model);

    public abstract void bindSecondaryAction(BackgroundModel model);

    /**
     * Arguments are matched to fields by position only. Several share a type, such as the five
     * TextViews and three ImageViews, so swapping two of them still compiles but binds the wrong
     * view.
     */
    public NaviNoticeViewHolder(ViewScope viewScope, View view, TextView textView, View view2, ImageView imageView, FrameLayout frameLayout, BaseBinding badgeBinding, ImageView imageView2, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout, NaviNoticeTooltipContainerView naviNoticeTooltipContainerView, ImageView imageView3, ViewStubProxy lazyViewModelProvider2, TextView textView5) {
        // The 7 is passed to the base class unchanged, along with the root view and scope.
        super(7, view, viewScope);
        this.titleView = textView;
        this.dividerView = view2;
        this.iconView = imageView;
        this.container = frameLayout;
        this.badge = badgeBinding;
        this.closeButton = imageView2;
        this.subtitleView = textView2;
        this.messageView = textView3;
        this.timeView = textView4;
        this.actionRow = linearLayout;
        this.tooltipContainer = naviNoticeTooltipContainerView;
        this.arrowView = imageView3;
        this.contentBinder = lazyViewModelProvider2;
        this.footerView = textView5;
    }
}
