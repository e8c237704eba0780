/*
 * Compose UI for an event recruitment status, written directly against the Composer API.
 * RecruitStatusCard is the entry point: it remembers a loading flag that starts true and stacks
 * RecruitStatusContent (scrolling banner and surface, plus a spinner while the flag is true) above
 * an apply or not-eligible control and an optional warning. BannerImage and ApplyTypeButton are
 * leaf pieces, and RecruitLinkButton embeds an Android view through remembered factory and update
 * lambdas. Each function wraps its body in a restart group and skips the body when its dirty bits
 * show no argument changed.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import tv.quasalia.service.data.EventRecruitStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RecruitStatusViews {

    /**
     * Shows imageUrl across the full width at a 2.81 width-to-height ratio, with the same default
     * banner drawable as placeholder and error image. In defaults, bit 2 means modifier was
     * omitted and bit 4 means contentScale was omitted; they then become Modifier.Companion and
     * ContentScales.fillWidth. Example: defaults 6 omits both.
     */
    public static final void BannerImage(String imageUrl, Modifier modifier, ContentScale contentScale, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(931673015);
        int dirty;
        // Each parameter owns a 3-bit slot of dirty. When the caller left slot 0 blank, the
        // composer compares imageUrl with its last value and records 4 for changed or 2 for
        // unchanged; later slots use the same pair shifted 3 bits per slot, so 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(imageUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // An omitted parameter gets 0x30 in its slot, which includes the 16 bit that marks
            // unchanged, so a default never makes the body run on its own.
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int contentScaleDefault = defaults & 4;
        ContentScale contentScale2;
        if (contentScaleDefault != 0) {
            dirty |= 0x180;
            contentScale2 = contentScale;
        } else if ((changed & 0x180) == 0) {
            contentScale2 = contentScale;
            dirty |= composerImpl.changed(contentScale) ? 256 : 128;
        } else {
            contentScale2 = contentScale;
        }
        // Mask 0x93 looks at bit 0 and the unchanged bit of slots 0 to 2; it equals 146 (2 + 16 +
        // 128) only when all three report unchanged and bit 0 is clear, and only then may the body
        // be skipped. Example: a new imageUrl gives dirty 4 | 16 | 128 = 148, and 148 & 0x93 is
        // 144, so the body runs.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Defaults are resolved only when the body runs; on the skip path modifier2 and
            // contentScale2 keep what the caller passed.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (contentScaleDefault != 0) {
                contentScale2 = ContentScales.fillWidth;
            }
            Painter placeholder = ComposeHelpers.painterResource(R.drawable.event_recruit_default_banner, composerImpl, 6);
            Painter errorPainter = ComposeHelpers.painterResource(R.drawable.event_recruit_default_banner, composerImpl, 6);
            // dirty & 0xe forwards imageUrl's slot as is, and dirty >> 6 & 0xe moves contentScale
            // from slot 2 down to slot 0 of the second changed word, so 256 (changed) becomes 4.
            RemoteImages.glideImage(imageUrl, null, UiBuilders.fillMaxWidth(AspectRatioModifiers.aspectRatio(modifier2, 2.81F), 1.0F), placeholder, errorPainter, null, null, null, null, null, contentScale2, 0.0F, null, 0, composerImpl,
                    dirty & 0xe | 0x9030, dirty >> 6 & 0xe, 15328);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no restart block is registered; otherwise the
        // block re-invokes this function with the same arguments and the original changed and
        // defaults values.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ImageRestartBlock(imageUrl, modifier2, contentScale2, changed, defaults, 3));
        }
    }

    /**
     * Chooses between a filled apply button wired to onClick and an outlined applied label. Only
     * APPLY_YET gives the filled one; every other value, including null, shows the outlined label,
     * whose click handler is a remembered ButtonClickData that is not given onClick.
     */
    public static final void ApplyTypeButton(EventRecruitStatus.LiveEventRecruitApplyType liveEventRecruitApplyType, Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(161427161);
        // The apply type is compared by ordinal, with null mapped to -1, so moving between two
        // values counts as changed while a repeated value counts as unchanged.
        int dirty = (composerImpl.changed(liveEventRecruitApplyType == null ? -1 : liveEventRecruitApplyType.ordinal()) ? 4 : 2) | changed | (composerImpl.changedInstance(onClick) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (liveEventRecruitApplyType == EventRecruitStatus.LiveEventRecruitApplyType.APPLY_YET) {
                // Each branch opens a replace group with its own key, so when the type switches,
                // the old branch's slots, including the remembered click data, are dropped rather
                // than reused by the other branch.
                composerImpl.startReplaceGroup(-1286605259);
                RecruitButtons.filled(StringResourceLoader.getString(R.string.common_apply, composerImpl), onClick, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1286345262);
                String stringResource = StringResourceLoader.getString(R.string.common_applied, composerImpl);
                FontWeight paddingSpec = PaddingSpec.standard;
                long contentColor = ColorResourceLoader.getColor(2131099914, composerImpl);
                long borderColor = ColorResourceLoader.getColor(2131100891, composerImpl);
                DpValue dpValue = new DpValue(2.0F);
                Object rememberedValue = composerImpl.rememberedValue();
                // A remembered value equal to ComposeDefaults.EMPTY means the slot was never
                // written, so the click object is created on the first pass and reused afterwards.
                if (rememberedValue == ComposeDefaults.EMPTY) {
                    rememberedValue = new ButtonClickData(6);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                RecruitButtons.outlined(stringResource, contentColor, borderColor, dpValue, (Function0) rememberedValue, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ApplyTypeRestartBlock(liveEventRecruitApplyType, onClick, changed, 18));
        }
    }

    /**
     * Lays out a full-size box holding a vertically scrolling column (a 10 spacer, the banner from
     * getBannerUrl, then a background-filled surface whose remembered content block gets the
     * status, link click, onLoaded and URL handler) and, while isLoading is true, a 48-size
     * circular progress indicator aligned inside the box with a 12 padding value.
     */
    public static final void RecruitStatusContent(Modifier modifier, EventRecruitStatus eventRecruitStatus, boolean isLoading, Function1 onEventLinkClick, Function0 onLoaded, EventRecruitUrlHandler urlHandler, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1360369809);
        // OR-ing 6 into slot 0 sets its unchanged bit, so the modifier argument never makes the
        // body run; the layout is built from Modifier.Companion.
        int dirty = changed | 6;
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(eventRecruitStatus) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(isLoading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onEventLinkClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onLoaded) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // For urlHandler, bit 0x40000 of the caller's changed picks the comparison: set means
            // changedInstance (identity), clear means changed (equals). Either way slot 5 then
            // holds 131072 for changed or 65536 for unchanged.
            dirty |= ((0x40000 & changed) == 0 ? composerImpl.changed(urlHandler) : composerImpl.changedInstance(urlHandler)) ? 131072 : 65536;
        }
        Modifier modifier2;
        // Mask 0x12493 checks bit 0 plus the unchanged bit of all six slots; 74898 is the sum of
        // those unchanged bits (2, 16, 128, 1024, 8192, 65536), so the body is skipped only when
        // every argument reports unchanged.
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier companion = Modifier.Companion;
            Modifier boxModifier = UiBuilders.fillMaxSize(companion, 1.0F);
            MeasurePolicy boxPolicy = BoxMeasure.measurePolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
            Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
            // On the first composition a new layout node is created, and later passes reuse the
            // node at this position; its measure policy, composition locals, key hash and
            // materialized modifier are then written onto it, with the key hash callback run right
            // after the key hash is set.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposeHelpers.setNodeValue(composerImpl, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeNodeKeys.SET_LOCALS;
            ComposeHelpers.setNodeValue(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            ComposeHelpers.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 keyHashCallback = ComposeNodeKeys.KEY_HASH_CALLBACK;
            ComposeHelpers.runCallback(composerImpl, keyHashCallback);
            Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposeHelpers.setNodeValue(composerImpl, setModifier, materialized);
            Alignment.Horizontal columnAlignment = Alignments.columnAlignment;
            // The scroll state is remembered with a starting offset of 0, so the column keeps its
            // scroll position across recompositions.
            Modifier columnModifier = ScrollKt.verticalScroll(companion, ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.columnArrangement, columnAlignment, composerImpl, 48);
            int keyHash1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized1 = ModifierMaterializer.materialize(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setNodeValue(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeHelpers.setNodeValue(composerImpl, setLocals, locals1);
            NodeHelpers.updateKeyHash(keyHash1, composerImpl, setKeyHash, composerImpl, keyHashCallback);
            ComposeHelpers.setNodeValue(composerImpl, setModifier, materialized1);
            Spacers.spacer(composerImpl, UiBuilders.size(companion, 10.0F));
            // Defaults 6 (bits 2 and 4) make BannerImage use its own modifier and content scale,
            // and changed 0 leaves it to compare imageUrl itself.
            BannerImage(eventRecruitStatus.getBannerUrl(), null, null, composerImpl, 0, 6);
            Surfaces.surface(Backgrounds.background(UiBuilders.fillMaxSize(companion, 1.0F), ColorResourceLoader.getColor(2131100896, composerImpl), Shapes.rectangle), null, 0L, 0L, 0.0F, 0.0F,
                    ComposeHelpers.rememberLambda(1144140024, new RecruitStatusBlock(eventRecruitStatus, onEventLinkClick, onLoaded, urlHandler), composerImpl), composerImpl, 12582912, 126);
            // Closes the scrolling column, so the indicator below becomes a second child of the
            // box, laid over the column rather than scrolling inside it.
            composerImpl.endNode();
            // Both branches open a replace group so the group structure stays balanced whether or
            // not the indicator is shown; the non-loading branch is empty.
            if (isLoading) {
                composerImpl.startReplaceGroup(-1352234441);
                long progressColor = ColorResourceLoader.getColor(2131099941, composerImpl);
                Modifier progressModifier = UiBuilders.size(companion, 48.0F);
                Alignment progressAlignment = Alignments.progressAlignment;
                ProgressIndicators.circular(UiBuilders.withOptionalPadding(BoxScopeInstance.INSTANCE.align(progressModifier, progressAlignment), 0.0F, 12.0F, 0.0F, 0.0F, 13), progressColor, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 60);
            } else {
                composerImpl.startReplaceGroup(-1364847783);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            // When the body ran the restart block receives Modifier.Companion; on the skip path it
            // receives the caller's modifier.
            modifier2 = companion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentRestartBlock(modifier2, eventRecruitStatus, isLoading, onEventLinkClick, onLoaded, urlHandler, changed));
        }
    }

    /**
     * Full-size column whose weighted, background-filled box holds RecruitStatusContent, followed
     * by a padded column of action controls. A remembered loading flag, starting true, feeds the
     * content's isLoading, and a remembered lambda holding that flag is passed as its onLoaded.
     */
    public static final void RecruitStatusCard(EventRecruitStatus eventRecruitStatus, Function0 onJoinLinkClick, Function1 onEventLinkClick, EventRecruitUrlHandler urlHandler, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2139247998);
        int dirty = changed | (composerImpl.changedInstance(eventRecruitStatus) ? 4 : 2) | (composerImpl.changedInstance(onJoinLinkClick) ? 32 : 16) | (composerImpl.changedInstance(onEventLinkClick) ? 256 : 128) | (composerImpl.changed(urlHandler) ? 2048 : 1024);
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (rememberedValue == empty) {
                // Structural equality means writing an equal Boolean does not invalidate readers,
                // and remembering the state keeps the flag across recompositions of this card.
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            Modifier companion = Modifier.Companion;
            Modifier columnModifier = UiBuilders.fillMaxSize(companion, 1.0F);
            Alignment.Horizontal columnAlignment = Alignments.columnAlignment;
            Arrangement.Vertical arrangement = Arrangements.columnArrangement;
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(arrangement, columnAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposeHelpers.setNodeValue(composerImpl, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeNodeKeys.SET_LOCALS;
            ComposeHelpers.setNodeValue(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            ComposeHelpers.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 keyHashCallback = ComposeNodeKeys.KEY_HASH_CALLBACK;
            ComposeHelpers.runCallback(composerImpl, keyHashCallback);
            Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposeHelpers.setNodeValue(composerImpl, setModifier, materialized);
            Modifier boxModifier = Backgrounds.background(new LayoutWeightElement(1.0F, true), ColorResourceLoader.getColor(2131100896, composerImpl), Shapes.rectangle);
            MeasurePolicy boxPolicy = BoxMeasure.measurePolicy(Alignments.boxAlignment, false);
            int keyHash1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized1 = ModifierMaterializer.materialize(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setNodeValue(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeHelpers.setNodeValue(composerImpl, setLocals, locals1);
            NodeHelpers.updateKeyHash(keyHash1, composerImpl, setKeyHash, composerImpl, keyHashCallback);
            ComposeHelpers.setNodeValue(composerImpl, setModifier, materialized1);
            // Reading the state here ties it to this restart scope, so a change to the flag
            // recomposes the card and passes the new isLoading down.
            boolean booleanValue = (Boolean) mutableState.getValue();
            // The onLoaded lambda is remembered once, so the same instance reaches
            // RecruitStatusContent every pass and its identity check reports unchanged.
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateLambda(mutableState, 22);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 onLoaded = (Function0) rememberedValue2;
            int i3 = dirty << 3;
            // The changed word is rebuilt for the child's slots: dirty << 3 & 0x70 moves
            // eventRecruitStatus from slot 0 to 1, dirty << 3 & 0x1c00 moves onEventLinkClick from
            // slot 2 to 3, dirty << 6 & 0x70000 moves urlHandler from slot 3 to 5, and 0x6000
            // marks onLoaded unchanged. Example: a changed urlHandler gives 2048, shifted by 6 to
            // 131072, the child's changed bit for slot 5. isLoading is left blank, so the child
            // compares it itself.
            RecruitStatusContent(null, eventRecruitStatus, booleanValue, onEventLinkClick, onLoaded, urlHandler, composerImpl, i3 & 0x1c00 | (i3 & 0x70 | 0x6000) | 0x70000 & dirty << 6);
            composerImpl.endNode();
            Modifier buttonsModifier = UiBuilders.withDefaultPadding(companion, 0.0F, 12.0F, 1);
            MeasurePolicy buttonsPolicy = ComposeHelpers.columnMeasurePolicy(arrangement, columnAlignment, composerImpl, 48);
            int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ModifierMaterializer.materialize(composerImpl, buttonsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setNodeValue(composerImpl, setMeasurePolicy, buttonsPolicy);
            ComposeHelpers.setNodeValue(composerImpl, setLocals, locals2);
            NodeHelpers.updateKeyHash(keyHash2, composerImpl, setKeyHash, composerImpl, keyHashCallback);
            ComposeHelpers.setNodeValue(composerImpl, setModifier, materialized2);
            // NOT_ELIGIBLE shows a text button with the not-eligible message; any other type,
            // including null, goes to ApplyTypeButton. Separate replace groups keep each branch's
            // remembered click lambda apart.
            if (eventRecruitStatus.getEventApplyType() == EventRecruitStatus.LiveEventRecruitApplyType.NOT_ELIGIBLE) {
                composerImpl.startReplaceGroup(-1182735487);
                String stringResource = StringResourceLoader.getString(R.string.event_recruit_not_eligible_apply_ticket_msg, composerImpl);
                FontWeight paddingSpec = PaddingSpec.standard;
                // The click wrapper is rebuilt only when onJoinLinkClick's slot reads 32 (changed)
                // or the slot is still empty; otherwise the earlier wrapper is reused.
                int joinClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object rememberedClick = composerImpl.rememberedValue();
                if (joinClickChanged != 0 || rememberedClick == empty) {
                    rememberedClick = new InvokeLambda(7, onJoinLinkClick);
                    composerImpl.updateRememberedValue(rememberedClick);
                }
                RecruitButtons.text(stringResource, (Function0) rememberedClick, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1182428959);
                EventRecruitStatus.LiveEventRecruitApplyType eventApplyType = eventRecruitStatus.getEventApplyType();
                // Reusing the wrapper keeps its identity stable, so ApplyTypeButton's
                // changedInstance check on onClick reports unchanged.
                int joinClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object rememberedClick = composerImpl.rememberedValue();
                if (joinClickChanged != 0 || rememberedClick == empty) {
                    rememberedClick = new InvokeLambda(8, onJoinLinkClick);
                    composerImpl.updateRememberedValue(rememberedClick);
                }
                ApplyTypeButton(eventApplyType, (Function0) rememberedClick, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // The warning shows only for a join-now event whose apply type is still APPLY_YET;
            // otherwise an empty replace group keeps the group structure balanced.
            if (eventRecruitStatus.isJoinNowEvent()
                    && eventRecruitStatus.getEventApplyType() == EventRecruitStatus.LiveEventRecruitApplyType.APPLY_YET) {
                composerImpl.startReplaceGroup(-1182141000);
                Spacers.spacer(composerImpl, UiBuilders.size(companion, 8.0F));
                String warning = StringResourceLoader.getString(R.string.event_recruit_warning_msg, composerImpl);
                // The 10 size is converted to sp using the density read from the current
                // composition local.
                long fontSize = MagnifierParams.dpToSp((Density) composerImpl.consume(LocalsKt.localDensity), 10.0F);
                FontWeight paddingSpec = PaddingSpec.standard;
                TextViews.text(warning, null, ColorResourceLoader.getColor(2131100522, composerImpl), fontSize, null, paddingSpec, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                        1572864, 0, 262058);
            } else {
                composerImpl.startReplaceGroup(-1193268140);
            }
            composerImpl.endReplaceGroup();
            // The two endNode calls close the action column and then the outer column, matching
            // the two startReusableNode calls still open.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecruitStatusBlock(eventRecruitStatus, onJoinLinkClick, onEventLinkClick, urlHandler, changed));
        }
    }

    /**
     * Embeds an Android view for eventUrl. A factory lambda built from onLoaded, urlHandler and
     * onEventLinkClick and an update lambda built from eventUrl are both remembered and handed to
     * androidView.
     */
    public static final void RecruitLinkButton(String eventUrl, Function1 onEventLinkClick, Function0 onLoaded, EventRecruitUrlHandler urlHandler, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-697824723);
        int dirty = (composerImpl.changed(eventUrl) ? 4 : 2) | changed | (composerImpl.changedInstance(onEventLinkClick) ? 32 : 16) | (composerImpl.changedInstance(onLoaded) ? 256 : 128) | (composerImpl.changed(urlHandler) ? 2048 : 1024);
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Preview/inspection mode renders nothing
            if ((Boolean) composerImpl.consume(InspectionLocals.localInspectionMode)) {
                // This early exit closes the restart group itself before returning, since the
                // shared endRestartGroup at the end is not reached on this path.
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new LinkButtonRestartBlock(eventUrl, onEventLinkClick, onLoaded, urlHandler, changed, 1));
                    return;
                }
                return;
            }
            // The factory is rebuilt when any of its three captured arguments reports changed:
            // urlHandler slot 2048, onLoaded 256 or onEventLinkClick 32. Example: a new onLoaded
            // alone gives 256 in slot 2, so factoryChanged is 1 and a new LinkClickLambda replaces
            // the remembered one.
            int factoryChanged = ((dirty & 0x1c00) != 2048 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (factoryChanged != 0 || rememberedValue == empty) {
                rememberedValue = new LinkClickLambda(16, onLoaded, urlHandler, onEventLinkClick);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 factory = (Function1) rememberedValue;
            int urlChanged = (dirty & 0xe) == 4 ? 1 : 0;
            // This second rememberedValue reads the next slot, so the two remember steps must keep
            // their order on every pass; the update lambda is rebuilt only when eventUrl's slot
            // reads 4.
            Object rememberedUpdate = composerImpl.rememberedValue();
            if (urlChanged != 0 || rememberedUpdate == empty) {
                rememberedUpdate = new UrlLambda(eventUrl, 5);
                composerImpl.updateRememberedValue(rememberedUpdate);
            }
            AndroidViews.androidView(factory, null, (Function1) rememberedUpdate, composerImpl, 0, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LinkButtonRestartBlock(eventUrl, onEventLinkClick, onLoaded, urlHandler, changed, 0));
        }
    }
}
