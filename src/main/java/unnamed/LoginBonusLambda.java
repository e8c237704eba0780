/*
 * Four Compose content lambdas behind one Function3, chosen by kind and all reading the one
 * MutableState given at construction. Kind 0 passes a Boolean state to MathUtils.ToggleSwitch,
 * kind 1 builds a padded scrolling column with a header, one entry per NavItemList.ITEMS element
 * and a trailing clickable spacer, kind 2 lays out a login bonus card from a UiState, and any
 * other kind puts placeholder text in front of a content lambda when an InputFieldState's text is
 * empty. Each branch casts its arguments to a scope or parameter, a Composer and the changed bit
 * mask, decides whether it may skip, and otherwise emits nodes in a strict start, set, children,
 * end order. Each branch returns Unit, except that kind 2 returns null after an unsupported day.
 */
package unnamed;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Arrays;
import java.util.Iterator;

import tv.quasalia.service.data.ScheduledLoginBonus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.foundation.layout.VerticalAlignElement;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.font.FontWeight;

public final class LoginBonusLambda implements Function3 {
    public final int kind;
    public final MutableState state;

    public LoginBonusLambda(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Fixed at construction; the state's value has to be of the type the chosen branch casts
        // it to.
        int kind = this.kind;
        // Compared against rememberedValue to detect that nothing has been remembered yet at this
        // slot.
        Object defaultMarker = ComposeDefaults.EMPTY_MARKER;
        // OR-ed into the changed mask when an argument is found unchanged; 4 is used when it
        // changed.
        int notChanged = 2;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        boolean executeDefault = true;
        switch (kind) {
            case 0: {
                RowScope scope = (RowScope) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();
                // Bit 16 set with bit 1 clear is the only combination that allows skipping: 0x10
                // gives 16 and may skip, while 0x11 gives 17 and always runs. This branch does not
                // probe the scope for changes.
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute refuses, skipToGroupEnd keeps the previous output for this
                // group.
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    boolean checked = (Boolean) state.getValue();
                    Object onToggle = composerImpl.rememberedValue();
                    // The toggle callback is created only the first time and then reused, since it
                    // only wraps the same state object.
                    if (onToggle == defaultMarker) {
                        onToggle = new StateLambda(state, 1);
                        composerImpl.updateRememberedValue(onToggle);
                    }
                    // The current checked value and the remembered callback go to ToggleSwitch;
                    // renderPlaceholder follows it in the row.
                    MathUtils.ToggleSwitch(48, composerImpl, (Function0) onToggle, null, checked);
                    MathUtils.renderPlaceholder(0, 1, composerImpl, null);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                PaddingValues padding = (PaddingValues) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                padding.getClass();
                if ((changed & 6) == 0) {
                    // Mask 6 being zero means the caller gave no change state for padding, so the
                    // composer is asked. For example changed 0x10 with the same padding becomes
                    // 0x12, and 0x12 & 0x13 is 18, so shouldRun is false.
                    changed |= ((ComposerImpl) composer).changed(padding) ? 4 : notChanged;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    Modifier modifier = Modifier.Companion;
                    // Padding is applied first, then full size at fraction 1.0, then vertical
                    // scrolling with a remembered scroll state that starts at 0.
                    Modifier columnModifier = ScrollKt.verticalScroll(
                            UiBuilders.fillSize(UiBuilders.withPaddingValues(modifier, padding), 1.0F),
                            ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
                    Arrangement.Vertical top = Arrangements.TOP;
                    Alignment.Horizontal start = ObjectPool.VERTICAL_ALIGNMENT;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
                    // The composite key hash and local map are read before the node starts so they
                    // describe this call site; both are written onto the node below.
                    int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = FetchHandler.materialize(composerImpl, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
                    // While inserting a new node is built with the constructor, otherwise the node
                    // already at this slot is reused; the setters have to follow before any
                    // children are emitted.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
                    ImageResourceLoader.set(composerImpl, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
                    ImageResourceLoader.set(composerImpl, setLocalMap, localMap);
                    Integer hashValue = hash;
                    Function2 setHash = ComposeNodeKeys.SET_HASH;
                    ImageResourceLoader.setCompositeHash(composerImpl, hashValue, setHash);
                    Function1 nodeCallback = ComposeNodeKeys.NODE_CALLBACK;
                    ComposeHelpers.runCallback(composerImpl, nodeCallback);
                    Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
                    ImageResourceLoader.set(composerImpl, setModifier, materialized);
                    // Header text from a string resource, tinted with a color resource and sized
                    // from 11 through the current LocalDensity.
                    ThemedComponents.ThemedLabel(StringResources_androidKt.stringResource(2131951945, composerImpl, 0),
                            UiBuilders.withOptionalPadding(modifier, 10.0F, 20.0F, 0.0F, 8.0F, 4),
                            ColorResolver.colorResource(2131100522, composerImpl),
                            MagnifierParams.dpToSp((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity()), 11.0F), null,
                            PaddingSpec.DEFAULT, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572912,
                            0, 262056);
                    // Column holding one entry per navigation item
                    MeasurePolicy itemsPolicy = ColumnKt.columnMeasurePolicy(
                            new SpacedArrangement(1.0F, true, KnotComposeFormsKt.SpacingAlign(0)), start, composerImpl, 6);
                    // Read again for the inner column, whose position in the composition differs
                    // from the outer node's.
                    int itemsHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap itemsLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier itemsMaterialized = FetchHandler.materialize(composerImpl, modifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ImageResourceLoader.set(composerImpl, setMeasurePolicy, itemsPolicy);
                    ImageResourceLoader.set(composerImpl, setLocalMap, itemsLocalMap);
                    // Writes the inner column's hash and then runs the node callback, in the same
                    // order as for the outer column.
                    ImageResourceLoader.setCompositeKeyHash(composerImpl, itemsHash, setHash); ImageResourceLoader.reconcile(composerImpl, nodeCallback);
                    ImageResourceLoader.set(composerImpl, setModifier, itemsMaterialized);
                    // The loop sits in its own replaceable group, so a different number of items
                    // only replaces this group's contents.
                    composerImpl.startReplaceableGroup(-1773419236);
                    Iterator iterator = NavItemList.ITEMS.iterator();
                    while (iterator.hasNext()) {
                        // Items are rendered in the iteration order of NavItemList.ITEMS.
                        NavItemList.renderItem((NavItem) iterator.next(), null, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                    // Closes the inner item column; the endNode further down closes the outer
                    // scrolling column, so the two calls must stay paired with the two
                    // startReusableNode calls.
                    composerImpl.endNode();
                    Modifier spacerModifier = UiBuilders.withOptionalPadding(modifier, 0.0F, 24.0F, 0.0F, 0.0F, 13);
                    boolean stateChanged = composerImpl.changed(state);
                    Object onClick = composerImpl.rememberedValue();
                    // Unlike kind 0, the click callback is rebuilt whenever the composer reports
                    // the state object as changed, as well as on first use.
                    if (stateChanged || onClick == defaultMarker) {
                        onClick = new StateLambda(state, 8);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // The spacer gets 24 of top padding and the remembered click callback.
                    NavItemList.renderSpacer(6, composerImpl, (Function0) onClick, spacerModifier);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();
                // Same probe as kind 1, but applied to the constraints scope, which the card width
                // below depends on.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(scope) ? 4 : notChanged;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                int skipBit = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                    // Badge image depends on the scheduled login day
                    ScheduledLoginBonus.ScheduledLoginDays day = ((UiState) state.getValue()).day;
                    // Filled by the day switch; every handled day assigns it before use.
                    int imageRes;
                    // Days share badges in pairs (1 and 2, 3 and 4, 5 and 6), and day 7 has its
                    // own.
                    switch (day) {
                        case DAY_1:
                        case DAY_2:
                            imageRes = 2131232023;
                            break;
                        case DAY_3:
                        case DAY_4:
                            imageRes = 2131232024;
                            break;
                        case DAY_5:
                        case DAY_6:
                            imageRes = 2131232025;
                            break;
                        case DAY_7:
                            imageRes = 2131232022;
                            break;
                        default:
                            // Any other day goes to
                            // ConfigurableDispatcher.throwUnsupportedOperation; should that
                            // return, the lambda returns null before emitting anything.
                            ConfigurableDispatcher.throwUnsupportedOperation();
                            return null;
                    }
                    // The badge painter is loaded before the layout so the image can be the first
                    // child of the enclosing box.
                    Painter badgePainter = ImageResourceLoader.loadPainter(imageRes, composerImpl, 0);
                    Alignment center = ObjectPool.BOX_ALIGNMENT;
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    Modifier modifier = Modifier.Companion;
                    // A 73 by 73 badge, centered in the box and clipped by
                    // LayoutFactory.roundedCorners with 16 as its first and fourth values.
                    ImageKt.Image(badgePainter, "",
                            ClipKt.clip(UiBuilders.size(boxScope.align(modifier, center), 73.0F),
                                    LayoutFactory.roundedCorners(16.0F, 0.0F, 0.0F, 16.0F, 6)),
                            null, Pools.DEFAULT_SCALE, 0.0F, null, composerImpl, 24632, 104);
                    // Width is the scope's max width minus 73, capped at 263. A max width of 300
                    // gives 227, and 400 gives 263.
                    Modifier cardModifier = UiBuilders.withUniformPadding(ObjectCleanupHelper.background(
                            LoginBonusDayNames.offsetOf(UiBuilders.width(UiBuilders.height(modifier, 73.0F),
                                    Math.min(LoginBonusLambdaNames.maxWidthOf(scope) - 73.0F, 263.0F)), 73.0F, 0.0F),
                            ColorValue.DEFAULT, LayoutFactory.roundedCorners(0.0F, 16.0F, 16.0F, 0.0F, 9)), 12.0F);
                    // The card box centers its children and does not propagate min constraints to
                    // them.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = FetchHandler.materialize(composerImpl, cardModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
                    // Same start, set and end sequence as the nodes in kind 1; this node is the
                    // card, and the count text and the row become its children.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
                    ImageResourceLoader.set(composerImpl, setMeasurePolicy, boxPolicy);
                    Function2 setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
                    ImageResourceLoader.set(composerImpl, setLocalMap, localMap);
                    Integer hashValue = hash;
                    Function2 setHash = ComposeNodeKeys.SET_HASH;
                    ImageResourceLoader.setCompositeHash(composerImpl, hashValue, setHash);
                    Function1 nodeCallback = ComposeNodeKeys.NODE_CALLBACK;
                    ComposeHelpers.runCallback(composerImpl, nodeCallback);
                    Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
                    ImageResourceLoader.set(composerImpl, setModifier, materialized);
                    Modifier countModifier = boxScope.align(modifier, center);
                    // The string resource is formatted with the single count from the state;
                    // Arrays.copyOf only produces the one-element varargs array.
                    String countText = String.format(StringResources_androidKt.stringResource(2131952535, composerImpl, 0),
                            Arrays.copyOf(new Object[]{Integer.valueOf(((UiState) state.getValue()).count)}, 1));
                    ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                    // The density local is kept in a variable so the row label below converts its
                    // size the same way.
                    long countSize = MagnifierParams.dpToSp((Density) composerImpl.consume(localDensity), 17.0F);
                    FontWeight countWeight = PaddingSpec.COMPACT;
                    long countColor = ColorResolver.colorResource(2131100647, composerImpl);
                    ThemedComponents.ThemedLabel(countText, countModifier, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0,
                            new TextLayoutInput(countColor, countSize, countWeight, 0L, null, 0, 0L, null, null,
                                    16777208),
                            composerImpl, 0, 0, 131068);
                    // The row is aligned inside the card through ROW_ALIGNMENT and holds a 24 by
                    // 24 icon followed by a label.
                    Modifier rowModifier = boxScope.align(modifier, ObjectPool.ROW_ALIGNMENT);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.START,
                            ObjectPool.ROW_VERTICAL_ALIGNMENT, composerImpl, 0);
                    int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = FetchHandler.materialize(composerImpl, rowModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ImageResourceLoader.set(composerImpl, setMeasurePolicy, rowPolicy);
                    ImageResourceLoader.set(composerImpl, setLocalMap, rowLocalMap);
                    ImageResourceLoader.setCompositeKeyHash(composerImpl, rowHash, setHash); ImageResourceLoader.reconcile(composerImpl, nodeCallback);
                    ImageResourceLoader.set(composerImpl, setModifier, rowMaterialized);
                    ImageKt.Image(ImageResourceLoader.loadPainter(2131231203, composerImpl, 6), "",
                            UiBuilders.height(UiBuilders.width(modifier, 24.0F), 24.0F), null, null, 0.0F, null,
                            composerImpl, 440, 120);
                    Modifier paddedLabel = UiBuilders.withOptionalPadding(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14);
                    Alignment.Vertical labelAlignment = ObjectPool.TEXT_VERTICAL_ALIGNMENT;
                    // The label gets 4 of start padding and is aligned vertically inside the row
                    // by a VerticalAlignElement.
                    Modifier labelModifier = paddedLabel.then(new VerticalAlignElement(labelAlignment));
                    String labelText = StringResources_androidKt.stringResource(2131952536, composerImpl, 0);
                    long labelSize = MagnifierParams.dpToSp((Density) composerImpl.consume(localDensity), 13.0F);
                    FontWeight labelWeight = PaddingSpec.WIDE;
                    long labelColor = ColorResolver.colorResource(2131100522, composerImpl);
                    ThemedComponents.ThemedLabel(labelText, labelModifier, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 1, 0,
                            new TextLayoutInput(labelColor, labelSize, labelWeight, 0L, null, 3, 0L, null, null,
                                    16744440),
                            composerImpl, 0, 24576, 114684);
                    // The first endNode closes the row and the second closes the card box,
                    // matching the two startReusableNode calls in this branch.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function2 content = (Function2) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                content.getClass();
                // Lambdas are compared by instance here, so only a different content object counts
                // as changed.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changedInstance(content) ? 4 : notChanged;
                }
                // Same rule as the other branches: masked bits equal to 18 may skip, anything else
                // runs.
                boolean shouldRun = (changed & 0x13) == 18 ? false : executeDefault;
                int skipBit = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                    // Placeholder text shown while the input is empty
                    if (((InputFieldState) state.getValue()).fieldValue.getText().length() == 0) {
                        // The empty and non-empty branches open groups with different keys, so
                        // switching between them swaps the group instead of patching it; either
                        // group is closed by the endReplaceGroup after the if.
                        composerImpl.startReplaceableGroup(430188638);
                        composerImpl.startReplaceableGroup(-817404969);
                        // The placeholder is a two-part annotated string: a smaller part with a
                        // baseline shift, a space, then a larger part.
                        AnnotatedString.Builder builder = new AnnotatedString.Builder();
                        composerImpl.startReplaceableGroup(-817403870);
                        ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                        long smallSize = MagnifierParams.dpToSp((Density) composerImpl.consume(localDensity), 16.0F);
                        long smallColor = ColorResolver.colorResource(2131100628, composerImpl);
                        FontWeight weight = PaddingSpec.WIDE;
                        // pushStyle returns an index that pop uses; the finally keeps the
                        // builder's style stack balanced even if stringResource throws. This part
                        // uses size 16 and a 0.25 baseline offset.
                        int smallIndex = builder.pushStyle(new SpanStyleSpec(smallColor, smallSize, weight, null, null,
                                null, null, 0L, new BaselineOffset(0.25F), null, null, 0L, null, null, 65272).toSpanStyle());
                        try {
                            builder.append(StringResources_androidKt.stringResource(2131953649, composerImpl, 0));
                        } finally {
                            builder.pop(smallIndex);
                        }
                        composerImpl.endReplaceGroup();
                        // The space is appended outside both styled spans, so it carries neither
                        // style.
                        builder.append(" ");
                        composerImpl.startReplaceableGroup(-817382927);
                        // The larger part uses size 24 with the same color resource and weight but
                        // no baseline offset.
                        long largeSize = MagnifierParams.dpToSp((Density) composerImpl.consume(localDensity), 24.0F);
                        long largeColor = ColorResolver.colorResource(2131100628, composerImpl);
                        int largeIndex = builder.pushStyle(new SpanStyleSpec(largeColor, largeSize, weight, null, null,
                                null, null, 0L, null, null, null, 0L, null, null, 65528).toSpanStyle());
                        try {
                            builder.append(StringResources_androidKt.stringResource(2131953648, composerImpl, 0));
                        } finally {
                            builder.pop(largeIndex);
                        }
                        composerImpl.endReplaceGroup();
                        // The text is built before its enclosing group closes, and the finished
                        // string goes to ThemedScaffold with TextAlignValue(3).
                        AnnotatedString text = builder.toAnnotatedString();
                        composerImpl.endReplaceGroup();
                        ThemedComponents.ThemedScaffold(text, null, 0L, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false,
                                0, 0, null, null, null, composerImpl, 0, 0, 523262);
                    } else {
                        composerImpl.startReplaceableGroup(417329156);
                    }
                    composerImpl.endReplaceGroup();
                    // Content is composed after the placeholder and gets only its own change bits,
                    // masked with 0xe, from the caller's mask.
                    content.invoke(composerImpl, changed & 0xe);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
