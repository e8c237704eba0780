/*
 * Renders one of three composables, chosen by which constructor was used: the CrossSearchActivity
 * search screen, a clickable item row, or a toolbar layout. Every constructor stores its arguments
 * in the same shared fields, so a field's meaning depends on kind. invoke casts the fields back
 * and calls the matching composable with the Composer it receives. The key passed on is built from
 * option or, for the search screen, from a fixed value.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import tv.quasalia.android.CrossSearchActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CrossSearchAction implements Function2 {
    public final Object first;
    public final Object second;
    public final SystemVersion third;
    public final boolean flag;
    public final Function0 fourth;
    public final Object seventh;
    public final Object sixth;
    public final Object fifth;
    public final int option;
    public final int kind;

    /**
     * For kind 0, option holds titleResId, fourth holds the search action, and fifth, sixth and
     * seventh hold the navigate-back, navigate-profile and query-update functions.
     */
    public CrossSearchAction(CrossSearchActivity activity, DragEvent2 inputState, boolean showCloseButton, int titleResId, SystemVersion modifier, Function1 onNavigateBack, Function1 onNavigateProfile, Function0 onSearch, Function1 onUpdateQuery, int title) {
        this.kind = 0;
        this.first = activity;
        this.second = inputState;
        this.flag = showCloseButton;
        this.option = titleResId;
        this.third = modifier;
        this.fifth = onNavigateBack;
        this.sixth = onNavigateProfile;
        this.fourth = onSearch;
        this.seventh = onUpdateQuery;
    }

    public CrossSearchAction(String titleRaw, RowStyle theme, SystemVersion modifier, boolean showBackButton, Function0 onBackClick, ComposableBlock topBar, ComposableBlock actions, Function3 content, int titleResId) {
        this.kind = 1;
        this.first = titleRaw;
        this.second = theme;
        this.third = modifier;
        this.flag = showBackButton;
        this.fourth = onBackClick;
        this.fifth = topBar;
        this.sixth = actions;
        this.seventh = content;
        this.option = titleResId;
    }

    /**
     * Kind 2 puts the avatar icon in fifth and the two extra actions in sixth and seventh, in the
     * order ToolbarLayout reads them back.
     */
    public CrossSearchAction(ToolbarState toolbarState, ToolbarIcon leadingIcon, ToolbarIcon avatarIcon, SystemVersion modifier, Function0 onLeadingIconClick, Function0 onAvatarIconClick, Function0 onAvatarLoading, boolean showBadge, int titleResId) {
        this.kind = 2;
        this.first = toolbarState;
        this.second = leadingIcon;
        this.fifth = avatarIcon;
        this.third = modifier;
        this.fourth = onLeadingIconClick;
        this.sixth = onAvatarIconClick;
        this.seventh = onAvatarLoading;
        this.flag = showBadge;
        this.option = titleResId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // The search screen receives option as its title argument and a key built from the
            // fixed 3073. The other two kinds pass option | 1 as the key.
            case 0:
                int mode = CrossSearchActivity.DEFAULT_MODE;
                ((CrossSearchActivity) this.first).SearchScreen((DragEvent2) this.second, this.flag, this.option, this.third, (Function1) this.fifth, (Function1) this.sixth, this.fourth, (Function1) this.seventh, (Composer) composer, ColorResolver.composerKey(3073));
                return Unit.INSTANCE;
            case 1:
                // option | 1 sets the lowest bit before composerKey converts the value, so option
                // 4 becomes 5 and option 5 stays 5.
                ViewUtils2.ClickableItemRow((String) this.first, (RowStyle) this.second, this.third, this.flag, this.fourth, (ComposableBlock) this.fifth, (ComposableBlock) this.sixth, (Function3) this.seventh, (Composer) composer, ColorResolver.composerKey(this.option | 1));
                return Unit.INSTANCE;
            default:
                SharedComposeUtils.ToolbarLayout((ToolbarState) this.first, (ToolbarIcon) this.second, (ToolbarIcon) this.fifth, this.third, this.fourth, (Function0) this.sixth, (Function0) this.seventh, this.flag, (Composer) composer, ColorResolver.composerKey(this.option | 1));
                return Unit.INSTANCE;
        }
    }
}
