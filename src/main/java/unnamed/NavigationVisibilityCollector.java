/*
 * Collects flow values into the navigation fragment's notice views, with kind choosing the target.
 * Kind 0 shows or hides the divider, kind 1 the icon, and any other kind passes a tooltip state to
 * the tooltip container. Every branch reads the fragment's binding at the moment of emission. When
 * the binding or the view is null, the value is dropped. Each branch returns Unit directly without
 * suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import android.view.View;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.notice.NaviNoticeTooltipContainerView;

public final class NavigationVisibilityCollector implements FlowCollector {
    public final int kind;
    public final AppNavigationFragment fragment;

    public NavigationVisibilityCollector(AppNavigationFragment appNavigationFragment, int i) {
        this.kind = i;
        this.fragment = appNavigationFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                // The binding is read on every emit rather than cached, so values that arrive
                // while there is no binding are ignored.
                NaviNoticeViewHolder naviNoticeViewHolder = this.fragment.binding;
                View dividerView = naviNoticeViewHolder != null ? naviNoticeViewHolder.dividerView : null;
                if (dividerView != null) {
                    // true gives 0, View.VISIBLE, and false gives 8, View.GONE, so a hidden
                    // divider takes no layout space.
                    dividerView.setVisibility(booleanValue ? 0 : 8);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean booleanValue2 = (Boolean) obj;
                NaviNoticeViewHolder naviNoticeViewHolder2 = this.fragment.binding;
                View iconView = naviNoticeViewHolder2 != null ? naviNoticeViewHolder2.iconView : null;
                if (iconView != null) {
                    // Same mapping as the divider: true is VISIBLE (0), false is GONE (8).
                    iconView.setVisibility(booleanValue2 ? 0 : 8);
                }
                return Unit.INSTANCE;
            }
            default: {
                TooltipNoticeUiState tooltipNoticeUiState = (TooltipNoticeUiState) obj;
                NaviNoticeViewHolder naviNoticeViewHolder3 = this.fragment.binding;
                NaviNoticeTooltipContainerView naviNoticeTooltipContainerView = naviNoticeViewHolder3 != null ? naviNoticeViewHolder3.tooltipContainer : null;
                if (naviNoticeTooltipContainerView != null) {
                    // The whole state object is handed over; the container decides how to show it.
                    naviNoticeTooltipContainerView.setUiState(tooltipNoticeUiState);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
