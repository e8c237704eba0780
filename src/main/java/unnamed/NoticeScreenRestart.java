package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tv.quasalia.service.data.notice.NoticeCategoryNode;

/**
 * The restarts of NoticeScreens' composables: each composes its function again with the arguments it was called
 * with. NoticeScreenRestart serves NoticeScreen (kind 0) and NoticeContent (kind 1), which take the same arguments.
 */
public final class NoticeScreenRestart implements Function2<Composer, Integer, Unit> {
    private final NoticeLoadState state;
    private final LazyListState listState;
    private final LazyPagingItems items;
    private final Duration duration;
    private final Function0 onRetry;
    private final Function1 onSelectNotice;
    private final Function0 onLoadMoreNotices;
    private final Function0 onBackClick;
    private final Function1 onTabSelected;
    private final Function1 onStickySelected;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public NoticeScreenRestart(NoticeLoadState state, LazyListState listState, LazyPagingItems items, Duration duration, Function0 onRetry, Function1 onSelectNotice, Function0 onLoadMoreNotices, Function0 onBackClick, Function1 onTabSelected, Function1 onStickySelected, Modifier modifier, int changed, int kind) {
        this.state = state;
        this.listState = listState;
        this.items = items;
        this.duration = duration;
        this.onRetry = onRetry;
        this.onSelectNotice = onSelectNotice;
        this.onLoadMoreNotices = onLoadMoreNotices;
        this.onBackClick = onBackClick;
        this.onTabSelected = onTabSelected;
        this.onStickySelected = onStickySelected;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 0) {
            NoticeScreens.NoticeScreen(state, listState, items, duration, onRetry, onSelectNotice, onLoadMoreNotices, onBackClick, onTabSelected, onStickySelected, modifier, composer, flags);
        } else {
            NoticeScreens.NoticeContent(state, listState, items, duration, onRetry, onSelectNotice, onLoadMoreNotices, onBackClick, onTabSelected, onStickySelected, modifier, composer, flags);
        }
        return Unit.INSTANCE;
    }
}

/** The restart of NoticeScreens.NoticeCategoryList. */
final class NoticeCategoryListRestart implements Function2<Composer, Integer, Unit> {
    private final int categoryIndex;
    private final List categories;
    private final List notices;
    private final Map categoryIds;
    private final NoticeCategoryNode selectedNode;
    private final Function0 onBackClick;
    private final Function1 onSelectNode;
    private final Modifier modifier;
    private final int changed;

    NoticeCategoryListRestart(int categoryIndex, List categories, List notices, Map categoryIds, NoticeCategoryNode selectedNode, Function0 onBackClick, Function1 onSelectNode, Modifier modifier, int changed) {
        this.categoryIndex = categoryIndex;
        this.categories = categories;
        this.notices = notices;
        this.categoryIds = categoryIds;
        this.selectedNode = selectedNode;
        this.onBackClick = onBackClick;
        this.onSelectNode = onSelectNode;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        NoticeScreens.NoticeCategoryList(categoryIndex, categories, notices, categoryIds, selectedNode, onBackClick, onSelectNode, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** The restart of NoticeScreens.NoticeDetail. */
final class NoticeDetailRestart implements Function2<Composer, Integer, Unit> {
    private final boolean expand;
    private final boolean showPagination;
    private final boolean isLatestEntry;
    private final LazyListState listState;
    private final LazyPagingItems items;
    private final Duration remainingTime;
    private final Function1 onPageChanged;
    private final Function0 onRetry;
    private final Function0 onBackClick;
    private final Function1 onTabSelected;
    private final Function1 onStickySelected;
    private final Modifier modifier;
    private final WindowInsets insets;
    private final int changed;

    NoticeDetailRestart(boolean expand, boolean showPagination, boolean isLatestEntry, LazyListState listState, LazyPagingItems items, Duration remainingTime, Function1 onPageChanged, Function0 onRetry, Function0 onBackClick, Function1 onTabSelected, Function1 onStickySelected, Modifier modifier, WindowInsets insets, int changed) {
        this.expand = expand;
        this.showPagination = showPagination;
        this.isLatestEntry = isLatestEntry;
        this.listState = listState;
        this.items = items;
        this.remainingTime = remainingTime;
        this.onPageChanged = onPageChanged;
        this.onRetry = onRetry;
        this.onBackClick = onBackClick;
        this.onTabSelected = onTabSelected;
        this.onStickySelected = onStickySelected;
        this.modifier = modifier;
        this.insets = insets;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        NoticeScreens.NoticeDetail(expand, showPagination, isLatestEntry, listState, items, remainingTime, onPageChanged, onRetry, onBackClick, onTabSelected, onStickySelected, modifier, insets, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** The restart of NoticeScreens.NoticeFooter (two changed words). */
final class NoticeFooterRestart implements Function2<Composer, Integer, Unit> {
    private final boolean isLatestEntry;
    private final boolean expand;
    private final LazyListState listState;
    private final LazyPagingItems items;
    private final Duration remainingTime;
    private final Function0 onPageChanged;
    private final Function1 onTabSelected;
    private final Function1 onStickySelected;
    private final Function0 onBackClick;
    private final Modifier modifier;
    private final WindowInsets insets;
    private final int changed;
    private final int changed1;

    NoticeFooterRestart(boolean isLatestEntry, boolean expand, LazyListState listState, LazyPagingItems items, Duration remainingTime, Function0 onPageChanged, Function1 onTabSelected, Function1 onStickySelected, Function0 onBackClick, Modifier modifier, WindowInsets insets, int changed, int changed1) {
        this.isLatestEntry = isLatestEntry;
        this.expand = expand;
        this.listState = listState;
        this.items = items;
        this.remainingTime = remainingTime;
        this.onPageChanged = onPageChanged;
        this.onTabSelected = onTabSelected;
        this.onStickySelected = onStickySelected;
        this.onBackClick = onBackClick;
        this.modifier = modifier;
        this.insets = insets;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        NoticeScreens.NoticeFooter(isLatestEntry, expand, listState, items, remainingTime, onPageChanged, onTabSelected, onStickySelected, onBackClick, modifier, insets, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
