/*
 * Renders one row of a lazy avatar menu list at a given index as a Compose item lambda. Change
 * flags for the scope and index decide whether the composer runs or skips the body. A run may draw
 * a section header, then draws a parameter or replacement row with a remembered click action, then
 * a divider or spacer. Headers and dividers come from comparing the categories of neighbouring
 * entries in items.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

public final class AvatarItemContent implements Function4 {
    /**
     * Indexed by the row position to pick the entry that is drawn; it must hold at least as many
     * entries as the indices the list asks for.
     */
    public final List sections;
    /**
     * Indexed by the same position to find the current, previous and next entries for header and
     * divider decisions.
     */
    public final List items;
    /**
     * When true, the whole list counts as one section: a fixed header above the first row and a
     * divider only after the last.
     */
    public final boolean singleSection;
    public final AvatarParameters avatarParameters;
    public final Function2 onParameterClick;
    public final boolean replacementAllowed;
    public final Function2 onReplacementClick;

    public AvatarItemContent(List sections, List items, boolean singleSection, AvatarParameters avatarParameters, Function2 onParameterClick, boolean replacementAllowed, Function2 onReplacementClick) {
        this.sections = sections;
        this.items = items;
        this.singleSection = singleSection;
        this.avatarParameters = avatarParameters;
        this.onParameterClick = onParameterClick;
        this.replacementAllowed = replacementAllowed;
        this.onReplacementClick = onReplacementClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        ListItemScope itemScope = (ListItemScope) scope;
        int position = ((Number) index).intValue();
        Composer uiComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // Change flags for the item scope and index parameters
        int flags;
        // Bits 1 and 2 clear means the caller did not report the scope's state, so the composer
        // compares it and sets 4 for changed or 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            flags = (((ComposerImpl) uiComposer).changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            flags |= ((ComposerImpl) uiComposer).changed(position) ? 32 : 16;
        }
        // False only for the exact pattern 146; e.g. caller flags 128 with scope and index both
        // unchanged give 128 | 2 | 16 = 146.
        boolean parametersChanged = (flags & 0x93) != 146;
        int forceFlag = flags & 1;
        ComposerImpl c = (ComposerImpl) uiComposer;
        if (c.shouldExecute(parametersChanged, forceFlag)) {
            AvatarMenuEntry entry = (AvatarMenuEntry) this.sections.get(position);
            c.startReplaceGroup(-101919080);
            List items = this.items;
            AvatarMenuEntry current = (AvatarMenuEntry) items.get(position);
            AvatarMenuEntry previous = (AvatarMenuEntry) CollectionsKt.getOrNull(items, position - 1);
            boolean singleSection = this.singleSection;
            String header = null;
            // A header is shown above the first entry of the list or of each category
            Number headerRes;
            // With categories A, A, B and singleSection false, rows 0 and 2 get headers; with
            // singleSection true only row 0 gets the fixed resource.
            if (singleSection && previous == null) {
                headerRes = 2131951719;
            } else if (!singleSection && (previous == null || previous.item.getCategory() != current.item.getCategory())) {
                headerRes = current.item.getCategory().titleRes;
            } else {
                headerRes = null;
            }
            // Separate group keys for the two branches keep the composition structure distinct
            // when a row gains or loses a header.
            if (headerRes == null) {
                c.startReplaceGroup(263563117);
            } else {
                c.startReplaceGroup(263563118);
                header = ResourceStrings.stringResource(headerRes.intValue(), c);
            }
            c.endReplaceGroup();
            Modifier modifier = Modifier.Companion;
            if (header == null) {
                c.startReplaceGroup(-101883525);
            } else {
                c.startReplaceGroup(-101883524);
                AvatarComponents.SectionHeader(header, PaddingModifiers.padding(modifier, 20.0F, 20.0F, 20.0F, 12.0F), c, 0);
            }
            c.endReplaceGroup();
            AvatarMenuItem menuItem = entry.item;
            boolean isParameter = menuItem instanceof ParameterMenuItem;
            Object empty = ComposeDefaults.EMPTY;
            if (isParameter) {
                c.startReplaceGroup(-696013736);
                ParameterMenuItem parameterItem = (ParameterMenuItem) menuItem;
                Function2 onParameterClick = this.onParameterClick;
                boolean invalid = c.changed(onParameterClick) | c.changedInstance(menuItem);
                Object remembered = c.rememberedValue();
                // The click lambda is rebuilt only on first composition or when the callback or
                // item instance changes, so recompositions reuse it otherwise.
                if (invalid || remembered == empty) {
                    remembered = new MenuItemClickAction(onParameterClick, menuItem, 0);
                    c.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                Modifier itemModifier = PaddingModifiers.paddingSymmetric(modifier, 20.0F, 0.0F, 2);
                AvatarComponents.ParameterItem(parameterItem, avatarParameters, onClick, itemModifier, c, 3072);
                c.endReplaceGroup();
            } else {
                // Any entry that is neither a parameter nor a replacement item ends composition
                // with an error.
                if (!(menuItem instanceof ReplacementMenuItem)) {
                    throw ComposeErrors.invalidBranch(c, -696016029, false);
                }
                c.startReplaceGroup(-101294586);
                ReplacementMenuItem replacementItem = (ReplacementMenuItem) menuItem;
                // The row is disabled only when its state is ReplacementState and replacement is
                // not allowed; every other state stays enabled.
                boolean enabled = replacementItem.state != ReplacementStatus.ReplacementState || replacementAllowed;
                Function2 onReplacementClick = this.onReplacementClick;
                boolean invalid = c.changed(onReplacementClick) | c.changedInstance(menuItem);
                Object remembered = c.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new MenuItemClickAction(onReplacementClick, menuItem, 1);
                    c.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                Modifier itemModifier = PaddingModifiers.paddingSymmetric(modifier, 20.0F, 0.0F, 2);
                AvatarComponents.ReplacementItem(replacementItem, avatarParameters, enabled, onClick, itemModifier, c, 24576);
                c.endReplaceGroup();
            }
            AvatarMenuEntry currentEntry = (AvatarMenuEntry) items.get(position);
            AvatarMenuEntry next = (AvatarMenuEntry) CollectionsKt.getOrNull(items, position + 1);
            // The last entry of the list or of a category gets a divider, the others a spacer
            if (singleSection && next == null || !singleSection && (next == null || next.item.getCategory() != currentEntry.item.getCategory())) {
                c.startReplaceGroup(-100774809);
                AvatarComponents.SectionDivider(6, 0, c, PaddingModifiers.paddingWithDefaults(modifier, 0.0F, 20.0F, 0.0F, 0.0F, 13));
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-100682274);
                Spacers.spacer(c, UiBuilders.height(modifier, 32.0F));
                c.endReplaceGroup();
            }
            // Closes the group opened before the header logic.
            c.endReplaceGroup();
        } else {
            // Unchanged inputs let the composer keep the previous output of this row.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
