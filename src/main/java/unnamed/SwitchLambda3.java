/*
 * Bundles thirty lambda bodies with three arguments each into one class: cases 0 to 28 and a
 * default. The integer given at construction picks which body runs. invoke casts its three untyped
 * arguments to the types the chosen branch expects and returns that branch's result. Branches 0
 * and 1 are layout measure blocks that shrink a measured child by an inset scaled by density.
 * Branches 2 to 4 compute a Modifier or String inside a composer group, and the rest return Unit
 * after possibly emitting UI. Most composable branches derive change flags from the incoming int,
 * ask ComposerImpl.shouldExecute whether to run, and otherwise call skipToGroupEnd.
 */
package unnamed;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Map;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.layout.MeasureScope;

/**
 * Instances differ only in $switch_field, so two instances built with the same index behave
 * identically for the same arguments.
 */
public final class SwitchLambda3 implements ThreeArgLambda {

    // Selects which of the bundled lambda bodies runs in invoke.
    public final int $switch_field;

    /**
     * Any int is accepted, and values outside 0 to 28, including negatives, select the default
     * BoxWithConstraints branch.
     */
    public SwitchLambda3(int i) {
        this.$switch_field = i;
    }

    /**
     * Each argument is cast to a type specific to the branch, so a caller passing the wrong
     * combination for the chosen index gets a ClassCastException at the cast, before any composer
     * call. Branches 0 and 1 return a layout result, 2 a Modifier, 3 and 4 a String, and all
     * others Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$switch_field;
        // An empty map passed as the alignment-line map to MeasureScope.layout in branches 0 and
        // 1, so those layouts report no alignment lines.
        Map composerSource = EmptyMap.INSTANCE;
        // Modifier.Companion is the empty starting point that branches chain padding, size, border
        // and box modifiers onto.
        Modifier borderThickness = Modifier.Companion;
        // Stays 2 for the whole call. It is OR-ed into the change flags when an argument compares
        // unchanged, and passed as a plain argument in branch 14.
        int $dirty = 2;
        Unit unit = Unit.INSTANCE;
        // $force starts true and is cleared by branches whose flag test allows skipping. $force2
        // starts false and is set by branches whose test demands execution. Each composable branch
        // passes exactly one of the two to shouldExecute, and both are reset on every call because
        // they are locals.
        boolean $force = true;
        boolean $force2 = false;
        switch (i) {
            case 0:
                MeasureScope density = (MeasureScope) obj;
                PlaybackSource hierarchyInfo = (PlaybackSource) obj2;
                ConstraintUtils listOfRectsValue = (ConstraintUtils) obj3;
                // roundToPx converts 10 dp to whole pixels with the current density. At density
                // 2.0 this is 20 px, and the doubled value 40 is the total inset.
                int currentOffsetDp = density.roundToPx(10.0f);
                long currentheight = listOfRectsValue.value;
                int currentOffsetDp1 = currentOffsetDp * 2;
                // The child is measured with constraints that createConstraints builds from the
                // doubled inset, zero and the incoming packed constraints value. Here the inset
                // goes in the first position; branch 1 puts it in the second.
                LinePoint pointElement = hierarchyInfo.getItemAt(ConstraintsFactory.createConstraints(currentOffsetDp1, 0, currentheight));
                int startEndPadding = pointElement.height;
                // Reported width is the child's width minus the doubled inset, and the height is
                // kept. A 200 px wide child with a 40 px inset gives a layout 160 wide. The
                // placement block receives the single inset, the literal 1 and the child.
                return density.layout(pointElement.width - currentOffsetDp1, startEndPadding, composerSource, new PlacementBlock2(currentOffsetDp, 1, pointElement));
            case 1:
                MeasureScope density2 = (MeasureScope) obj;
                PlaybackSource hierarchyInfo2 = (PlaybackSource) obj2;
                ConstraintUtils listOfRectsValue2 = (ConstraintUtils) obj3;
                int currentOffsetDp2 = density2.roundToPx(10.0f);
                long currentheight2 = listOfRectsValue2.value;
                int currentOffsetDp12 = currentOffsetDp2 * 2;
                // Mirror of branch 0 on the other axis: the doubled inset is the second argument
                // to createConstraints and is subtracted from the height, while the width is kept.
                // The placement block gets 0 instead of 1.
                LinePoint placeable = hierarchyInfo2.getItemAt(ConstraintsFactory.createConstraints(0, currentOffsetDp12, currentheight2));
                int startEndPadding2 = placeable.height;
                return density2.layout(placeable.width, startEndPadding2 - currentOffsetDp12, composerSource, new PlacementBlock2(currentOffsetDp2, 0, placeable));
            case 2:
                Modifier this_composed = (Modifier) obj;
                Composer $composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                ComposerImpl $composer$iv$iv2 = (ComposerImpl) $composer;
                // Opens a group under a fixed integer key so the remembered value below sits in a
                // stable slot across recompositions.
                $composer$iv$iv2.startRestartGroup(-2126899193);
                // consume reads the current LocalTextSelectionColors, so the result follows
                // whatever selection colors an ancestor provides.
                TextSelectionColors item = (TextSelectionColors) $composer$iv$iv2.consume(TextSelectionColorsKt.getLocalTextSelectionColors());
                long onAccent = item.handleColor;
                // changed compares the handle color with the one recorded in the previous
                // composition. The ValueSupplier is rebuilt and stored only when the color differs
                // or when the slot holds the DEFAULT_POOL marker instead of a stored value.
                boolean xor = $composer$iv$iv2.changed(onAccent);
                Object objValue2 = $composer$iv$iv2.rememberedValue();
                if (xor || objValue2 == ComposeDefaults.DEFAULT_POOL) {
                    objValue2 = new ValueSupplier(onAccent, 0);
                    $composer$iv$iv2.updateRememberedValue(objValue2);
                }
                // The remembered lambda is applied to an empty Modifier, and the result is
                // appended after the receiver with then, so modifiers already in the receiver
                // chain stay first.
                Modifier borderModifier = this_composed.then(FanclubChatController.applyModifier(borderThickness, (OneArgLambda) objValue2));
                $composer$iv$iv2.endReplaceGroup();
                return borderModifier;
            case 3:
                float this_remember = ((Float) obj).floatValue();
                Composer $composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                ComposerImpl $composer$iv$iv3 = (ComposerImpl) $composer2;
                $composer$iv$iv3.startRestartGroup(-1621931585);
                // String.valueOf gives Java's decimal form of the float: 1.5f becomes "1.5" and 2f
                // becomes "2.0".
                String string0 = String.valueOf(this_remember);
                $composer$iv$iv3.endReplaceGroup();
                return string0;
            case 4:
                StringResource it = (StringResource) obj;
                Composer
                        composer5 = (Composer) obj2;
                ((Integer) obj3).intValue();
                // getClass on the argument acts as a null check: a null argument throws
                // NullPointerException here, before any group is opened. The other branches use
                // the same call on their receivers.
                it.getClass();
                ComposerImpl strResourceLoader = (ComposerImpl) composer5;
                strResourceLoader.startRestartGroup(497504975);
                // The text comes from the resource id carried by the argument, looked up inside
                // this branch's group.
                String string = NoticeUiKt.stringResource(it.resId, strResourceLoader);
                strResourceLoader.endReplaceGroup();
                return string;
            case 5:
                ColumnScope this_ComposableSingletons$1$12 = (ColumnScope) obj;
                Composer $composer4 = (Composer) obj2;
                int $changed$iv3 = (Integer) obj3;
                this_ComposableSingletons$1$12.getClass();
                // Mask 17 keeps bits 0 and 4. Only the value 16 (bit 4 set, bit 0 clear) leaves
                // $force2 false so shouldExecute may skip. Incoming 16 permits skipping, while 0
                // or 17 forces execution.
                if (($changed$iv3 & 17) != 16) {
                    $force2 = true;
                }
                ComposerImpl it2 = (ComposerImpl) $composer4;
                // shouldExecute receives the force flag and bit 0 of the incoming flags. When it
                // returns false, skipToGroupEnd lets the composer keep this group's previous
                // output.
                if (it2.shouldExecute($force2, ($changed$iv3 & 1) & 1)) {
                    // Apart from the text and composer, every argument is a zero or null
                    // placeholder. The final integer differs between calls that pass a text style
                    // (131070) and calls that do not (262142).
                    ThemedComponents.ThemedLabel(NoticeUiKt.stringResource(2131953552, it2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it2, 0, 0, 262142);
                } else {
                    it2.skipToGroupEnd();
                }
                return unit;
            case 6:
                ColumnScope this_BanUserAlertDialog$lambda$14$2 = (ColumnScope) obj;
                Composer $composer3 = (Composer) obj2;
                int $changed$iv2 = (Integer) obj3;
                this_BanUserAlertDialog$lambda$14$2.getClass();
                if (($changed$iv2 & 17) != 16) {
                    $force2 = true;
                }
                ComposerImpl it3 = (ComposerImpl) $composer3;
                if (it3.shouldExecute($force2, ($changed$iv2 & 1) & 1)) {
                    // Same body as branch 5 with a different string id. Branches 6, 10 and 17 all
                    // use this same id.
                    ThemedComponents.ThemedLabel(NoticeUiKt.stringResource(2131952010, it3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it3, 0, 0, 262142);
                } else {
                    it3.skipToGroupEnd();
                }
                return unit;
            case 7:
                Function2 theme = (Function2) obj;
                Composer $composer5 = (Composer) obj2;
                int $changed$iv4 = (Integer) obj3;
                // When bits 1 and 2 (mask 6) are zero, the caller gave no change information for
                // the argument, so it is compared here. The result is 4 if changedInstance reports
                // a different instance, otherwise 2.
                if (($changed$iv4 & 6) == 0) {
                    $changed$iv4 |= ((ComposerImpl) $composer5).changedInstance(theme) ? 4 : $dirty;
                }
                // Mask 19 keeps bits 0, 1 and 4, and exactly 18 clears $force. With incoming 16
                // and an unchanged instance, the flags become 18 and 18 & 19 = 18, so skipping is
                // allowed. With incoming 0 and a new instance the flags are 4, and $force stays
                // true.
                if (($changed$iv4 & 19) == 18) {
                    $force = false;
                }
                ComposerImpl it4 = (ComposerImpl) $composer5;
                if (it4.shouldExecute($force, ($changed$iv4 & 1) & 1)) {
                    // Only bits 1 to 3 (mask 14) are forwarded, so the nested call sees the
                    // argument's change state and none of the other bits. Branch 8 repeats this
                    // body under another name.
                    theme.invoke(it4, $changed$iv4 & 14);
                } else {
                    it4.skipToGroupEnd();
                }
                return unit;
            case 8:
                Function2 content = (Function2) obj;
                Composer $composer6 = (Composer) obj2;
                int $changed$iv5 = (Integer) obj3;
                if (($changed$iv5 & 6) == 0) {
                    $changed$iv5 |= ((ComposerImpl) $composer6).changedInstance(content) ? 4 : $dirty;
                }
                if (($changed$iv5 & 19) == 18) {
                    $force = false;
                }
                ComposerImpl it5 = (ComposerImpl) $composer6;
                if (it5.shouldExecute($force, ($changed$iv5 & 1) & 1)) {
                    content.invoke(it5, $changed$iv5 & 14);
                } else {
                    it5.skipToGroupEnd();
                }
                return unit;
            case 9:
                ColumnScope this_ComposableSingletons$11$12 = (ColumnScope) obj;
                Composer $composer7 = (Composer) obj2;
                int $changed$iv6 = (Integer) obj3;
                this_ComposableSingletons$11$12.getClass();
                if (($changed$iv6 & 17) != 16) {
                    $force2 = true;
                }
                ComposerImpl it6 = (ComposerImpl) $composer7;
                if (it6.shouldExecute($force2, ($changed$iv6 & 1) & 1)) {
                    ThemedComponents.ThemedLabel(NoticeUiKt.stringResource(2131951947, it6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it6, 0, 0, 262142);
                } else {
                    it6.skipToGroupEnd();
                }
                return unit;
            case 10:
                ColumnScope this_BooleanModeInfoDialog$lambda$11$2 = (ColumnScope) obj;
                Composer $composer8 = (Composer) obj2;
                int $changed$iv7 = (Integer) obj3;
                this_BooleanModeInfoDialog$lambda$11$2.getClass();
                if (($changed$iv7 & 17) != 16) {
                    $force2 = true;
                }
                ComposerImpl it7 = (ComposerImpl) $composer8;
                if (it7.shouldExecute($force2, ($changed$iv7 & 1) & 1)) {
                    ThemedComponents.ThemedLabel(NoticeUiKt.stringResource(2131952010, it7), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it7, 0, 0, 262142);
                } else {
                    it7.skipToGroupEnd();
                }
                return unit;
            case 11:
                ColumnScope this_noAccount$lambda$0 = (ColumnScope) obj;
                Composer $composer9 = (Composer) obj2;
                int $changed$iv8 = (Integer) obj3;
                this_noAccount$lambda$0.getClass();
                if (($changed$iv8 & 17) != 16) {
                    $force2 = true;
                }
                ComposerImpl it8 = (ComposerImpl) $composer9;
                if (it8.shouldExecute($force2, ($changed$iv8 & 1) & 1)) {
                    // Draws an image from a resource id with a paddingUniform 32 modifier, then a
                    // label that, unlike the other label branches, receives
                    // EventFlowUtils.textStyle.
                    AttemptRunner.image(ImageResourceLoader.painterResource(2131231793, it8, 6), null, UiBuilders.paddingUniform(borderThickness, 32.0f), null, null, 0.0f, null, it8, 440, 120);
                    ThemedComponents.ThemedLabel(NoticeUiKt.stringResource(2131952038, it8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, EventFlowUtils.textStyle(it8), it8, 0, 0, 131070);
                } else {
                    it8.skipToGroupEnd();
                }
                return unit;
            case 12:
                ViewModelHolder2 this_UserAvatar$lambda$13 = (ViewModelHolder2) obj;
                Composer $composer10 = (Composer) obj2;
                int $changed$iv9 = (Integer) obj3;
                this_UserAvatar$lambda$13.getClass();
                // This test starts from $force true and clears it, unlike the ColumnScope
                // branches. The outcome is the same: only 16 under mask 17 permits skipping.
                if (($changed$iv9 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl it9 = (ComposerImpl) $composer10;
                if (it9.shouldExecute($force, ($changed$iv9 & 1) & 1)) {
                    // Chains paddingUniform 24, a border of width 3 with a 50 percent shape, then
                    // a box modifier with ColorValue.defaultColor and the same shape. The box is
                    // emitted with flags 0.
                    DoubleOpKt.box(ObjectCleanupHelper.boxModifier(ActivityHelper.withBorder(UiBuilders.paddingUniform(borderThickness, 24.0f), 3.0f, LayoutFactory.percentShape(50), 0L, 0L, 28), ColorValue.defaultColor, LayoutFactory.percentShape(50)), it9, 0);
                } else {
                    it9.skipToGroupEnd();
                }
                return unit;
            case 13:
                String moduleTitle = (String) obj;
                Composer $composer11 = (Composer) obj2;
                int $changed$iv10 = (Integer) obj3;
                moduleTitle.getClass();
                if (($changed$iv10 & 6) == 0) {
                    // changed compares the string by equality, unlike changedInstance in branches
                    // 7 and 8, which compares identity.
                    $changed$iv10 |= ((ComposerImpl) $composer11).changed(moduleTitle) ? 4 : $dirty;
                }
                if (($changed$iv10 & 19) == 18) {
                    $force = false;
                }
                ComposerImpl $composer$iv$iv4 = (ComposerImpl) $composer11;
                if ($composer$iv$iv4.shouldExecute($force, ($changed$iv10 & 1) & 1)) {
                    ComposeMedalUiUtils.SectionTitle(moduleTitle, null, $composer$iv$iv4, $changed$iv10 & 14);
                } else {
                    $composer$iv$iv4.skipToGroupEnd();
                }
                return unit;
            case 14:
                String it10 = (String) obj;
                Composer composer21 = (Composer) obj2;
                int $changed$iv11 = (Integer) obj3;
                it10.getClass();
                if (($changed$iv11 & 6) == 0) {
                    // Uses the literal 2 where other branches use $dirty; the value is the same.
                    $changed$iv11 |= ((ComposerImpl) composer21).changed(it10) ? 4 : 2;
                }
                if (($changed$iv11 & 19) == 18) {
                    $force = false;
                }
                ComposerImpl $composer$iv$iv5 = (ComposerImpl) composer21;
                if ($composer$iv$iv5.shouldExecute($force, ($changed$iv11 & 1) & 1)) {
                    // LabelText receives the forwarded flags first and the string last, with
                    // $dirty (2) as the second argument.
                    ComposeMedalUiUtils.LabelText($changed$iv11 & 14, $dirty, $composer$iv$iv5, null, it10);
                } else {
                    $composer$iv$iv5.skipToGroupEnd();
                }
                return unit;
            case 15:
                long labelText = ((Long) obj).longValue();
                Composer $composer12 = (Composer) obj2;
                int $changed$iv12 = (Integer) obj3;
                if (($changed$iv12 & 6) == 0) {
                    // The long overload of changed compares the primitive value recorded in the
                    // previous composition. Branch 19 applies the same logic before calling
                    // Constants2.coloredText.
                    $changed$iv12 |= ((ComposerImpl) $composer12).changed(labelText) ? 4 : $dirty;
                }
                if (($changed$iv12 & 19) == 18) {
                    $force = false;
                }
                ComposerImpl $composer$iv$iv6 = (ComposerImpl) $composer12;
                if ($composer$iv$iv6.shouldExecute($force, ($changed$iv12 & 1) & 1)) {
                    ComposeMedalUiUtils.AmountRow(labelText, null, $composer$iv$iv6, $changed$iv12 & 14);
                } else {
                    $composer$iv$iv6.skipToGroupEnd();
                }
                return unit;
            case 16:
                ColumnScope it11 = (ColumnScope) obj;
                Composer $composer13 = (Composer) obj2;
                int $changed$iv13 = (Integer) obj3;
                it11.getClass();
                if (($changed$iv13 & 17) != 16) {
                    $force2 = true;
                }
                ComposerImpl it12 = (ComposerImpl) $composer13;
                if (it12.shouldExecute($force2, ($changed$iv13 & 1) & 1)) {
                    ThemedComponents.ThemedLabel(NoticeUiKt.stringResource(2131953366, it12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it12, 0, 0, 262142);
                } else {
                    it12.skipToGroupEnd();
                }
                return unit;
            case 17:
                ColumnScope it13 = (ColumnScope) obj;
                Composer $composer14 = (Composer) obj2;
                int $changed$iv14 = (Integer) obj3;
                it13.getClass();
                if (($changed$iv14 & 17) != 16) {
                    $force2 = true;
                }
                ComposerImpl it14 = (ComposerImpl) $composer14;
                if (it14.shouldExecute($force2, ($changed$iv14 & 1) & 1)) {
                    ThemedComponents.ThemedLabel(NoticeUiKt.stringResource(2131952010, it14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it14, 0, 0, 262142);
                } else {
                    it14.skipToGroupEnd();
                }
                return unit;
            case 18:
                SpacerScope it15 = (SpacerScope) obj;
                Composer $composer15 = (Composer) obj2;
                int $changed$iv15 = (Integer) obj3;
                if (($changed$iv15 & 6) == 0) {
                    // The receiver scope itself is tracked as a parameter here because its
                    // alignment field is read when building the modifier below.
                    $changed$iv15 |= ((ComposerImpl) $composer15).changed(it15) ? 4 : $dirty;
                }
                if (($changed$iv15 & 19) == 18) {
                    $force = false;
                }
                ComposerImpl it16 = (ComposerImpl) $composer15;
                if (it16.shouldExecute($force, ($changed$iv15 & 1) & 1)) {
                    // Chains withDefaultPadding with Spacing.large, fillWidth 1.0 and squareSize
                    // Spacing.small. Then it adds a box modifier carrying the scope's alignment
                    // and AppContainer.appColor.
                    DoubleOpKt.box(ObjectCleanupHelper.boxModifier(UiBuilders.squareSize(UiBuilders.fillWidth(UiBuilders.withDefaultPadding(borderThickness, 0.0f, Spacing.large, 1), 1.0f), Spacing.small), it15.alignment, AppContainer.appColor), it16, 0);
                } else {
                    it16.skipToGroupEnd();
                }
                return unit;
            case 19:
                long coloredBadgeEnabled = ((Long) obj).longValue();
                Composer $composer16 = (Composer) obj2;
                int $changed$iv16 = (Integer) obj3;
                if (($changed$iv16 & 6) == 0) {
                    $changed$iv16 |= ((ComposerImpl) $composer16).changed(coloredBadgeEnabled) ? 4 : $dirty;
                }
                if (($changed$iv16 & 19) == 18) {
                    $force = false;
                }
                ComposerImpl $composer$iv$iv7 = (ComposerImpl) $composer16;
                if ($composer$iv$iv7.shouldExecute($force, ($changed$iv16 & 1) & 1)) {
                    Constants2.coloredText(coloredBadgeEnabled, null, $composer$iv$iv7, $changed$iv16 & 14);
                } else {
                    $composer$iv$iv7.skipToGroupEnd();
                }
                return unit;
            case 20:
                LazyItemScopeImpl $this$listItem$lambda$1 = (LazyItemScopeImpl) obj;
                Composer $composer17 = (Composer) obj2;
                int $changed$iv17 = (Integer) obj3;
                $this$listItem$lambda$1.getClass();
                // Branches 20 to 25 use the LazyItemScopeImpl only for the null check. Their skip
                // decision depends on the incoming flags alone.
                if (($changed$iv17 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl it17 = (ComposerImpl) $composer17;
                if (it17.shouldExecute($force, ($changed$iv17 & 1) & 1)) {
                    FilterModalSheet.LoadingAnimation(null, 0.0f, ColorResolver.colorResource(2131100893, it17), it17, 0, 3);
                } else {
                    it17.skipToGroupEnd();
                }
                return unit;
            case 21:
                LazyItemScopeImpl $this$LoadingAnimation$lambda$0 = (LazyItemScopeImpl) obj;
                Composer $composer18 = (Composer) obj2;
                int $changed$iv18 = (Integer) obj3;
                $this$LoadingAnimation$lambda$0.getClass();
                if (($changed$iv18 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl it18 = (ComposerImpl) $composer18;
                if (it18.shouldExecute($force, ($changed$iv18 & 1) & 1)) {
                    // Branches 21, 22, 24 and 25 differ only in the squareSize value passed to the
                    // spacer: 16, 6, 8 and 16.
                    NoOpAction.spacer(it18, UiBuilders.squareSize(borderThickness, 16.0f));
                } else {
                    it18.skipToGroupEnd();
                }
                return unit;
            case 22:
                LazyItemScopeImpl $this$CountdownProgressIndicator$lambda$2 = (LazyItemScopeImpl) obj;
                Composer $composer19 = (Composer) obj2;
                int $changed$iv19 = (Integer) obj3;
                $this$CountdownProgressIndicator$lambda$2.getClass();
                if (($changed$iv19 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl it19 = (ComposerImpl) $composer19;
                if (it19.shouldExecute($force, ($changed$iv19 & 1) & 1)) {
                    NoOpAction.spacer(it19, UiBuilders.squareSize(borderThickness, 6.0f));
                } else {
                    it19.skipToGroupEnd();
                }
                return unit;
            case 23:
                LazyItemScopeImpl $this$listItem$lambda$2 = (LazyItemScopeImpl) obj;
                Composer $composer20 = (Composer) obj2;
                int $changed$iv20 = (Integer) obj3;
                $this$listItem$lambda$2.getClass();
                if (($changed$iv20 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl it20 = (ComposerImpl) $composer20;
                if (it20.shouldExecute($force, ($changed$iv20 & 1) & 1)) {
                    // withOptionalPadding receives 15, 5, 0 and 10 with 4 as the final integer,
                    // and the empty-message content is rendered with flags 6.
                    ComposeUiUtils.RenderEmptyMessage(UiBuilders.withOptionalPadding(borderThickness, 15.0f, 5.0f, 0.0f, 10.0f, 4), it20, 6);
                } else {
                    it20.skipToGroupEnd();
                }
                return unit;
            case 24:
                LazyItemScopeImpl this_kickFanClubMemberDialog$lambda$25$2 = (LazyItemScopeImpl) obj;
                Composer $composer21 = (Composer) obj2;
                int $changed$iv21 = (Integer) obj3;
                this_kickFanClubMemberDialog$lambda$25$2.getClass();
                if (($changed$iv21 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl it21 = (ComposerImpl) $composer21;
                if (it21.shouldExecute($force, ($changed$iv21 & 1) & 1)) {
                    NoOpAction.spacer(it21, UiBuilders.squareSize(borderThickness, 8.0f));
                } else {
                    it21.skipToGroupEnd();
                }
                return unit;
            case 25:
                LazyItemScopeImpl this_kickTaskConfirmDialog$lambda$29$2 = (LazyItemScopeImpl) obj;
                Composer $composer22 = (Composer) obj2;
                int $changed$iv22 = (Integer) obj3;
                this_kickTaskConfirmDialog$lambda$29$2.getClass();
                if (($changed$iv22 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl it22 = (ComposerImpl) $composer22;
                if (it22.shouldExecute($force, ($changed$iv22 & 1) & 1)) {
                    NoOpAction.spacer(it22, UiBuilders.squareSize(borderThickness, 16.0f));
                } else {
                    it22.skipToGroupEnd();
                }
                return unit;
            case 26:
                String stringResource = (String) obj;
                Composer $composer23 = (Composer) obj2;
                int $changed$iv23 = (Integer) obj3;
                stringResource.getClass();
                if (($changed$iv23 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl it23 = (ComposerImpl) $composer23;
                if (!it23.shouldExecute($force, ($changed$iv23 & 1) & 1)) {
                    it23.skipToGroupEnd();
                }
                return unit;
            case 27:
                String it24 = (String) obj;
                Composer composer24 = (Composer) obj2;
                int $changed$iv24 = (Integer) obj3;
                it24.getClass();
                if (($changed$iv24 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl $composer$iv$iv8 = (ComposerImpl) composer24;
                if ($composer$iv$iv8.shouldExecute($force, ($changed$iv24 & 1) & 1)) {
                    // Draws a fixed image resource, passing the painter and composer with null or
                    // zero for the remaining arguments.
                    AttemptRunner.image(ImageResourceLoader.painterResource(2131231932, $composer$iv$iv8, 6), null, null, null, null, 0.0f, null, $composer$iv$iv8, 56, 124);
                } else {
                    $composer$iv$iv8.skipToGroupEnd();
                }
                return unit;
            case 28:
                String it25 = (String) obj;
                Composer composer25 = (Composer) obj2;
                int $changed$iv25 = (Integer) obj3;
                it25.getClass();
                if (($changed$iv25 & 17) == 16) {
                    $force = false;
                }
                ComposerImpl $composer$iv$iv9 = (ComposerImpl) composer25;
                if (!$composer$iv$iv9.shouldExecute($force, ($changed$iv25 & 1) & 1)) {
                    $composer$iv$iv9.skipToGroupEnd();
                }
                return unit;
            default:
                BoxWithConstraintsScope this_BoxWithConstraints = (BoxWithConstraintsScope) obj;
                Composer $composer25 = (Composer) obj2;
                int $changed$iv26 = (Integer) obj3;
                this_BoxWithConstraints.getClass();
                // The BoxWithConstraints scope is compared with changed because its constraints
                // feed the text measurement below.
                if (($changed$iv26 & 6) == 0) {
                    $changed$iv26 |= ((ComposerImpl) $composer25).changed(this_BoxWithConstraints) ? 4 : $dirty;
                }
                // Execution is forced unless the masked flags equal 18, meaning the scope compared
                // unchanged and bit 0 is clear.
                if (($changed$iv26 & 19) != 18) {
                    $force2 = true;
                }
                ComposerImpl $composer$iv$iv10 = (ComposerImpl) $composer25;
                if ($composer$iv$iv10.shouldExecute($force2, ($changed$iv26 & 1) & 1)) {
                    // The text and base style are rebuilt on every execution. They use the string,
                    // a size derived from 8.0f through the local Density, and a color from a
                    // resource id.
                    String str2 = NoticeUiKt.stringResource(2131953125, $composer$iv$iv10);
                    ProvidableCompositionLocal contentColor = LocalsKt.localDensity;
                    Density currentDensity = (Density) $composer$iv$iv10.consume(contentColor);
                    long onAccent2 = MagnifierParams.dpToSp(currentDensity, 8.0f);
                    PaddingSpec unspecified = PaddingSpec.unspecified;
                    long colorResource = ColorResolver.colorResource(2131100522, $composer$iv$iv10);
                    // Only the color, size and spacing spec are supplied, and the remaining
                    // constructor arguments are zeros or nulls.
                    TextLayoutInput $this$BoxWithConstraints$lambda$0 = new TextLayoutInput(colorResource, onAccent2, unspecified, 0L, null, 0, 0L, null, null, 16777208);
                    Payload make = new Payload(str2);
                    // rememberTextMeasurer keeps one measurer across recompositions of this group
                    // instead of creating one per pass.
                    TextMeasurer textMeasurer = ComposeUtils3.rememberTextMeasurer($composer$iv$iv10);
                    // Measurement uses the box's own constraints, so the shrink decision below
                    // reacts to the space the parent actually gives.
                    TextLayoutResult result = TextMeasurerKt.measure(textMeasurer, make, $this$BoxWithConstraints$lambda$0, 1, this_BoxWithConstraints.constraints, null, null, null, 1964);
                    long layoutResultsize = result.size;
                    TextOverflowInfo textOverflowwidth = result.overflow;
                    // The size long packs width in the upper 32 bits and height in the lower 32.
                    // For width 120 and height 30, shifting right by 32 gives 120 and masking with
                    // 0xFFFFFFFF gives 30.
                    int textWidth = (int) (layoutResultsize >> 32);
                    int textOverflowwidth2 = textOverflowwidth.width;
                    // Use a smaller font size when the text does not fit at the default size
                    if (textWidth < textOverflowwidth2 || textOverflowwidth.didOverflow || (int) (layoutResultsize & 4294967295L) < textOverflowwidth.height) {
                        // Any one of three tests selects the smaller size: measured width below
                        // the overflow record's width, its didOverflow flag, or measured height
                        // below its height. Width 120 against 150 triggers it through the first
                        // test alone.
                        $composer$iv$iv10.startRestartGroup(-901464483);
                        Density currentDensity2 = (Density) $composer$iv$iv10.consume(contentColor);
                        long onAccent3 = MagnifierParams.dpToSp(currentDensity2, 6.0f);
                        // copy replaces only the size with the value derived from 6.0f, keeping
                        // the color and spacing of the base style.
                        TextLayoutInput $this$copy$iv = TextLayoutInput.copy($this$BoxWithConstraints$lambda$0, 0L, onAccent3, null, null, 0L, 0L, null, null, 16777213);
                        $this$BoxWithConstraints$lambda$0 = $this$copy$iv;
                    } else {
                        // Each branch opens a group under its own key, so the composer can tell
                        // which branch ran last time. The shared call below closes whichever group
                        // was opened.
                        $composer$iv$iv10.startRestartGroup(-901463511);
                    }
                    $composer$iv$iv10.endReplaceGroup();
                    // The label always shows the original string, with whichever style the size
                    // check produced.
                    ThemedComponents.ThemedLabel(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, $this$BoxWithConstraints$lambda$0, $composer$iv$iv10, 0, 0, 131070);
                } else {
                    $composer$iv$iv10.skipToGroupEnd();
                }
                return unit;
        }
    }
}
