/*
 * Builds the Compose UI for a live archive: an options panel, its rows, and a dialog that shares
 * the archive. ArchiveControls draws a scrollable card with a close icon and a surface holding
 * ArchiveOptions, which stacks up to four ArchiveOptionRow entries. ArchiveInfoPanel builds a
 * share link and share text, then opens a Dialog whose content receives the launcher, clipboard,
 * context and message state. Each function opens a restart group, packs per-parameter change bits
 * into dirty, and runs its body only when shouldExecute allows. On endRestartGroup it registers a
 * Restart object that replays the call with the same arguments.
 */
package unnamed;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import tv.quasalia.service.data.livearchive.LiveArchiveInfo;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;

public abstract class LiveArchiveComposablesKt {

    /**
     * dirty holds three bits per parameter above bit 0: for slot k, the value 4<<3k means the
     * composer saw a change and 2<<3k means no change. Here every parameter is compared regardless
     * of flags, and 0x180 marks the modifier slot as static without comparing it.
     */
    public static final void ArchiveControls(boolean includeThirdOption, boolean includeSecondOption, Modifier modifier, Function0 onClose, Function0 onFirstOption, Function0 onSecondOption, Function0 onThirdOption, Function0 onFourthOption, Composer composer, int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-63782025);
        int dirty = flags | (impl.changed(includeThirdOption) ? 4 : 2) | (impl.changed(includeSecondOption) ? 32 : 16) | 0x180
                | (impl.changedInstance(onClose) ? 2048 : 1024) | (impl.changedInstance(onFirstOption) ? 16384 : 8192)
                | (impl.changedInstance(onSecondOption) ? 131072 : 65536) | (impl.changedInstance(onThirdOption) ? 1048576 : 524288)
                | (impl.changedInstance(onFourthOption) ? 8388608 : 4194304);
        Modifier usedModifier;
        // The mask takes bit 0 (forced) and the low bit of each of the eight slots. The body is
        // skipped only when all eight report no change and nothing forces it, that is, when the
        // masked value equals 0x492492.
        if (impl.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            Modifier base = Modifier.Companion;
            // The card is 290 wide, uses the card background with 22 corner rounding, and scrolls
            // vertically from a remembered scroll state starting at 0.
            Modifier panelModifier = androidx.compose.foundation.ScrollKt.verticalScroll(ObjectCleanupHelper.background(UiBuilders.width(base, 290.0F), ColorValue.cardBackground, LayoutFactory.rounded(22.0F)), androidx.compose.foundation.ScrollKt.rememberScrollState(0, impl, 0, 1), true, null, false);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.BOX_ALIGNMENT, false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = FetchHandler.applyModifier(impl, panelModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            // Node emission sequence: startNode, then createNode on first composition (inserting)
            // or useNode to reuse the existing node, then measure policy, locals, key hash, apply
            // and modifier, closed by endNode. The same sequence appears in each function below.
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, policy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setHash(impl, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // onClose's bits sit in slot 3; shifting by 9 and masking with 0xe moves them down to
            // slot 0 for clickableIcon. The icon is aligned inside the box and padded by 20.
            ImageResourceLoader.clickableIcon(dirty >> 9 & 0xe, 4, 0L, impl, onClose, UiBuilders.paddingUniform(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(base, PaidKey.CHILD_ALIGNMENT), 20.0F));
            // The surface is inset by 20 on three sides and by 64 at the top, below the close
            // icon. Its content is a remembered ArchiveOptionsLambda carrying both flags and the
            // four option callbacks.
            ArrayBinarySearch.surface(UiBuilders.withPaddingAll(Modifier.Companion, 20.0F, 64.0F, 20.0F, 20.0F), ComposeHelpers.rememberLambda(1691850097, new ArchiveOptionsLambda(includeThirdOption, includeSecondOption, onFirstOption, onSecondOption, onThirdOption, onFourthOption), impl), impl, 56);
            impl.endNode();
            // After the body runs, the restart records Modifier.Companion rather than the passed
            // modifier; a skipped pass keeps the argument instead.
            usedModifier = base;
        } else {
            impl.skipToGroupEnd();
            usedModifier = modifier;
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition;
        // otherwise the scope gets a Restart that calls this function again with the same
        // arguments.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArchiveControlsRestart(includeThirdOption, includeSecondOption, usedModifier, onClose, onFirstOption, onSecondOption, onThirdOption, onFourthOption, flags));
        }
    }

    public static final void ArchiveInfoPanel(LiveArchiveInfo info, boolean includeThirdOption, boolean includeSecondOption, long timeMillis, Function0 onDismiss, Function2 onAction, Composer composer, int flags) {
        // Calling getClass() makes a null info fail immediately.
        info.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1018034137);
        int dirty;
        // A slot is compared only when the caller's flags leave it at zero (uncertain); otherwise
        // the caller's bits are kept as given.
        if ((flags & 6) == 0) {
            dirty = (impl.changed(info) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= impl.changed(includeThirdOption) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= impl.changed(includeSecondOption) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= impl.changed(timeMillis) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= impl.changedInstance(onDismiss) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= impl.changedInstance(onAction) ? 131072 : 65536;
        }
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Object[] args = new Object[2];
            // The share link joins the user id, the live session id, and a time_millis query value
            // taken from timeMillis.
            long userId = info.getUser().getId();
            long liveSessionId = info.getLiveArchive().getLiveSessionId();
            String shareUrl = StringConcat.builderWithLong(userId, "https://live.example/u/", "/live_archive/").append(liveSessionId).append("?time_millis=")
                    .append(timeMillis).toString();
            args[0] = info.getLiveArchive().getTitle();
            args[1] = shareUrl;
            // The share text is a string resource formatted with the archive title and the link.
            String shareText = StringResources_androidKt.stringResource(2131952724, args, impl, 0);
            // The clipboard manager and the Android context are both read from composition locals.
            androidx.compose.ui.platform.ClipboardManager service = (androidx.compose.ui.platform.ClipboardManager) impl.consume(LocalsKt.PLATFORM_SERVICE);
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.activity.result.contract.ActivityResultContract contract = new ActivityResultContracts.StartActivityForResult();
            Object remembered = impl.rememberedValue();
            Object emptySlot = ComposeDefaults.DEFAULT_POOL;
            // On first composition the slot holds the emptySlot sentinel, so the result callback
            // is created once and stored; later passes reuse it, which keeps the launcher's
            // callback stable.
            if (remembered == emptySlot) {
                remembered = new ShareResultCallback(8);
                impl.updateRememberedValue(remembered);
            }
            androidx.activity.compose.ManagedActivityResultLauncher launcher = androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) remembered, impl, 48);
            Object rememberedState = impl.rememberedValue();
            // Uses the same remember pattern: one LocalizedMessageState survives recompositions of
            // this panel.
            if (rememberedState == emptySlot) {
                rememberedState = new LocalizedMessageState();
                impl.updateRememberedValue(rememberedState);
            }
            LocalizedMessageState messageState = (LocalizedMessageState) rememberedState;
            // onDismiss is in slot 4; dirty >> 12 & 0xe moves its bits to slot 0 for Dialog, and
            // 0x1b0 marks slots 1 and 2 static. The remembered content lambda receives every value
            // built above.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismiss, new androidx.compose.ui.window.DialogProperties(true, true, false),
                    (Function2) ComposeHelpers.rememberLambda(553365118, new ArchiveInfoPanelContent(includeSecondOption, info, includeThirdOption, onDismiss, shareText, context, launcher, onAction, service, shareUrl, messageState), impl), impl,
                    dirty >> 12 & 0xe | 0x1b0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArchiveInfoPanelRestart(info, includeThirdOption, includeSecondOption, timeMillis, onDismiss, onAction, flags));
        }
    }

    /**
     * Draws one clickable option. In dirty, label is slot 0, icon slot 1, onClick slot 2 and
     * modifier slot 3, even though flags is passed first.
     */
    public static final void ArchiveOptionRow(int flags, Composer composer, Function0 onClick, Modifier modifier, Painter icon, String label) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-2097124673);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (impl.changed(label) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            // Flag bit 0x40 switches the icon check from changed to changedInstance.
            dirty |= ((flags & 0x40) == 0 ? impl.changed(icon) : impl.changedInstance(icon)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= impl.changedInstance(onClick) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        }
        // The body is skipped only when bit 0 is clear and all four slots report no change, that
        // is, when the masked value equals 0x492.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Alignment.Vertical alignment = PaidKey.ROW_ALIGNMENT;
            // The caller's modifier gets a border of width 1 in a resource color with 4 rounding,
            // is made clickable to run onClick, is padded by 8 horizontally, and is fixed at
            // height 40.
            Modifier rowModifier = UiBuilders.height(PaddingModifiers.symmetricPaddingWithDefaults(ClickHelpers.clickable(false, onClick, PreconditionChecks.border(1.0F, ColorResolver.colorResource(2131100886, impl), modifier, LayoutFactory.rounded(4.0F)), 15), 8.0F, 0.0F,
                    2), 40.0F);
            MeasurePolicy policy = ComposeHelpers.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignment, impl, 48);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = FetchHandler.applyModifier(impl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, policy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setHash(impl, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            Modifier base = Modifier.Companion;
            // dirty >> 3 & 0xe hands the icon's bits (slot 1) to Image's first slot.
            androidx.compose.foundation.ImageKt.Image(icon, null, UiBuilders.paddingUniform(base, 30.0F), null, null, 0.0F, null, impl, 0x1b8 | dirty >> 3 & 0xe, 120);
            // Text size 14 is converted through the current Density with dpToSp.
            long fontSize = MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.DENSITY), 14.0F);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            long color = ColorResolver.colorResource(2131100522, impl);
            // The label keeps its slot 0 bits (dirty & 0xe) as the text call's first parameter.
            ThemedComponents.text(label, PaddingModifiers.padding(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, dirty & 0xe | 0x180030, 0, 262056);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArchiveOptionRowRestart(label, icon, onClick, modifier, flags, 11));
        }
    }

    /**
     * Builds a column with 10 spacing holding the option rows in order: the first, the second if
     * includeSecondOption, the third if includeThirdOption, then the fourth.
     */
    public static final void ArchiveOptions(boolean includeThirdOption, boolean includeSecondOption, Function0 onFirstOption, Function0 onSecondOption, Function0 onThirdOption, Function0 onFourthOption, Composer composer, int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1602026262);
        int dirty = flags | (impl.changed(includeThirdOption) ? 4 : 2) | (impl.changed(includeSecondOption) ? 32 : 16)
                | (impl.changedInstance(onFirstOption) ? 256 : 128) | (impl.changedInstance(onSecondOption) ? 2048 : 1024)
                | (impl.changedInstance(onThirdOption) ? 16384 : 8192) | (impl.changedInstance(onFourthOption) ? 131072 : 65536);
        // Six slots are checked here; the body is skipped only when the masked value equals
        // 0x12492, meaning every slot is unchanged and the force bit is clear.
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            MeasurePolicy policy = ComposeHelpers.columnMeasurePolicy(new SpacedArrangement(10.0F, true, KnotComposeFormsKt.SpacingAlign(0)), PaidKey.COLUMN_ALIGNMENT, impl, 6);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = FetchHandler.applyModifier(impl, base);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, policy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setHash(impl, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            String string = StringResourceLoader.getString(2131952730, impl);
            Painter painter = ImageResourceLoader.loadPainter(2131231713, impl, 6);
            // Each row call gets its callback's bits moved into the row's onClick slot (0x380).
            // onFirstOption already sits there, while onSecondOption is shifted by 3,
            // onThirdOption by 6 and onFourthOption by 9. 0xc40 marks the row's modifier slot
            // static and sets 0x40 so the icon is compared with changedInstance.
            ArchiveOptionRow(dirty & 0x380 | 0xc40, impl, onFirstOption, UiBuilders.fillWidth(base, 1.0F), painter, string);
            if (includeSecondOption) {
                // The shown and hidden branches open replace groups with different keys, so
                // toggling includeSecondOption swaps the group instead of reusing the row's slots.
                // The hidden branch is empty but is still closed by endReplaceGroup.
                impl.startReplaceGroup(-953622276);
                String string2 = StringResourceLoader.getString(2131952728, impl);
                Painter painter2 = ImageResourceLoader.loadPainter(2131231712, impl, 6);
                ArchiveOptionRow(dirty >> 3 & 0x380 | 0xc40, impl, onSecondOption, UiBuilders.fillWidth(base, 1.0F), painter2, string2);
            } else {
                impl.startReplaceGroup(-962989298);
            }
            impl.endReplaceGroup();
            // The third row uses the same group handling, keyed on includeThirdOption.
            if (includeThirdOption) {
                impl.startReplaceGroup(-953291165);
                String string3 = StringResourceLoader.getString(2131952727, impl);
                Painter painter3 = ImageResourceLoader.loadPainter(2131231711, impl, 6);
                ArchiveOptionRow(dirty >> 6 & 0x380 | 0xc40, impl, onThirdOption, UiBuilders.fillWidth(base, 1.0F), painter3, string3);
            } else {
                impl.startReplaceGroup(-962989298);
            }
            impl.endReplaceGroup();
            String string4 = StringResourceLoader.getString(2131952725, impl);
            Painter painter4 = ImageResourceLoader.loadPainter(2131231710, impl, 6);
            ArchiveOptionRow(0xc40 | dirty >> 9 & 0x380, impl, onFourthOption, UiBuilders.fillWidth(base, 1.0F), painter4, string4);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart reuses ArchiveOptionsLambda, this time also given flags.
            scope.updateScope(new ArchiveOptionsLambda(includeThirdOption, includeSecondOption, onFirstOption, onSecondOption, onThirdOption, onFourthOption, flags));
        }
    }
}
