/*
 * Draws a Compose dialog where the user picks one usage option from a list, confirms it, and then
 * sees the applied option, using direct Composer calls throughout. SkipCardDialogHost collects the
 * view model's loadingState and calls SkipCardDialog only while the current value's showDialog
 * flag is true. SkipCardDialog opens a platform Dialog. RenderScreen takes the same state and
 * callbacks and draws the card, choosing a spinner, a retry view, ApplyConfirmation or OptionList.
 * OptionList keeps the chosen option in a remembered MutableState and draws each entry with
 * OptionRow, whose dates come from DateRange or EndDate and end in DateTimeText. Every function
 * opens a restart group, folds parameter comparisons into a bit mask, skips its body when the mask
 * reports no change, and registers a restart lambda with its arguments; those that build layouts
 * emit nodes in strictly nested start and end pairs.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.unit.Density;

/**
 * Holds only static composable functions. Being abstract, it cannot be instantiated, so callers
 * use ScheduleComposables.X and pass a Composer and flag bits.
 */
public abstract class ScheduleComposables {

    // ─── RenderScreen ─────────────────────────────────────────────────────────────

    public static final void RenderScreen(
            SkipCardDialogUiState state,
            Function0 onDismiss,
            Function1 onSelect,
            Function0 onRetry,
            Composer composer,
            int changedFlags
    ) {
        // Draws the dialog card for one SkipCardDialogUiState. getClass throws a
        // NullPointerException for a null state before any group is opened. applySkipCardUiState
        // is read up front; after the loading and error checks, it decides whether the
        // confirmation view or the option list appears.
        state.getClass();
        ApplyState uiState = state.applySkipCardUiState;

        ComposerImpl $composer = (ComposerImpl) composer;
        // This key is paired with endRestartGroup at the bottom, so every branch below must leave
        // its own groups and nodes balanced before reaching that call.
        $composer.startRestartGroup( 233495485);

        // Each parameter owns a three-bit slot: state uses bits 1-3, onDismiss bits 4-6, onSelect
        // bits 7-9 and onRetry bits 10-12. changedInstance writes 4, 32, 256 or 2048 when the
        // reference differs from the one stored last time. It writes 2, 16, 128 or 1024 when the
        // reference is the same. The caller's flags are ORed on top.
        int $changed = (($composer.changedInstance(state) ? 4 : 2)
                | ($composer.changedInstance(onDismiss) ? 32 : 16)
                | ($composer.changedInstance(onSelect) ? 256 : 128)
                | ($composer.changedInstance(onRetry) ? 2048 : 1024))
                | changedFlags;

        // 1171 selects the low bit plus the same-bit of each slot, so the result is 1170 only when
        // all four references are unchanged; skipToGroupEnd then reuses the last output. Example:
        // if only onRetry differs, $changed is 2|16|128|2048 = 2194, and 2194 & 1171 = 146, so the
        // body runs.
        if ($composer.shouldExecute(($changed & 1171) != 1170, $changed & 1)) {
            // ── Background surface card ─────────────────────────────────────────
            Alignment boxAlign = ObjectPool.topStart;
            Modifier base = Modifier.Companion;

            // Outer card: a fixed width of 290, bounds from sizeInDefaults with 0 and 254, then
            // the surface color on a rounded shape of 5. The background comes after the sizing in
            // the chain, so it covers exactly the sized area.
            Modifier surfaceMod = ObjectCleanupHelper.background(
                    SizeModifiers.sizeInDefaults(
                            UiBuilders.width(base, 290.0F),
                            0.0F, 254.0F, 1
                    ),
                    ColorValue.surface,
                    LayoutFactory.roundedShape(5)
            );

            // Padding follows the background in the chain, so the colored area includes the
            // padding and the children are inset by 20, 16, 20 and 24.
            Modifier paddedSurface = UiBuilders.withPaddingAll(
                    surfaceMod, 20.0F, 16.0F, 20.0F, 24.0F
            );

            // A top-start box policy with propagation off. The close button and whichever branch
            // is chosen below are both children of this one box.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlign, false);
            // The 64-bit composite key hash is folded to an int with Long.hashCode. The
            // composition locals are read at the same point, before the node starts.
            int localsHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localsMap = $composer.getCurrentCompositionLocalMap();

            // The node receives this materialized result, not paddedSurface itself.
            Modifier resolvedMod = FetchHandler.materialize(
                    $composer,
                    paddedSurface
            );

            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeKeys.constructor;
            // startReusableNode must be matched by the endNode at the end of this body. On first
            // composition getInserting is true and createNode builds a node from the factory; on
            // later runs useNode takes up the existing node, and the setters below update it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // Setters run in a fixed order: measure policy, composition locals, composite key hash
            // (stored, then applied through applyKeyHash), and finally the modifier. The same four
            // setter functions are reused for every nested node in this method.
            Function2 setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeHelpers.set($composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeNodeKeys.setLocalMap;
            ComposeHelpers.set($composer, setLocalMap, localsMap);
            Integer boxedHash = localsHash;
            Function2 setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposeHelpers.setCompositeHash($composer, boxedHash, setKeyHash);
            Function1 applyKeyHash = ComposeNodeKeys.applyKeyHash;
            ComposeHelpers.runUpdate($composer, applyKeyHash);
            Function2 setModifier = ComposeNodeKeys.setModifier;
            ComposeHelpers.set($composer, setModifier, resolvedMod);

            // The close button is the box's first child, centered by the box scope and sized
            // 13.17. onDismiss's flag bits (slot 1, mask 112) are shifted down 3 into slot 0,
            // because onDismiss is what closeButton compares.
            Alignment centerAlign = ObjectPool.center;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            ComposeHelpers.closeButton($changed >> 3 & 14, 4, 0L, $composer, onDismiss,
                    UiBuilders.size(boxScope.align(base, centerAlign), 13.17F));

            // Branches are tested in this order: loading, isLoadError, a non-null
            // applySkipCardUiState, then the option list. With loading and isLoadError both true,
            // only the spinner is drawn. Each branch opens a replace group with its own key, so
            // switching branches replaces the old slots instead of reading them as the new
            // branch's.
            if (state.loading) {
                $composer.startReplaceGroup(562479731);
                // matchParentSize sizes this inner box from the card after the other children are
                // measured, so the loading content does not change the card's size.
                Modifier fillMod = boxScope.matchParentSize(Modifier.Companion);
                MeasurePolicy loadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlign, false);
                int loadingHash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap loadingLocals = $composer.getCurrentCompositionLocalMap();
                Modifier loadingMod = FetchHandler.materialize($composer, fillMod);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposeHelpers.set($composer, setMeasurePolicy, loadingPolicy);
                ComposeHelpers.set($composer, setLocalMap, loadingLocals);
                // Same node setup as the outer box, except that storing and applying the hash is
                // done in one helper call. The endNode just before endReplaceGroup closes this
                // inner node.
                NodeHelpers.updateKeyHash(loadingHash, $composer, setKeyHash, $composer, applyKeyHash);
                ComposeHelpers.set($composer, setModifier, loadingMod);
                ProgressIndicators.circular(Modifier.Companion, ColorResolver.colorResource(2131099941, $composer), 0.0F, 0L, 0,
                        0.0F, $composer, 0, 61);
                $composer.endNode();
                $composer.endReplaceGroup();
            } else if (state.isLoadError) {
                $composer.startReplaceGroup(562764590);
                // RetryView receives onRetry's bits moved from slot 3 (bits 10-12) down 6 places
                // into slot 1 (mask 112), which matches onRetry's position as RetryView's second
                // argument.
                ErrorViews.RetryView(null, onRetry, false, false, $composer, $changed >> 6 & 112, 13);
                $composer.endReplaceGroup();
            } else if (uiState != null) {
                $composer.startReplaceGroup(562891628);
                Modifier topPadded = UiBuilders.withPaddingDefaults(base, 0.0F, 18.0F, 0.0F, 0.0F, 13);
                // ($changed & 112) == 32 is true only when onDismiss arrived as a different
                // instance. The remembered wrapper is rebuilt then, or on first composition while
                // the slot still holds EMPTY; otherwise the stored wrapper is reused, so
                // ApplyConfirmation keeps seeing the same onConfirm.
                boolean dismissChanged = ($changed & 112) == 32;
                Object dismissAction = $composer.rememberedValue();
                if (dismissChanged || dismissAction == ComposeDefaults.EMPTY) {
                    dismissAction = new InvokeLambda(12, onDismiss);
                    $composer.updateRememberedValue(dismissAction);
                }
                // The wrapper around onDismiss is ApplyConfirmation's onConfirm. Flags 48 set both
                // low bits of the modifier slot. ApplyConfirmation never compares its modifier
                // itself, so this same-bit is what lets its skip test pass when applyState and
                // onConfirm are unchanged.
                ApplyConfirmation(uiState, topPadded, (Function0) dismissAction, $composer, 48);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(563119013);
                // state's slot (mask 14) and onSelect's slot (mask 896) pass straight through, and
                // 48 fills the modifier slot. OptionList trusts any slot its caller filled, so
                // with all three filled it compares none of them itself.
                OptionList(state, UiBuilders.withPaddingDefaults(base, 0.0F, 18.0F, 0.0F, 0.0F, 13), onSelect,
                        $composer, 48 | $changed & 14 | $changed & 896);
                $composer.endReplaceGroup();
            }

            // Closes the outer card box that was opened before the close button.
            $composer.endNode();

        } else {
            // Nothing changed, so the composer jumps past this group and keeps the nodes from the
            // last run.
            $composer.skipToGroupEnd();
        }

        // A returned scope gets a lambda holding the four arguments and the caller's original
        // changedFlags, not the computed $changed, so a rerun of this group compares its arguments
        // afresh.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SkipCardDialogLambda(state, onDismiss, onSelect, onRetry, changedFlags, 2));
        }
    }

    /**
     * Shows a count in a row 174 wide: an icon-and-label group, then a weighted spacer, then
     * prefix, number and suffix texts. count is the only parameter and sits in slot 0, so the skip
     * test is ($changed & 3) != 2. With count unchanged the masked value is 2 and the body is
     * skipped.
     */
    public static final void RemainingCardsRow(int count, Composer composer, int changedFlags) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(195522024);
        int $changed = changedFlags | ($composer.changed(count) ? 4 : 2);
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            Modifier base = Modifier.Companion;
            Modifier rowMod = UiBuilders.width(base, 174.0F);
            Alignment.Vertical centerVertically = ObjectPool.centerVertically;
            // The outer row centers its children both ways. The icon group below is a separate row
            // node nested inside it.
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.center, centerVertically, $composer, 54);
            int rowHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedRowMod = FetchHandler.materialize($composer, rowMod);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeKeys.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeHelpers.set($composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeNodeKeys.setLocalMap;
            ComposeHelpers.set($composer, setLocalMap, rowLocals);
            Integer boxedHash = rowHash;
            Function2 setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposeHelpers.setCompositeHash($composer, boxedHash, setKeyHash);
            Function1 applyKeyHash = ComposeNodeKeys.applyKeyHash;
            ComposeHelpers.runUpdate($composer, applyKeyHash);
            Function2 setModifier = ComposeNodeKeys.setModifier;
            ComposeHelpers.set($composer, setModifier, resolvedRowMod);

            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Inner row, 52 high and centered vertically in the outer row, holding the image and
            // the bold label.
            Modifier iconRowMod = UiBuilders.height(rowScope.align(base, Alignment.Companion.getCenterVertically()), 52.0F);
            MeasurePolicy iconRowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int iconRowHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap iconRowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedIconRowMod = FetchHandler.materialize($composer, iconRowMod);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeHelpers.set($composer, setMeasurePolicy, iconRowPolicy);
            ComposeHelpers.set($composer, setLocalMap, iconRowLocals);
            NodeHelpers.updateKeyHash(iconRowHash, $composer, setKeyHash, $composer, applyKeyHash);
            ComposeHelpers.set($composer, setModifier, resolvedIconRowMod);
            // The image has an empty content description, so accessibility services get no text
            // for it.
            androidx.compose.foundation.ImageKt.Image(ComposeHelpers.painterResource(2131231965, $composer, 6), "", null, null, null, 0.0F, null,
                    $composer, 56, 124);
            String label = StringResources_androidKt.stringResource(2131953742, $composer, 0);
            long labelColor = ColorResolver.colorResource(2131100522, $composer);
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            // Text sizes in this file are written in dp and converted with dpToSp against the
            // Density read from LocalDensity; this label uses 10.
            long labelSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 10.0F);
            FontWeight bold = FontWeight.Companion.getBold();
            TextViews.text(label, UiBuilders.withPaddingDefaults(base, 4.0F, 0.0F, 0.0F, 0.0F, 14), labelColor,
                    labelSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1572912, 0,
                    262056);
            // Ends the inner icon row. The spacer and texts that follow are children of the outer
            // row.
            $composer.endNode();

            // Weight 1 with fill true takes all the width the other children leave, which pushes
            // prefix, count and suffix to the right end of the 174.
            Spacers.spacer($composer, rowScope.weight(base, 1.0F, true));
            String prefix = StringResources_androidKt.stringResource(2131953745, $composer, 0);
            long prefixColor = ColorResolver.colorResource(2131100522, $composer);
            long prefixSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 8.0F);
            TextViews.text(prefix, rowScope.align(base, Alignment.Companion.getCenterVertically()), prefixColor, prefixSize, null, bold, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262056);
            // The count is shown as its decimal string, so 3 becomes "3". It uses size 16, while
            // the prefix and suffix use 8.
            String countText = String.valueOf(count);
            long countColor = ColorResolver.colorResource(2131100522, $composer);
            long countSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 16.0F);
            TextViews.text(countText,
                    rowScope.align(UiBuilders.withPaddingDefaults(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), Alignment.Companion.getCenterVertically()),
                    countColor, countSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer,
                    1572864, 0, 262056);
            String suffix = StringResources_androidKt.stringResource(2131953641, $composer, 0);
            long suffixColor = ColorResolver.colorResource(2131100522, $composer);
            long suffixSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 8.0F);
            TextViews.text(suffix,
                    rowScope.align(UiBuilders.withPaddingDefaults(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), Alignment.Companion.getCenterVertically()),
                    suffixColor, suffixSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer,
                    1572864, 0, 262056);
            // Closes the outer row.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestartLambda(count, changedFlags, 2));
        }
    }

    public static final void ApplyConfirmation(ApplyState applyState, Modifier modifier, Function0 onConfirm,
            Composer composer, int changedFlags) {
        // The three getClass calls throw before the restart group opens if applyState, modifier or
        // onConfirm is null. Only applyState, compared by equality through changed, and onConfirm,
        // compared by instance, are checked here. The modifier slot depends on the caller's flags
        // alone.
        applyState.getClass();
        modifier.getClass();
        onConfirm.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(671085529);
        int $changed = changedFlags | ($composer.changed(applyState) ? 4 : 2)
                | ($composer.changedInstance(onConfirm) ? 256 : 128);
        // 147 covers the low bit and the same-bits of slots 0, 1 and 2. The body is skipped only
        // when applyState and onConfirm are unchanged and the caller has marked the modifier slot,
        // as RenderScreen does with 48.
        if ($composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
            Alignment.Horizontal centerHorizontally = ObjectPool.centerHorizontally;
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.center, centerHorizontally,
                    $composer, 54);
            int columnHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            // The caller's modifier becomes the column node's modifier, so RenderScreen's top
            // padding applies to the whole column.
            Modifier resolvedColumnMod = FetchHandler.materialize($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeKeys.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeHelpers.set($composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeNodeKeys.setLocalMap;
            ComposeHelpers.set($composer, setLocalMap, columnLocals);
            Integer boxedHash = columnHash;
            Function2 setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposeHelpers.setCompositeHash($composer, boxedHash, setKeyHash);
            Function1 applyKeyHash = ComposeNodeKeys.applyKeyHash;
            ComposeHelpers.runUpdate($composer, applyKeyHash);
            Function2 setModifier = ComposeNodeKeys.setModifier;
            ComposeHelpers.set($composer, setModifier, resolvedColumnMod);

            String title = StringResources_androidKt.stringResource(2131953751, $composer, 0);
            long titleColor = ColorResolver.colorResource(2131100522, $composer);
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            TextViews.text(title, null, titleColor, MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 15.0F), null,
                    FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262058);
            String message = StringResources_androidKt.stringResource(2131953744, $composer, 0);
            long messageColor = ColorResolver.colorResource(2131100522, $composer);
            long messageSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 10.0F);
            FontWeight normal = FontWeight.Companion.getNormal();
            Modifier base = Modifier.Companion;
            TextViews.text(message, UiBuilders.withPaddingDefaults(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), messageColor,
                    messageSize, null, normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1572912, 0,
                    262056);

            // Range box: a top padding of 16 comes first, then a rounded background of 8 in a
            // resource color, then symmetric padding of 20 and 12 inside the colored area. The 16
            // stays outside the background because it comes earlier in the chain.
            Modifier rangeBoxMod = UiBuilders.withPaddingSymmetric(
                    ObjectCleanupHelper.background(UiBuilders.withPaddingDefaults(base, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                            ColorResolver.colorResource(2131100896, $composer), LayoutFactory.roundedShape(8)),
                    20.0F, 12.0F);
            MeasurePolicy rangeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.centerStart, false);
            int rangeBoxHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rangeBoxLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedRangeBoxMod = FetchHandler.materialize($composer, rangeBoxMod);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeHelpers.set($composer, setMeasurePolicy, rangeBoxPolicy);
            ComposeHelpers.set($composer, setLocalMap, rangeBoxLocals);
            NodeHelpers.updateKeyHash(rangeBoxHash, $composer, setKeyHash, $composer, applyKeyHash);
            ComposeHelpers.set($composer, setModifier, resolvedRangeBoxMod);
            // selectedOption is used without a check, so a null selectedOption throws here. Its
            // start and end times are epoch seconds, as DateTimeText expects.
            DayOfUseItem selected = applyState.selectedOption;
            DateRange(selected.startTime, selected.endTime, ColorResolver.colorResource(2131100522, $composer),
                    $composer, 0);
            // Closes the range box. The note, count row, spacer and button are further children of
            // the column.
            $composer.endNode();

            String note = StringResources_androidKt.stringResource(2131953749, $composer, 0);
            long noteColor = ColorResolver.colorResource(2131100643, $composer);
            long noteSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 10.0F);
            TextViews.text(note,
                    UiBuilders.withPaddingDefaults(UiBuilders.fillMaxWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13),
                    noteColor, noteSize, null, normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer,
                    1572912, 0, 262056);
            // Flags 0, so RemainingCardsRow compares count itself.
            RemainingCardsRow(applyState.remainingCount, $composer, 0);
            Spacers.spacer($composer, UiBuilders.height(base, 24.0F));
            // The confirm button here is always enabled. onConfirm's bits (slot 2, mask 896) are
            // shifted left 15 into the slot of render's eighth argument, since 896 << 15 =
            // 29360128, which is the mask applied.
            ActionButton.DEFAULT.render(null, StringResources_androidKt.stringResource(2131952163, $composer, 0), 0L, normal,
                    ButtonSize.large, true, null, onConfirm, $composer, $changed << 15 & 29360128 | 100887552, 69);
            // Closes the column.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ObjectRestartLambda(applyState, changedFlags, modifier, onConfirm, 18));
        }
    }

    /**
     * Draws the check image 12 high inside wrapContent. selected chooses between no color filter
     * and the gray TintFilter.
     */
    public static final void SelectionMark(boolean selected, Modifier modifier, Composer composer, int changedFlags) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-872183283);
        int $changed;
        // A slot is compared only when the caller left it at 0; bits the caller set in mask 6
        // (selected) or mask 48 (modifier) are used as given. OptionRow fills only the selected
        // slot, so the modifier is compared here.
        if ((changedFlags & 6) == 0) {
            $changed = ($composer.changed(selected) ? 4 : 2) | changedFlags;
        } else {
            $changed = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            $changed |= $composer.changed(modifier) ? 32 : 16;
        }
        // 19 is the low bit plus the same-bits of slots 0 and 1, so 18 means both parameters are
        // unchanged.
        if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            Painter checkPainter = ComposeHelpers.painterResource(2131231779, $composer, 6);
            androidx.compose.ui.graphics.ColorFilter tint;
            // unselected marks are drawn tinted
            if (!selected) {
                long gray = ColorValue.gray;
                tint = SkipCardDialogPartsKt.TintFilter(gray, 5);
            } else {
                tint = null;
            }
            androidx.compose.foundation.ImageKt.Image(checkPainter, "", SizeModifiers.wrapContent(UiBuilders.height(modifier, 12.0F), null, 1),
                    null, null, 0.0F, tint, $composer, 56, 56);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BooleanModifierLambda(selected, modifier, changedFlags, 4, (byte) 0));
        }
    }

    /**
     * Stacks two DateTimeText rows in a top-aligned, start-aligned column. The start time gets a
     * fixed separator character as its suffix, and the end time gets a suffix from a string
     * resource.
     */
    public static final void DateRange(long startTime, long endTime, long textColor, Composer composer,
            int changedFlags) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1027742873);
        // All three parameters are longs compared by value. Their slots are startTime (14),
        // endTime (112) and textColor (896).
        int $changed = changedFlags | ($composer.changed(startTime) ? 4 : 2)
                | ($composer.changed(endTime) ? 32 : 16) | ($composer.changed(textColor) ? 256 : 128);
        if ($composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, ObjectPool.start,
                    $composer, 0);
            int columnHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedColumnMod = FetchHandler.materialize($composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeKeys.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeHelpers.set($composer, ComposeNodeKeys.setMeasurePolicy, columnPolicy);
            ComposeHelpers.set($composer, ComposeNodeKeys.setLocalMap, columnLocals);
            ComposeHelpers.setCompositeHash($composer, columnHash, ComposeNodeKeys.setCompositeKeyHash);
            ComposeHelpers.runUpdate($composer, ComposeNodeKeys.applyKeyHash);
            ComposeHelpers.set($composer, ComposeNodeKeys.setModifier, resolvedColumnMod);
            // shifted moves every slot down one place, so endTime's bits land in mask 14 and
            // textColor's in mask 112.
            int shifted = $changed >> 3;
            // Start row: startTime keeps its own slot (14), textColor's bits come from shifted &
            // 112, and 384 fills the suffix slot. Because that slot is then non-zero, DateTimeText
            // does not compare the constant separator.
            DateTimeText(startTime, textColor, "\u301c", $composer, $changed & 14 | 384 | shifted & 112);
            // End row: shifted & 126 puts endTime in slot 0 and textColor in slot 1 and leaves the
            // suffix slot at 0, so DateTimeText compares the resource string itself.
            DateTimeText(endTime, textColor, StringResources_androidKt.stringResource(2131953750, $composer, 0), $composer,
                    shifted & 126);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DateRangeLambda(changedFlags, startTime, endTime, textColor));
        }
    }

    /**
     * A single DateTimeText for an end time alone, called from OptionRow. $changed & 126 passes
     * the time and color bits through unchanged, since they already sit in the slots DateTimeText
     * uses. The suffix slot stays 0, so the resource string is compared there.
     */
    public static final void EndDate(long time, long textColor, Composer composer, int changedFlags) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1266970919);
        int $changed = changedFlags | ($composer.changed(time) ? 4 : 2)
                | ($composer.changed(textColor) ? 32 : 16);
        if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            DateTimeText(time, textColor, StringResources_androidKt.stringResource(2131953750, $composer, 0), $composer,
                    $changed & 126);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LongPairLambda(time, textColor, changedFlags, 1));
        }
    }

    /**
     * Renders one timestamp as a row of two texts: a bold date, then a normal-weight line with the
     * time, the zone and the suffix.
     */
    public static final void DateTimeText(long epochSeconds, long textColor, String suffix, Composer composer,
            int changedFlags) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(2111950852);
        int $changed;
        // As in SelectionMark, only the slots the caller left at 0 (masks 6, 48 and 384) are
        // compared here.
        if ((changedFlags & 6) == 0) {
            $changed = ($composer.changed(epochSeconds) ? 4 : 2) | changedFlags;
        } else {
            $changed = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            $changed |= $composer.changed(textColor) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            $changed |= $composer.changed(suffix) ? 256 : 128;
        }
        if ($composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
            // epochSeconds is in seconds and Date takes milliseconds, hence the factor of 1000: an
            // input of 90 becomes 90000 ms.
            Date date = new Date(1000L * epochSeconds);
            // All three formatters use the default locale and the default time zone, so the
            // weekday name, the hour and the zone text follow the device settings. New formatters
            // are created every time the body runs, which happens only when the skip test fails.
            String dateText = new SimpleDateFormat("yyyy.M.d(E)", Locale.getDefault()).format(date);
            // HH gives a two-digit 24-hour clock. The pattern z below gives the short zone name in
            // effect at that instant.
            String timeText = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
            String zoneText = new SimpleDateFormat("z", Locale.getDefault()).format(date);
            Alignment.Vertical centerVertically = ObjectPool.centerVertically;
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int rowHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier resolvedRowMod = FetchHandler.materialize($composer, base);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeKeys.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeHelpers.set($composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
            ComposeHelpers.set($composer, ComposeNodeKeys.setLocalMap, rowLocals);
            ComposeHelpers.setCompositeHash($composer, rowHash, ComposeNodeKeys.setCompositeKeyHash);
            ComposeHelpers.runUpdate($composer, ComposeNodeKeys.applyKeyHash);
            ComposeHelpers.set($composer, ComposeNodeKeys.setModifier, resolvedRowMod);
            dateText.getClass();
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            long dateSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 12.0F);
            FontWeight bold = FontWeight.Companion.getBold();
            // A TextStyling style built with 12 converted to sp, among otherwise zero or null
            // arguments, is given to the date text only.
            androidx.compose.ui.text.TextStyle lineHeightStyle = SkipCardDialogPartsKt.TextStyling(0L, 0L, null, 0L, null, 0,
                    MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 12.0F), null, null, 16646143);
            // textFlags moves textColor's bits from slot 1 (mask 112) up 3 places into slot 2
            // (mask 896), which matches the color's position as the third argument of
            // TextViews.text. Both texts in this row share the result.
            int textFlags = $changed << 3 & 896 | 1572864;
            TextViews.text(dateText, null, textColor, dateSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    lineHeightStyle, $composer, textFlags, 0, 130986);
            // Keeps a gap of 4 between the date and the time.
            Spacers.spacer($composer, UiBuilders.width(base, 4.0F));
            // The time, a space, the zone name and the suffix are combined through
            // ComposeUtils.concat into the second text. On a start row, the suffix is the
            // separator from DateRange.
            TextViews.text(ComposeUtils.concat(new StringBuilder().append(timeText).append(" "), zoneText, suffix),
                    null, textColor, MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 12.0F), null,
                    FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, textFlags, 0, 262058);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LongPairTextLambda(changedFlags, 2, epochSeconds, textColor, suffix));
        }
    }

    /**
     * One option: a row, clickable only when the option is enabled, holding a column with the
     * dates and an optional note, then a weighted spacer, then a box with either the applied label
     * or the SelectionMark. option.getClass throws for null before applied and enabled are read
     * and before the group opens.
     */
    public static final void OptionRow(DayOfUseItem option, boolean selected, Function0 onClick, int index,
            Composer composer, int changedFlags) {
        option.getClass();
        boolean applied = option.applied;
        boolean enabled = option.enabled;
        onClick.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1175719387);
        // Four slots: option (compared by equality) in 14, selected in 112, onClick (compared by
        // instance) in 896 and index in 7168. The 1171 and 1170 test works as in RenderScreen.
        int $changed = changedFlags | ($composer.changed(option) ? 4 : 2) | ($composer.changed(selected) ? 32 : 16)
                | ($composer.changedInstance(onClick) ? 256 : 128) | ($composer.changed(index) ? 2048 : 1024);
        if ($composer.shouldExecute(($changed & 1171) != 1170, $changed & 1)) {
            // The zone test is remembered once in this slot and not checked again on
            // recomposition, so a change of default zone while the row stays composed is not seen.
            // The rememberedValue calls here and below use slots in call order, so their order
            // must not change.
            Object cachedOffsetCheck = $composer.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (cachedOffsetCheck == empty) {
                // 32400000 ms is a raw offset of UTC+9
                cachedOffsetCheck = TimeZone.getDefault().getRawOffset() == 32400000;
                $composer.updateRememberedValue(cachedOffsetCheck);
            }
            boolean isUtcPlusNine = (Boolean) cachedOffsetCheck;
            // Disabled options use a second color resource for all of their date text.
            long textColor = ColorResolver.colorResource(enabled ? 2131100522 : 2131099914, $composer);
            Modifier base = Modifier.Companion;
            Modifier rowMod;
            // Enabled rows take two remembered slots inside their own replace group. The disabled
            // branch opens and closes an empty group with a different key, so the two shapes never
            // share slots.
            if (enabled) {
                $composer.startReplaceGroup(-397503969);
                Object cachedSource = $composer.rememberedValue();
                // The interaction source comes from the slot, or from newInteractionSource when
                // the slot is still EMPTY.
                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (cachedSource == empty
                        ? ComposeUtils.newInteractionSource($composer) : cachedSource);
                SemanticRole role = new SemanticRole(3);
                // onClick's slot is 896, and 256 there means a different instance, which rebuilds
                // the click wrapper.
                boolean clickChanged = ($changed & 896) == 256;
                Object clickAction = $composer.rememberedValue();
                if (clickChanged || clickAction == empty) {
                    clickAction = new InvokeLambda(10, onClick);
                    $composer.updateRememberedValue(clickAction);
                }
                // Only enabled rows get clickable with this interaction source, enabled true and
                // the role. A disabled row keeps the plain base modifier and takes no clicks.
                rowMod = ViewModifiers.clickable(base, false, interactionSource, null, true, role,
                        (Function0) clickAction);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-397253179);
                $composer.endReplaceGroup();
                rowMod = base;
            }
            Alignment.Vertical centerVertically = ObjectPool.centerVertically;
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int rowHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedRowMod = FetchHandler.materialize($composer, rowMod);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeKeys.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeHelpers.set($composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeNodeKeys.setLocalMap;
            ComposeHelpers.set($composer, setLocalMap, rowLocals);
            Integer boxedHash = rowHash;
            Function2 setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposeHelpers.setCompositeHash($composer, boxedHash, setKeyHash);
            Function1 applyKeyHash = ComposeNodeKeys.applyKeyHash;
            ComposeHelpers.runUpdate($composer, applyKeyHash);
            Function2 setModifier = ComposeNodeKeys.setModifier;
            ComposeHelpers.set($composer, setModifier, resolvedRowMod);

            // Inner column holding the dates and, when showNote is set, a bold note under them.
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, ObjectPool.start,
                    $composer, 6);
            int columnHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedColumnMod = FetchHandler.materialize($composer, base);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeHelpers.set($composer, setMeasurePolicy, columnPolicy);
            ComposeHelpers.set($composer, setLocalMap, columnLocals);
            NodeHelpers.updateKeyHash(columnHash, $composer, setKeyHash, $composer, applyKeyHash);
            ComposeHelpers.set($composer, setModifier, resolvedColumnMod);
            // Only the row at index 0, and only on a device whose raw offset matched, shows the
            // end time alone through EndDate. Example: index 1 on such a device still shows the
            // full range.
            if (index == 0 && isUtcPlusNine) {
                $composer.startReplaceGroup(-1605498796);
                EndDate(option.endTime, textColor, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1605317663);
                DateRange(option.startTime, option.endTime, textColor, $composer, 0);
                $composer.endReplaceGroup();
            }
            // Both branches open a replace group that the shared endReplaceGroup after the if
            // closes. The keys differ, so toggling showNote replaces the note's slots.
            if (option.showNote) {
                $composer.startReplaceGroup(-1605050040);
                String note = StringResources_androidKt.stringResource(2131953743, $composer, 0);
                long noteSize = MagnifierParams.dpToSp((Density) $composer.consume(CompositionLocalsKt.getLocalDensity()), 10.0F);
                TextViews.text(note, null, ColorResolver.colorResource(2131100524, $composer), noteSize, null,
                        FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262058);
            } else {
                $composer.startReplaceGroup(-1614516541);
            }
            $composer.endReplaceGroup();
            // Closes the date column. The spacer and the box are further children of the row.
            $composer.endNode();

            // A spacer 15 wide that also carries weight 1 with fill false separates the date
            // column from the trailing box.
            Spacers.spacer($composer, UiBuilders.width(base, 15.0F).then(new LayoutWeightElement(1.0F, false)));
            // A top-start box that stacks its two children at the same place.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.topStart, false);
            int boxHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedBoxMod = FetchHandler.materialize($composer, base);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeHelpers.set($composer, setMeasurePolicy, boxPolicy);
            ComposeHelpers.set($composer, setLocalMap, boxLocals);
            NodeHelpers.updateKeyHash(boxHash, $composer, setKeyHash, $composer, applyKeyHash);
            ComposeHelpers.set($composer, setModifier, resolvedBoxMod);
            // an applied option shows the label in place of the selection mark
            String appliedLabel = StringResources_androidKt.stringResource(2131953741, $composer, 0);
            long labelSize = MagnifierParams.dpToSp((Density) $composer.consume(CompositionLocalsKt.getLocalDensity()), 10.0F);
            FontWeight bold = FontWeight.Companion.getBold();
            long labelColor = ColorResolver.colorResource(2131100522, $composer);
            // Both children are always composed and laid out, and alpha 1 or 0 decides which one
            // is visible. The box therefore keeps the size of the larger child, so the row does
            // not resize when applied changes.
            TextViews.text(appliedLabel, AlphaKt.alpha(base, applied ? 1.0F : 0.0F), labelColor, labelSize, null,
                    bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262056);
            // selected's bits are moved from slot 1 into slot 0 for SelectionMark. The modifier
            // slot stays 0, so SelectionMark compares the alpha modifier itself.
            SelectionMark(selected, AlphaKt.alpha(base, applied ? 0.0F : 1.0F), $composer, $changed >> 3 & 14);
            // These two endNode calls close the trailing box and then the row.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OptionRowLambda(option, selected, onClick, index, changedFlags));
        }
    }

    /**
     * Wraps the card in a platform Dialog. Its slot layout and skip test are the same as
     * RenderScreen's.
     */
    public static final void SkipCardDialog(SkipCardDialogUiState state, Function0 onDismiss, Function1 onSelect,
            Function0 onRetry, Composer composer, int changedFlags) {
        state.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(985255007);
        int $changed = ($composer.changedInstance(state) ? 4 : 2) | changedFlags
                | ($composer.changedInstance(onDismiss) ? 32 : 16)
                | ($composer.changedInstance(onSelect) ? 256 : 128)
                | ($composer.changedInstance(onRetry) ? 2048 : 1024);
        if ($composer.shouldExecute(($changed & 1171) != 1170, $changed & 1)) {
            // Remembered dismiss wrapper around onDismiss, rebuilt only when onDismiss arrives as
            // a different instance or the slot is EMPTY. This wrapper is what the Dialog gets as
            // its dismiss request.
            boolean dismissChanged = ($changed & 112) == 32;
            Object dismissAction = $composer.rememberedValue();
            if (dismissChanged || dismissAction == ComposeDefaults.EMPTY) {
                dismissAction = new InvokeLambda(11, onDismiss);
                $composer.updateRememberedValue(dismissAction);
            }
            // DialogProperties(true, true, false) allows dismissal by back press and by tapping
            // outside, and turns off the platform default width so the card's own width of 290
            // applies. The content is a remembered composable lambda built from the same four
            // arguments.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog((Function0) dismissAction, new androidx.compose.ui.window.DialogProperties(true, true, false),
                    (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(751122550, true, new SkipCardDialogLambda(state, onDismiss, onSelect, onRetry),
                            $composer, 54),
                    $composer, 432, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SkipCardDialogLambda(state, onDismiss, onSelect, onRetry, changedFlags, 1));
        }
    }

    /**
     * Entry point: collects loadingState as a Compose State and shows SkipCardDialog only while
     * the current value's showDialog is true. When it is false, the only thing emitted is an empty
     * replace group.
     */
    public static final void SkipCardDialogHost(SuperfanRankViewModel viewModel, Composer composer,
            int changedFlags) {
        viewModel.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-273763831);
        int $changed = ($composer.changedInstance(viewModel) ? 4 : 2) | changedFlags;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // collectAsState runs with no extra coroutine context. Reading getValue below
            // subscribes this group, so each new value of loadingState recomposes it.
            State uiState = SnapshotStateKt.collectAsState(viewModel.loadingState, EmptyCoroutineContext.INSTANCE, $composer, 0, 0);
            if (((SkipCardDialogUiState) uiState.getValue()).showDialog) {
                $composer.startReplaceGroup(444774797);
                SkipCardDialogUiState value = (SkipCardDialogUiState) uiState.getValue();
                // Each of the three callbacks is remembered in its own slot and rebuilt when
                // viewModel is a different instance. changedInstance is called once per callback
                // because each call checks and records its own slot.
                boolean dismissChanged = $composer.changedInstance(viewModel);
                Object dismissAction = $composer.rememberedValue();
                Object empty = ComposeDefaults.EMPTY;
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new ViewRefreshAction(viewModel, 0);
                    $composer.updateRememberedValue(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                boolean selectChanged = $composer.changedInstance(viewModel);
                Object selectAction = $composer.rememberedValue();
                if (selectChanged || selectAction == empty) {
                    selectAction = new ViewModelSelectLambda(viewModel, 5);
                    $composer.updateRememberedValue(selectAction);
                }
                Function1 onSelect = (Function1) selectAction;
                boolean retryChanged = $composer.changedInstance(viewModel);
                Object retryAction = $composer.rememberedValue();
                if (retryChanged || retryAction == empty) {
                    retryAction = new ViewRefreshAction(viewModel, 1);
                    $composer.updateRememberedValue(retryAction);
                }
                // Flags 0, so SkipCardDialog compares all four arguments itself.
                SkipCardDialog(value, onDismiss, onSelect, (Function0) retryAction, $composer, 0);
            } else {
                $composer.startReplaceGroup(441848025);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ObjectIntLambda(viewModel, changedFlags, 16));
        }
    }

    /**
     * Option picker: a title, the usage items as OptionRows with dividers, two notices, and a
     * confirm button that is enabled only once an option is chosen. The chosen option lives in a
     * MutableState remembered in this group and starts as null. It is not taken from state, so it
     * lasts across recompositions but starts over if this group leaves the composition.
     */
    public static final void OptionList(SkipCardDialogUiState state, Modifier modifier, Function1 onSelect,
            Composer composer, int changedFlags) {
        state.getClass();
        // usageItems is read before the group opens, and each entry is cast to DayOfUseItem in the
        // loop, so the list must hold only that type.
        List options = state.usageItems;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1757071316);
        int $changed;
        // Slots the caller has filled are used as given. RenderScreen fills all three, so when
        // called from there no argument is compared here.
        if ((changedFlags & 6) == 0) {
            $changed = ($composer.changedInstance(state) ? 4 : 2) | changedFlags;
        } else {
            $changed = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            $changed |= $composer.changed(modifier) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            $changed |= $composer.changedInstance(onSelect) ? 256 : 128;
        }
        if ($composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
            Object cachedSelection = $composer.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (cachedSelection == empty) {
                // structuralEqualityPolicy means that writing an option equal to the current one
                // does not count as a change.
                cachedSelection = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(cachedSelection);
            }
            MutableState selection = (MutableState) cachedSelection;
            Alignment.Horizontal centerHorizontally = ObjectPool.centerHorizontally;
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.center, centerHorizontally,
                    $composer, 54);
            int columnHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedColumnMod = FetchHandler.materialize($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeKeys.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeHelpers.set($composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeNodeKeys.setLocalMap;
            ComposeHelpers.set($composer, setLocalMap, columnLocals);
            Integer boxedHash = columnHash;
            Function2 setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposeHelpers.setCompositeHash($composer, boxedHash, setKeyHash);
            Function1 applyKeyHash = ComposeNodeKeys.applyKeyHash;
            ComposeHelpers.runUpdate($composer, applyKeyHash);
            Function2 setModifier = ComposeNodeKeys.setModifier;
            ComposeHelpers.set($composer, setModifier, resolvedColumnMod);
            TextViews.text(StringResources_androidKt.stringResource(2131953747, $composer, 0), null,
                    ColorResolver.colorResource(2131100522, $composer),
                    MagnifierParams.dpToSp((Density) $composer.consume(CompositionLocalsKt.getLocalDensity()), 15.0F), null, FontWeight.Companion.getBold(), null,
                    0L, null, ComposeTexts.textAlign(3), 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 261034);
            Modifier base = Modifier.Companion;
            Spacers.spacer($composer, UiBuilders.height(base, 24.0F));

            // Inner column for the rows, top-arranged and start-aligned, so the rows line up on
            // the left while the outer column centers its other children.
            MeasurePolicy listPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, ObjectPool.start,
                    $composer, 0);
            int listHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap listLocals = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedListMod = FetchHandler.materialize($composer, base);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeHelpers.set($composer, setMeasurePolicy, listPolicy);
            ComposeHelpers.set($composer, setLocalMap, listLocals);
            NodeHelpers.updateKeyHash(listHash, $composer, setKeyHash, $composer, applyKeyHash);
            ComposeHelpers.set($composer, setModifier, resolvedListMod);
            // The slots of every row sit inside this one replace group, which is closed after the
            // loop.
            $composer.startReplaceGroup(-193842741);
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index grows with no bound. Past Integer.MAX_VALUE rows it would turn negative,
                // and throwIndexOverflow reports that instead of passing a negative index on.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DayOfUseItem option = (DayOfUseItem) next;
                // A row is selected when the remembered value equals this option by equals, with
                // null handled. Reading selection here subscribes this group, so a new choice
                // redraws the marks.
                boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual((DayOfUseItem) selection.getValue(), option);
                // One click wrapper per row, built from the option and the shared selection state.
                // It is rebuilt when the option at this position no longer equals the last one.
                // These slots are positional, one per row in list order.
                boolean optionChanged = $composer.changed(option);
                Object selectAction = $composer.rememberedValue();
                if (optionChanged || selectAction == empty) {
                    selectAction = new SelectOptionLambda(option, selection, 22);
                    $composer.updateRememberedValue(selectAction);
                }
                // Flags 0, so OptionRow compares all of its arguments itself.
                OptionRow(option, isSelected, (Function0) selectAction, index, $composer, 0);
                // dividers only between rows
                if (index < options.size() - 1) {
                    // Divider block: a 12-high spacer, a full-width divider 1 high in a resource
                    // color, then another 12-high spacer. Example: with 3 options, indices 0 and 1
                    // get a divider and index 2 does not; with an empty list the loop body never
                    // runs.
                    $composer.startReplaceGroup(1002985226);
                    Spacers.spacer($composer, UiBuilders.height(base, 12.0F));
                    ViewModifiers.horizontalDivider(UiBuilders.fillMaxWidth(UiBuilders.height(base, 1.0F), 1.0F),
                            0.0F, ColorResolver.colorResource(2131100893, $composer), $composer, 6, 2);
                    Spacers.spacer($composer, UiBuilders.height(base, 12.0F));
                } else {
                    // The last row gets an empty replace group under a different key, so its slot
                    // layout differs from the rows with dividers.
                    $composer.startReplaceGroup(996405600);
                }
                $composer.endReplaceGroup();
                index = nextIndex;
            }
            // Closes the loop's replace group, then the row column's node.
            $composer.endReplaceGroup();
            $composer.endNode();

            Spacers.spacer($composer, UiBuilders.height(base, 24.0F));
            String notice = StringResources_androidKt.stringResource(2131953746, $composer, 0);
            long noticeColor = ColorResolver.colorResource(2131100643, $composer);
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            long noticeSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 10.0F);
            long noticeLineHeight = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 15.0F);
            FontWeight normal = FontWeight.Companion.getNormal();
            // Full-width notice with top padding of 4 and a line height of 15 converted to sp.
            TextViews.text(notice,
                    UiBuilders.withPaddingDefaults(UiBuilders.fillMaxWidth(base, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13),
                    noticeColor, noticeSize, null, normal, null, 0L, null, null, noticeLineHeight, 0, false, 0, 0, null,
                    $composer, 1572912, 0, 260008);
            String note = StringResources_androidKt.stringResource(2131953749, $composer, 0);
            long noteColor = ColorResolver.colorResource(2131100643, $composer);
            long noteSize = MagnifierParams.dpToSp((Density) $composer.consume(localDensity), 10.0F);
            TextViews.text(note, UiBuilders.fillMaxWidth(base, 1.0F), noteColor, noteSize, null, normal, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, $composer, 1572912, 0, 262056);
            Spacers.spacer($composer, UiBuilders.height(base, 24.0F));
            ActionButton button = ActionButton.DEFAULT;
            String confirmLabel = StringResources_androidKt.stringResource(2131954193, $composer, 0);
            ButtonSize large = ButtonSize.large;
            // The confirm button is enabled only while selection is non-null. That is false on
            // first composition and stays false until a value is written to selection.
            boolean hasSelection = (DayOfUseItem) selection.getValue() != null;
            // The confirm wrapper is rebuilt only when onSelect arrives as a different instance
            // (the 896 slot equal to 256). It is not rebuilt when the choice changes, because it
            // holds the MutableState itself rather than its current value.
            boolean selectChanged = ($changed & 896) == 256;
            Object confirmAction = $composer.rememberedValue();
            if (selectChanged || confirmAction == empty) {
                confirmAction = new ConfirmLambda(onSelect, selection, 2);
                $composer.updateRememberedValue(confirmAction);
            }
            // Large button with normal weight. Its enabled flag is hasSelection, and its click
            // handler is the remembered confirm wrapper.
            button.render(null, confirmLabel, 0L, normal, large, hasSelection, null, (Function0) confirmAction,
                    $composer, 100690944, 69);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // A returned scope reruns this group with state, modifier, onSelect and the caller's
        // original flags.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestartLambda(state, changedFlags, modifier, onSelect, 22));
        }
    }
}
