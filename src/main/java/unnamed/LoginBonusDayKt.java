/*
 * Draws the scheduled login-bonus UI by calling Compose's Composer directly. DayPager collects
 * dayPagerState.state as Compose state and passes the current value to DayDialog, which shows a
 * dialog only when claimedState is true. DayCard and DayRange each emit a box node holding a
 * DayTitle pill and a tappable rounded Surface whose content comes from a remembered lambda.
 * DayBadge draws a count and a label as one styled text. Every function follows the same steps:
 * open a restart group, build dirty change flags, skip when nothing changed, then register a
 * restart lambda that re-invokes it with the same arguments.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Arrays;

import tv.quasalia.service.data.ScheduledLoginBonus;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.font.FontWeight;

public abstract class LoginBonusDayKt {
    /**
     * Shows count at size 12 followed by the present_login_bonus string at size 7. Both sizes are
     * converted through dpToSp with the current density, and both parts sit in one full-width row.
     */
    public static final void DayBadge(ScheduledLoginBonus.ScheduledLoginDays day, int count, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1291112911);
        // If the caller already supplied day's change bits ((changed & 6) != 0), they are kept.
        // Otherwise day's ordinal is checked here, adding 4 if it changed and 2 if not. count adds
        // 32 or 16 in the same way.
        int dirty = ((changed & 6) == 0 ? (composerImpl.changed(day.ordinal()) ? 4 : 2) | changed : changed)
                | (composerImpl.changed(count) ? 32 : 16);
        // (dirty & 0x13) equals 18 only when both parameters report unchanged (2 | 16) and bit 0
        // is clear. Example: day changed and count unchanged gives 4 | 16 = 20, and 20 & 19 = 16,
        // so the body runs.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long textColor;
            // Each branch gets its own replace group with a distinct key, so the group layout
            // stays apart when day switches between DAY_7 and another day. The DAY_7 group is
            // empty but still opened and closed.
            if (day == ScheduledLoginBonus.ScheduledLoginDays.DAY_7) {
                composerImpl.startReplaceGroup(2112729936);
                composerImpl.endReplaceGroup();
                textColor = ColorValue.highlight;
            } else {
                composerImpl.startReplaceGroup(2112771321);
                textColor = ColorResolver.colorResource(R.color.normal, composerImpl);
                composerImpl.endReplaceGroup();
            }
            Alignment.Vertical verticalAlignment = Alignments.rowContent;
            Arrangement.HorizontalOrVertical arrangement = Arrangements.center;
            Modifier rowModifier = UiBuilders.padding(UiBuilders.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 0.0F, 0.0F, 4.0F, 7);
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 54);
            // Folds the 64-bit composite key hash into an int for SetCompositionKey.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            Function0 constructor = ComposeNodeKeys.Constructor;
            // When inserting, a new layout node is built from Constructor. Otherwise the existing
            // node is reused. The setters below then apply the measure policy, locals, key, init
            // block and modifier, and endNode must close this node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetMeasurePolicy, rowPolicy);
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetLocalMap, currentLocalMap);
            ImageResourceLoader.updateInt(composerImpl, hashCode, ComposeNodeKeys.SetCompositionKey);
            ImageResourceLoader.updateBlock(composerImpl, ComposeNodeKeys.InitComposer);
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetModifier, modifier);
            composerImpl.startReplaceGroup(1989477770);
            // One AnnotatedString carries two spans with different sizes, so count and label
            // render in a single text call.
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            ProvidableCompositionLocal localDensity = LocalsKt.LOCAL_DENSITY;
            long countSize = MagnifierParams.dpToSp((Density) composerImpl.consume(localDensity), 12.0F);
            FontWeight weight = PaddingSpec.Default;
            int countStyle = builder.pushStyle(new SpanStyleSpec(textColor, countSize, weight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528).toSpanStyle());
            // pop runs in finally, so the builder's style stack stays balanced even if append
            // throws, and the label style is pushed onto the base style.
            try {
                builder.append(String.valueOf(count));
            } finally {
                builder.pop(countStyle);
            }
            // The label's resource lookup sits in a nested replace group. It must be closed before
            // the outer group opened above.
            composerImpl.startReplaceGroup(1989488668);
            long labelSize = MagnifierParams.dpToSp((Density) composerImpl.consume(localDensity), 7.0F);
            int labelStyle = builder.pushStyle(new SpanStyleSpec(textColor, labelSize, weight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528).toSpanStyle());
            try {
                builder.append(StringResources.stringResource(R.string.present_login_bonus, composerImpl));
            } finally {
                builder.pop(labelStyle);
            }
            composerImpl.endReplaceGroup();
            AnnotatedString annotatedString = builder.toAnnotatedString();
            composerImpl.endReplaceGroup();
            // The text is emitted only after both replace groups are closed, still inside the row
            // node.
            LifecycleVisibilityNotifier3.annotatedText(annotatedString, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 0, 524286);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, DayBadgeUpdate re-invokes this function with the same day,
        // count and changed.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new DayBadgeUpdate(day, count, changed));
        }
    }

    // Renders the card of the last day (DAY_7), highlighted when it is the given day.
    public static final void DayCard(ScheduledLoginBonus.ScheduledLoginDays day, int count, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-86034811);
        // Unlike DayBadge and DayTitle, day's change bits are always recomputed here and ORed into
        // changed.
        int dirty = (composerImpl.changed(day.ordinal()) ? 4 : 2) | changed | (composerImpl.changed(count) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The title, tap action and Surface content all use DAY_7. day is used only for the
            // dirty check and the title's selected flag.
            ScheduledLoginBonus.ScheduledLoginDays dAY7 = ScheduledLoginBonus.ScheduledLoginDays.DAY_7;
            MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxContent, false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, emptyModifier);
            Function0 constructor = ComposeNodeKeys.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetMeasurePolicy, measurePolicy);
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetLocalMap, currentLocalMap);
            ImageResourceLoader.updateInt(composerImpl, hashCode, ComposeNodeKeys.SetCompositionKey);
            ImageResourceLoader.updateBlock(composerImpl, ComposeNodeKeys.InitComposer);
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetModifier, modifier);
            // The title is placed in the box before the Surface, on an unmodified Modifier scaled
            // by 2.
            DayTitle(dAY7, dAY7 == day, ModifierScale.scaleBy(emptyModifier, 2.0F), composerImpl, 390);
            LabelColor labelColor = LabelColorFactory.create(ColorValue.cardBackground, composerImpl);
            RoundedCornerShape shape = LayoutFactory.rounded(4.0F);
            // The Surface content is a lambda remembered under a fixed key that wraps
            // DayCardContent for DAY_7 and count. The tap target captures DAY_7 in an
            // IndexedLambda.
            ComposeHelpers.Surface(ModifierFactory.tapTarget(emptyModifier, new IndexedLambda(dAY7, 19)), shape, labelColor, null, ComposeHelpers.rememberLambda(555924861, new DayCardContent(dAY7, count, 1), composerImpl), composerImpl, 196608, 24);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new LoginBonusDayKt2(day, count, changed));
        }
    }

    public static final void DayDialog(ScheduledLoginBonusUiState scheduledLoginBonusUiState, Function0 onDismiss, Function0 onConfirm, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1515042313);
        int dirty = (composerImpl.changedInstance(scheduledLoginBonusUiState) ? 4 : 2) | changed
                | (composerImpl.changedInstance(onDismiss) ? 32 : 16) | (composerImpl.changedInstance(onConfirm) ? 256 : 128);
        // 0x93 covers bit 0 and the low change bit of each of the three parameters. It equals 146
        // (2 | 16 | 128) only when all three report unchanged.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // claimedState must hold a non-null Boolean because it is unboxed here. When it is
            // false, nothing is drawn. The restart group is closed early, a restart lambda is
            // registered, and the function returns, so the shared endRestartGroup below is not
            // reached.
            if (!(Boolean) ((MutableState) scheduledLoginBonusUiState.claimedState).getValue()) {
                ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.updateScope(new ScreenContentLambda(scheduledLoginBonusUiState, onDismiss, onConfirm, changed, 0));
                    return;
                }
                return;
            }
            // dirty >> 3 & 0xe moves onDismiss's change bits (16, 32, 64) into the first-parameter
            // positions (2, 4, 8) for showComposeDialog. Example: onDismiss changed sets 32, and
            // 32 >> 3 = 4.
            ComposeMedalUiUtils.showComposeDialog(onDismiss, LoginBonusDayNames.dialogProperties(4, true, false), ComposeHelpers.rememberLambda(-1922313586, new ScreenContentLambda(onDismiss, scheduledLoginBonusUiState, onConfirm), composerImpl), composerImpl, dirty >> 3 & 0xe | 0x1b0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope2 = composerImpl.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            scopeUpdateScope2.updateScope(new ScreenContentLambda(scheduledLoginBonusUiState, onDismiss, onConfirm, changed, 2));
        }
    }

    public static final void DayPager(LoginBonusPages dayPagerState, Function0 onDismiss, Function0 onConfirm, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-825240491);
        int dirty = (composerImpl.changedInstance(dayPagerState) ? 4 : 2) | changed
                | (composerImpl.changedInstance(onDismiss) ? 32 : 16) | (composerImpl.changedInstance(onConfirm) ? 256 : 128);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // dayPagerState.state is collected with an empty coroutine context, and its current
            // value goes straight to DayDialog. dirty & 0x3f0 forwards only the onDismiss and
            // onConfirm change bits, which sit at the same positions in DayDialog. It clears the
            // first parameter's bits because the collected value is a different object from
            // dayPagerState.
            DayDialog((ScheduledLoginBonusUiState) SnapshotStateKt.collectAsState(dayPagerState.state, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue(), onDismiss, onConfirm, composerImpl, dirty & 0x3f0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new DayPagerRestart(dayPagerState, onDismiss, onConfirm));
        }
    }

    /**
     * Draws the card for day. Its title is selected when day equals day2, and its content is told
     * whether day comes before day2.
     */
    public static final void DayRange(ScheduledLoginBonus.ScheduledLoginDays day, ScheduledLoginBonus.ScheduledLoginDays day2, int count, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1432895167);
        int dirty = (composerImpl.changed(day.ordinal()) ? 4 : 2) | changed
                | (composerImpl.changed(day2.ordinal()) ? 32 : 16) | (composerImpl.changed(count) ? 256 : 128);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxContent, false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, emptyModifier);
            Function0 constructor = ComposeNodeKeys.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetMeasurePolicy, measurePolicy);
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetLocalMap, currentLocalMap);
            ImageResourceLoader.updateInt(composerImpl, hashCode, ComposeNodeKeys.SetCompositionKey);
            ImageResourceLoader.updateBlock(composerImpl, ComposeNodeKeys.InitComposer);
            ImageResourceLoader.updateValue(composerImpl, ComposeNodeKeys.SetModifier, modifier);
            // dirty & 0xe forwards day's change bits, so DayTitle's (changed & 6) test uses them
            // instead of checking day again.
            DayTitle(day, day == day2, ModifierScale.scaleBy(emptyModifier, 2.0F), composerImpl, dirty & 0xe | 0x180);
            // Enum compareTo orders by ordinal. For example, day at ordinal 1 and day2 at ordinal
            // 4 give passed = true, while equal or later days give false.
            boolean passed = day.compareTo(day2) < 0;
            LabelColor labelColor = LabelColorFactory.create(ColorValue.cardBackground, composerImpl);
            RoundedCornerShape shape = LayoutFactory.rounded(4.0F);
            // ScheduledLoginDayIcon receives day, passed and count as the Surface content,
            // remembered under a fixed key. The tap target captures day.
            ComposeHelpers.Surface(ModifierFactory.tapTarget(emptyModifier, new IndexedLambda(day, 19)), shape, labelColor, null, ComposeHelpers.rememberLambda(14326199, new ScheduledLoginDayIcon(day, passed, count), composerImpl), composerImpl, 196608, 24);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new DispatchLambda4(day, day2, count, changed));
        }
    }

    public static final void DayTitle(ScheduledLoginBonus.ScheduledLoginDays day, boolean selected, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1225652154);
        int dirty = ((changed & 6) == 0 ? (composerImpl.changed(day.ordinal()) ? 4 : 2) | changed : changed)
                | (composerImpl.changed(selected) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The shown number is ordinal + 1, so the first constant displays 1. The
            // nth_loginbonus resource is used as the format pattern with that single argument.
            String strFormat = String.format(StringResources.stringResource(R.string.nth_loginbonus, composerImpl),
                    Arrays.copyOf(new Object[]{Integer.valueOf(day.ordinal() + 1)}, 1));
            ProvidableCompositionLocal localDensity = LocalsKt.LOCAL_DENSITY;
            long sp = MagnifierParams.dpToSp((Density) composerImpl.consume(localDensity), 9.0F);
            FontWeight weight = PaddingSpec.Default;
            long textColor = ColorValue.highlight;
            long sp2 = MagnifierParams.dpToSp((Density) composerImpl.consume(localDensity), 13.0F);
            FontFamilyHolder fontFamilyHolder = new FontFamilyHolder(FontFamilyList.Default, 0, 0);
            TextLayoutInput style = new TextLayoutInput(textColor, sp, weight, 0L, null, 3, sp2, null, fontFamilyHolder, 15564792);
            // A fixed width of 39 and height of 13 are added after whatever the caller's modifier
            // already holds, such as the scale by 2 from DayCard and DayRange.
            Modifier sizedModifier = UiBuilders.height(UiBuilders.width(modifier, 39.0F), 13.0F);
            long background;
            // selected picks R.color.new_coral_20 as the background, and otherwise R.color.normal.
            // Each lookup sits in its own replace group with a distinct key.
            if (selected) {
                composerImpl.startReplaceGroup(1887112512);
                background = ColorResolver.colorResource(R.color.new_coral_20, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1887189950);
                background = ColorResolver.colorResource(R.color.normal, composerImpl);
                composerImpl.endReplaceGroup();
            }
            // The background modifier is applied on top of the sized modifier, so the rounded
            // colour fills exactly the 39 by 13 box.
            LifecycleVisibilityNotifier3.text(strFormat, ObjectCleanupHelper.background(sizedModifier, background, LayoutFactory.roundedPercent(50)), 0L, 0L, null, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, style,
                    composerImpl, 0, 0, 130044);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new DayTitleUpdate(day, selected, modifier, changed));
        }
    }
}
