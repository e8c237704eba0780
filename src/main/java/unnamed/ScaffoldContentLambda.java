package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

import tv.quasalia.service.data.notice.NoticeCategoryNode;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

/**
 * One class holds two lambdas, chosen by kind. Kind 0 draws the notice category list; kind 1
 * measures and places the scaffold slots. Field names fit neither use exactly; the casts in invoke
 * give each field's type per kind.
 */
public final class ScaffoldContentLambda implements Function2 {
    public final int kind;
    public final int fabPosition;
    public final Object insets;
    public final Object topBarSlot;
    public final Object snackbarSlot;
    public final Object fabSlot;
    public final kotlin.Function bottomBarSlot;
    public final Object contentSlot;
    public final Object mainContentSlot;

    public ScaffoldContentLambda(int i, List list, List list2, Map map, NoticeCategoryNode noticeCategoryNode, Function0 function0, Function1 function1, Modifier modifier2, int i2) {
        this.kind = 0;
        this.fabPosition = i;
        this.insets = list;
        this.topBarSlot = list2;
        this.snackbarSlot = map;
        this.fabSlot = noticeCategoryNode;
        this.bottomBarSlot = function0;
        this.contentSlot = function1;
        this.mainContentSlot = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.mainContentSlot;
        Object obj4 = this.contentSlot;
        Object obj5 = this.bottomBarSlot;
        Object obj6 = this.fabSlot;
        Object obj7 = this.snackbarSlot;
        Object obj8 = this.topBarSlot;
        Object obj9 = this.insets;
        switch (i) {
            case 0:
                List list = (List) obj9;
                List list2 = (List) obj8;
                Map map = (Map) obj7;
                NoticeCategoryNode noticeCategoryNode = (NoticeCategoryNode) obj6;
                Function0 function0 = (Function0) obj5;
                Function1 function1 = (Function1) obj4;
                Modifier modifier2 = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ColorResolver.toChangedFlags(1);
                NoticeScreens.NoticeCategoryList(this.fabPosition, list, list2, map, noticeCategoryNode, function0, function1, modifier2, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                IntrinsicSizeMeasurer intrinsicSizeMeasurer = (IntrinsicSizeMeasurer) obj9;
                Function2 topBar = (Function2) obj8;
                Function2 snackbar = (Function2) obj7;
                Function2 fab = (Function2) obj6;
                Function2 bottomBar = (Function2) obj5;
                InsetsHolder insetsHolder = (InsetsHolder) obj4;
                Function2 mainContent = (Function2) obj3;
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) obj;
                ConstraintUtils constraints = (ConstraintUtils) obj2;
                int layoutWidth = ConstraintUtils.maxWidth(constraints.value);
                int layoutHeight = ConstraintUtils.maxHeight(constraints.value);
                long looseConstraints = ConstraintUtils.copy(constraints.value, 0, 0, 0, 0, 10);
                // All three insets are taken from intrinsicSizeMeasurer. Left and right use the
                // current layout direction; bottom does not.
                int leftInset = intrinsicSizeMeasurer.minIntrinsicHeightAt(scope, scope.getLayoutDirection());
                int rightInset = intrinsicSizeMeasurer.minIntrinsicWidthAt(scope, scope.getLayoutDirection());
                int bottomInset = intrinsicSizeMeasurer.minIntrinsicHeight(scope);
                boolean bottomBarEmpty = true;
                LinePoint topBarPlaceable = ((PlaybackSource) CollectionUtils.firstItem(scope.subcompose(LayoutRegion.TopBar, topBar))).getItemAt(looseConstraints);
                PlaybackSource snackbarMeasurable = (PlaybackSource) CollectionUtils.firstItem(scope.subcompose(LayoutRegion.Snackbar, snackbar));
                // The snackbar and FAB get the loose constraints shrunk by the insets. For
                // example, left 10, right 20 and bottom 30 give offsets of -30 horizontally and
                // -30 vertically.
                int horizontalOffset = -leftInset - rightInset;
                int verticalOffset = -bottomInset;
                LinePoint snackbarPlaceable = snackbarMeasurable.getItemAt(ConstraintsFactory.offset(horizontalOffset, verticalOffset, looseConstraints));
                LinePoint fabPlaceable = ((PlaybackSource) CollectionUtils.firstItem(scope.subcompose(LayoutRegion.Fab, fab))).getItemAt(ConstraintsFactory.offset(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fabPlaceable.width;
                int fabPosition = this.fabPosition;
                FloatingButtonPlacement fabPlacement;
                // A FAB measured at 0x0 counts as absent. It gets no placement, and the snackbar
                // then sits above the bottom bar or the inset.
                if (fabWidth == 0 && fabPlaceable.height == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.height;
                    LayoutDirection ltr = LayoutDirection.Ltr;
                    int fabLeft;
                    // fabPosition 0 puts the FAB 16 from the start edge and 2 or 3 put it 16 from
                    // the end edge; in RTL start is on the right. Any other value centers it
                    // between the insets: width 400, FAB 56 and zero insets give (400-56)/2 = 172.
                    if (fabPosition == 0) {
                        if (scope.getLayoutDirection() == ltr) {
                            fabLeft = scope.roundToPx(16.0F) + leftInset;
                        } else {
                            fabLeft = layoutWidth - scope.roundToPx(16.0F) - fabWidth - rightInset;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
                    } else if (scope.getLayoutDirection() != ltr) {
                        fabLeft = scope.roundToPx(16.0F) + leftInset;
                    } else {
                        fabLeft = layoutWidth - scope.roundToPx(16.0F) - fabWidth - rightInset;
                    }
                    fabPlacement = new FloatingButtonPlacement(fabLeft, fabHeight, 2);
                }
                LinePoint bottomBarPlaceable = ((PlaybackSource) CollectionUtils.firstItem(scope.subcompose(LayoutRegion.BottomBar, bottomBar))).getItemAt(looseConstraints);
                int snackbarOffset = 0;
                // A bottom bar measured at 0x0 counts as absent.
                if (bottomBarPlaceable.width != 0 || bottomBarPlaceable.height != 0) {
                    bottomBarEmpty = false;
                }
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int placementHeight = fabPlacement.height;
                    int offset;
                    int spacing;
                    // With a bottom bar and fabPosition other than 3, the FAB sits 16 above the
                    // bar. Otherwise it sits 16 plus its height above the bottom inset. For
                    // example, bar 80, FAB 56 and 16 rounding to 32 px give 168.
                    if (!bottomBarEmpty && fabPosition != 3) {
                        offset = bottomBarPlaceable.height + placementHeight;
                        spacing = scope.roundToPx(16.0F);
                    } else {
                        offset = scope.roundToPx(16.0F) + placementHeight;
                        spacing = intrinsicSizeMeasurer.minIntrinsicHeight(scope);
                    }
                    fabOffsetFromBottom = spacing + offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbarPlaceable.height;
                // A zero-height snackbar leaves its offset at 0. Otherwise it stacks above the
                // FAB, else the bottom bar, else the bottom inset: height 48 over a FAB offset of
                // 168 gives 216.
                if (snackbarHeight != 0) {
                    int bottomOffset;
                    if (fabOffsetFromBottom != null) {
                        bottomOffset = fabOffsetFromBottom;
                    } else if (!bottomBarEmpty) {
                        bottomOffset = bottomBarPlaceable.height;
                    } else {
                        bottomOffset = intrinsicSizeMeasurer.minIntrinsicHeight(scope);
                    }
                    snackbarOffset = snackbarHeight + bottomOffset;
                }
                InsetsPaddingValues paddingValues = new InsetsPaddingValues(intrinsicSizeMeasurer, scope);
                // A measured top or bottom bar replaces the matching inset padding with its own
                // height.
                float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? paddingValues.topPadding() : scope.toDp(topBarPlaceable.height);
                float bottomPadding = bottomBarEmpty ? paddingValues.bottomPadding() : scope.toDp(bottomBarPlaceable.height);
                float endPadding = UiBuilders.endPadding(paddingValues, scope.getLayoutDirection());
                float startPadding = UiBuilders.startPadding(paddingValues, scope.getLayoutDirection());
                PaddingInsets padding = new PaddingInsets(endPadding, topPadding, startPadding, bottomPadding);
                ((MutableState) insetsHolder.state).setValue(padding);
                LinePoint mainContentPlaceable = ((PlaybackSource) CollectionUtils.firstItem(scope.subcompose(LayoutRegion.MainContent, mainContent))).getItemAt(looseConstraints);
                BaselineRowPlacer placer = new BaselineRowPlacer(mainContentPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, intrinsicSizeMeasurer, scope, layoutHeight, snackbarOffset, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
                // The layout always takes the full max width and height; placer positions every
                // slot.
                return scope.layout(layoutWidth, layoutHeight, kotlin.collections.MapsKt.emptyMap(), placer);
        }
    }

    public ScaffoldContentLambda(IntrinsicSizeMeasurer intrinsicSizeMeasurer, Function2 topBar, Function2 snackbar, Function2 fab, int i, Function2 bottomBar, InsetsHolder insetsHolder, Function2 mainContent) {
        this.kind = 1;
        this.insets = intrinsicSizeMeasurer;
        this.topBarSlot = topBar;
        this.snackbarSlot = snackbar;
        this.fabSlot = fab;
        this.fabPosition = i;
        this.bottomBarSlot = bottomBar;
        this.contentSlot = insetsHolder;
        this.mainContentSlot = mainContent;
    }
}
