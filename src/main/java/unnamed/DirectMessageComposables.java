/*
 * Builds the Jetpack Compose screens of a direct-message conversation by driving ComposerImpl
 * directly. Most methods open a restart group and fold per-argument change checks into a dirty bit
 * set. They skip their body when the runtime reports nothing changed, and hand the runtime a
 * restart object so it can recompose them alone. DirectMessageConversation holds the selected
 * message, stacks MessageListOrEmpty, a divider and LoadingMoreIndicator, and shows
 * MessageActionMenu while a message is selected. MessageListOrEmpty picks MessageList,
 * EmptyMessages or a spacer; MessageList runs a paged LazyColumn with a slide-in button from
 * DirectMessageSheet. The other methods draw parts of one message, and each startReusableNode is
 * closed by a matching endNode.
 */
package unnamed;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.ResultKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import tv.quasalia.service.data.directmessage.DirectMessage;
import tv.quasalia.service.data.directmessage.DirectMessageStatus;
import tv.quasalia.service.data.directmessage.DirectMessageType;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.viewmodel.directmessage.DirectMessageUser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.painter.ColorPainter;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.paging.compose.LazyPagingItems;

/**
 * Has no fields. Any state these composables keep lives in the Composer's slot table through
 * rememberedValue and updateRememberedValue, so two calls at different positions in the tree keep
 * separate state.
 */
public abstract class DirectMessageComposables {
    /**
     * Draws one message as a 240 dp wide column clipped to 13 dp corners: a MessageHeader with the
     * body over a background image, then a MessageFooter strip. Taps and long presses reach the
     * two callbacks through a pointer-input handler, rebuilt when either callback or the local
     * indication changes. Colors come from the message strings, with a resource color whenever a
     * string fails to parse.
     */
    public static final void DirectMessageBubble(DirectMessage message, Modifier modifier, Function0 onBubbleClick,
            Function0 onBubbleLongClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1055070637);
        int dirty;
        // Each argument owns three bits of the change word, starting at bit 1: message at 0xe,
        // modifier at 0x70, the click callback at 0x380 and the long-click one at 0x1c00. A slot
        // the caller already filled is kept as given. Otherwise the argument is compared, and 4
        // (changed) or 2 (same) is written, shifted into its slot.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onBubbleClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onBubbleLongClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low bit of each slot, and 1170 is 2 | 16 | 128 | 1024, the
        // value when all four arguments report same. Only in that case, with bit 0 clear, may the
        // body be skipped; any changed argument or the force bit runs it.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Indication indication = (Indication) impl.consume(IndicationKt.getLocalIndication());
            // The handler is rebuilt when the click slot reads 256 or the long-click slot reads
            // 2048 (that argument changed), or when a different Indication instance is provided.
            // Changes to message or modifier keep the remembered handler.
            boolean invalid = (dirty & 0x380) == 256
                    | ((dirty & 0x1c00) == 2048 | impl.changedInstance(indication));
            Object handlerValue = impl.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that was never written, so the first
            // composition creates the handler.
            if (invalid || handlerValue == Composer.Companion.getEmpty()) {
                handlerValue = new BubbleClickHandler(indication, onBubbleLongClick, onBubbleClick);
                impl.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            // The caller's modifier is extended with the pointer input, then the 13 dp rounded
            // clip, then the 240 dp width. pointerInput is keyed on Unit.INSTANCE, so the key
            // itself stays fixed and only the handler instance passed with it can vary.
            Modifier bubbleModifier = UiBuilders.width(ClipKt.clip(
                    SuspendingPointerInputFilterKt.pointerInput(modifier, Unit.INSTANCE, handler),
                    RoundedShapes.roundedCornerDp(13.0F)), 240.0F);
            // Column with top arrangement and start alignment; the header and then the footer are
            // stacked in call order.
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(impl, bubbleModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            // startReusableNode, followed by createNode on first insertion or useNode when
            // recomposing, opens the layout node. The setters that follow push the measure policy,
            // composition locals, key hash and modifier into it. The matching endNode below closes
            // it after both children are emitted.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            String body = message.getBody();
            String fontColor = message.getFontColor();
            // colorResource is called only on the fallback path. This replace group keeps the
            // slots of that conditional composable call apart from what follows, whether or not
            // parsing fails.
            impl.startReplaceGroup(1161249610);
            // Falls back to a resource color when the server color cannot be parsed
            Object fontColorResult;
            // Color.parseColor gives an ARGB int, which ColorResolver.toColor turns into a packed
            // long color. Any Throwable is kept as a kotlin Result failure instead of escaping the
            // composition.
            try {
                long argb = ColorResolver.toColor(Color.parseColor(fontColor));
                fontColorResult = argb;
            } catch (Throwable e) {
                fontColorResult = ResultKt.createFailure(e);
            }
            // On failure the boxed failure is replaced by the resource color, so the cast below
            // meets a Long on both paths.
            if (Results.exceptionOrNull(fontColorResult) != null) {
                long fallback = ColorResolver.colorResource(2131100522, impl);
                fontColorResult = fallback;
            }
            long textColor = (Long) fontColorResult;
            impl.endReplaceGroup();
            DirectMessageType messageType = message.getMessageType();
            String backgroundImageUrl = message.getBackgroundImageUrl();
            Modifier.Companion base = Modifier.Companion;
            Modifier headerModifier = UiBuilders.fillMaxWidth(base, 1.0F);
            // 24576 is 0x6000. It marks MessageHeader's modifier slot (bits 13 to 15) static,
            // since the modifier is a fresh fillMaxWidth on Modifier.Companion. The other four
            // header slots are left 0 and are compared inside MessageHeader.
            MessageHeader(body, textColor, messageType, backgroundImageUrl, headerModifier, impl, 24576);
            String detailsButtonColor = message.getDetailsButtonColor();
            // Same parse-or-fallback pattern as the font color, with its own group key and its own
            // resource color.
            impl.startReplaceGroup(1189352763);
            Object buttonColorResult;
            try {
                long argb = ColorResolver.toColor(Color.parseColor(detailsButtonColor));
                buttonColorResult = argb;
            } catch (Throwable e) {
                buttonColorResult = ResultKt.createFailure(e);
            }
            if (Results.exceptionOrNull(buttonColorResult) != null) {
                long fallback = ColorResolver.colorResource(2131100628, impl);
                buttonColorResult = fallback;
            }
            long buttonColor = (Long) buttonColorResult;
            impl.endReplaceGroup();
            Modifier footerModifier = UiBuilders.fillMaxWidth(base, 1.0F);
            // 48 is 0x30, marking MessageFooter's modifier slot static; only buttonColor is
            // compared there.
            MessageFooter(buttonColor, footerModifier, impl, 48);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // When the runtime returns a scope, the restart object re-calls DirectMessageBubble with
        // the same arguments and the same incoming change word. When it returns null, there is
        // nothing to register.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageCallbacksRestart(message, modifier, onBubbleClick, onBubbleLongClick, changed, 6));
        }
    }

    /**
     * Slide-in and slide-out wrapper around AnimatedVisibility. Both animations are 1000 ms tweens
     * whose offsets come from lambdas remembered once per call site, and the content lambda
     * receives onCloseRequest. The change word and composer come first and visible comes last in
     * the argument list, yet visible still occupies slot 0 of the change word.
     */
    public static final void DirectMessageSheet(int changed, Composer composer, Function0 onCloseRequest,
            Modifier modifier, boolean visible) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-595378773);
        // All three arguments are compared on every call, whatever the caller put in changed;
        // MessageList passes 0, so nothing is preset. The check below uses mask 0x93 and 146 = 2 |
        // 16 | 128, the all-same value for three slots.
        int dirty = (impl.changed(visible) ? 4 : 2) | changed | (impl.changed(modifier) ? 32 : 16)
                | (impl.changedInstance(onCloseRequest) ? 256 : 128);
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            TweenSpec enterSpec = ComposeHelpers.tween(1000, 6, null);
            Object enterOffsetValue = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The offset lambdas are remembered without keys, so each is created on first
            // composition and reused for the life of this call site. The OffsetLambda wrappers
            // around them are rebuilt on each run of the body.
            if (enterOffsetValue == empty) {
                enterOffsetValue = new InitialOffsetLambda(4);
                impl.updateRememberedValue(enterOffsetValue);
            }
            Function1 enterOffset = (Function1) enterOffsetValue;
            OffsetLambda slideInOffset = new OffsetLambda(2, enterOffset);
            EnterTransition enter = EnterExitTransitionKt.slideIn(
                    enterSpec, slideInOffset);
            TweenSpec exitSpec = ComposeHelpers.tween(1000, 6, null);
            Object exitOffsetValue = impl.rememberedValue();
            if (exitOffsetValue == empty) {
                exitOffsetValue = new InitialOffsetLambda(5);
                impl.updateRememberedValue(exitOffsetValue);
            }
            Function1 exitOffset = (Function1) exitOffsetValue;
            OffsetLambda slideOutOffset = new OffsetLambda(4, exitOffset);
            // visible (dirty & 0xe) and modifier (dirty & 0x70) are passed through. The other bits
            // in 0x30d80 are fixed by this call, and the trailing 16 marks the fifth argument, the
            // null one, as defaulted.
            AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter,
                    EnterExitTransitionKt.slideOut(exitSpec, slideOutOffset),
                    null,
                    (kotlin.jvm.functions.Function3) ComposeHelpers.rememberLambda(-1803634045,
                            new CallbackContentLambda(6, onCloseRequest), impl),
                    impl, dirty & 0xe | 0x30d80 | dirty & 0x70, 16);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new VisibilityRestart(visible, modifier, onCloseRequest, changed));
        }
    }

    /**
     * Chooses how one message appears. A hidden message that is not the viewer's own becomes a
     * placeholder text on a 13 dp rounded background. A message whose status counts as deleted
     * becomes a placeholder on a pill. Anything else gets the full DirectMessageBubble. A hidden
     * message of one's own therefore falls through to the deleted check and then to the bubble.
     */
    public static final void DirectMessageItem(DirectMessage message, boolean isMine, Modifier modifier,
            Function0 onBubbleClick, Function0 onBubbleLongClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-409702775);
        // 0x180 fixes the modifier slot as static without comparing it. The body draws every
        // branch from Modifier.Companion rather than from the modifier argument.
        int dirty = changed | (impl.changed(message) ? 4 : 2) | (impl.changed(isMine) ? 32 : 16) | 0x180
                | (impl.changedInstance(onBubbleClick) ? 2048 : 1024)
                | (impl.changedInstance(onBubbleLongClick) ? 16384 : 8192);
        Modifier restartModifier;
        // 9362 is 2 | 16 | 128 | 1024 | 8192, the all-same value across the five slots kept by
        // mask 0x2493.
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            DirectMessageStatus status = message.getStatus();
            DirectMessageStatus hidden = DirectMessageStatus.HIDDEN;
            Modifier.Companion base = Modifier.Companion;
            if (status == hidden && !isMine) {
                impl.startReplaceGroup(841989753);
                // buildTextStyle(0) selects alignment code 5 for this placeholder, while the
                // deleted branch uses buildTextStyle(1) for code 3.
                Texts.text(StringResources_androidKt.stringResource(2131952195, impl, 0),
                        UiBuilders.paddingSymmetric(Backgrounds.background(base,
                                ColorResolver.colorResource(2131100896, impl), RoundedShapes.roundedCornerDp(13.0F)),
                                15.0F, 4.0F),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, buildTextStyle(0, impl), impl, 0,
                        0, 131068);
                impl.endReplaceGroup();
            } else if (DirectMessageStatus.Companion.isDeleted(message.getStatus())) {
                impl.startReplaceGroup(842529339);
                // Unlike the hidden branch, this text sits on RoundedCornerShape(50), corners of
                // 50 percent, which turns the background into a pill.
                Texts.text(StringResources_androidKt.stringResource(2131952542, impl, 0),
                        UiBuilders.paddingSymmetric(Backgrounds.background(base,
                                ColorResolver.colorResource(2131100896, impl), RoundedCornerShapeKt.RoundedCornerShape(50)),
                                15.0F, 4.0F),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, buildTextStyle(1, impl), impl, 0,
                        0, 131068);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(842982528);
                // Shifting right by three moves each slot down one place, because the bubble has
                // no isMine argument. For example, onBubbleClick sits in slot 3 (0x1c00); after
                // dirty >> 3 it is in 0x380, the bubble's slot 2. onBubbleLongClick likewise moves
                // from 0xe000 to 0x1c00, and the bubble's modifier slot is set to 0x30, static.
                int shifted = dirty >> 3;
                DirectMessageBubble(message, base, onBubbleClick, onBubbleLongClick, impl,
                        dirty & 0xe | 0x30 | shifted & 0x380 | shifted & 0x1c00);
                impl.endReplaceGroup();
            }
            // The restart object receives Modifier.Companion after the body ran, or the caller's
            // modifier when the body was skipped.
            restartModifier = base;
        } else {
            impl.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageFlagRestart(message, isMine, restartModifier, onBubbleClick, onBubbleLongClick,
                    changed, 4));
        }
    }

    /**
     * Top part of a bubble: a box whose height is pinned to its content's minimum intrinsic
     * height, so the background image fills exactly the area of the column drawn over it. The
     * column is centered, with 8 dp gaps and padding. It holds the type badge and a fixed-height
     * box with the body text centered in it.
     */
    public static final void MessageHeader(String body, long textColor, DirectMessageType type,
            String backgroundImageUrl, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(37869554);
        // The modifier, slot 4, is never compared here. Mask 0x2493 includes bit 13, so the body
        // can only skip when the caller presets that slot, as DirectMessageBubble does with
        // 0x6000.
        int dirty = changed | (impl.changed(body) ? 4 : 2) | (impl.changed(textColor) ? 32 : 16)
                | (impl.changed(type) ? 256 : 128) | (impl.changed(backgroundImageUrl) ? 2048 : 1024);
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier boxModifier = IntrinsicKt.height(modifier, IntrinsicSize.Min);
            MeasurePolicy boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(impl, boxModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ImageResourceLoader.set(impl, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
            ImageResourceLoader.set(impl, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, setKeyHash);
            Function1 applyDeferred = ComposeNodeKeys.APPLY_DEFERRED;
            ImageResourceLoader.apply(impl, applyDeferred);
            Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
            ImageResourceLoader.set(impl, setModifier, materialized);
            Modifier.Companion base = Modifier.Companion;
            // dirty >> 9 & 0xe moves backgroundImageUrl from slot 3 (bits 10 to 12) down to
            // asyncImage's slot 0. Both painters passed are the same solid resource color, and
            // Crop fills the box and trims the overflow.
            DirectMessageParts.asyncImage(backgroundImageUrl, "", UiBuilders.fillMaxSize(base, 1.0F),
                    DirectMessageParts.colorPainter(ColorResolver.colorResource(2131100896, impl)),
                    DirectMessageParts.colorPainter(ColorResolver.colorResource(2131100896, impl)), null, null, null, null, null,
                    ContentScale.Companion.getCrop(), 0.0F, null, 0, impl, dirty >> 9 & 0xe | 0x91b0, 6, 15328);
            Modifier contentPadding = UiBuilders.paddingEdges(base, 15.0F, 16.0F, 15.0F, 4.0F);
            Alignment center = Alignments.boxCenter;
            // BoxScopeInstance.align centers the padded column inside the outer box, over the
            // image.
            Modifier contentModifier = BoxScopeInstance.INSTANCE.align(contentPadding, center);
            Alignment.Horizontal centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(
                    new SpacedArrangement(8.0F, true, null), centerHorizontally, impl, 54);
            int columnKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposeHelpers.materializeModifier(impl, contentModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, setMeasurePolicy, columnPolicy);
            ImageResourceLoader.set(impl, setLocalMap, columnLocalMap);
            ImageResourceLoader.setCompositeKeyHash(impl, columnKeyHash, setKeyHash); ImageResourceLoader.apply(impl, applyDeferred);
            ImageResourceLoader.set(impl, setModifier, columnMaterialized);
            // dirty >> 6 & 0xe moves type from slot 2 (bits 7 to 9) into the badge's slot 0.
            MessageTypeBadges.MessageTypeBadge(type, null, impl, dirty >> 6 & 0xe);
            float bodyHeight;
            // Free messages get an 83 dp body box, while Billed and Thanks get 71 dp. The body
            // text is centered within whichever height applies.
            if (type instanceof DirectMessageType.Free) {
                bodyHeight = 83.0F;
            } else {
                if (!(type instanceof DirectMessageType.Billed) && !(type instanceof DirectMessageType.Thanks)) {
                    // Any other DirectMessageType subtype goes through
                    // KotlinExceptions.noWhenBranchMatched, and the method returns at once.
                    KotlinExceptions.noWhenBranchMatched();
                    return;
                }
                bodyHeight = 71.0F;
            }
            Modifier bodyModifier = UiBuilders.height(base, bodyHeight);
            MeasurePolicy bodyPolicy = ComposeHelpers.boxMeasurePolicy(center, false);
            int bodyKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap bodyLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposeHelpers.materializeModifier(impl, bodyModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, setMeasurePolicy, bodyPolicy);
            ImageResourceLoader.set(impl, setLocalMap, bodyLocalMap);
            ImageResourceLoader.setCompositeKeyHash(impl, bodyKeyHash, setKeyHash); ImageResourceLoader.apply(impl, applyDeferred);
            ImageResourceLoader.set(impl, setModifier, bodyMaterialized);
            ProvidableCompositionLocal densityLocal = LocalsKt.LOCAL_DENSITY;
            // Font size and line height, 14 and 21, are both passed through MagnifierParams.dpToSp
            // with the current Density read from the composition. The body is bold and uses
            // alignment code 3.
            Texts.text(body, null, textColor, MagnifierParams.dpToSp((Density) impl.consume(densityLocal), 14.0F), null,
                    FontWeight.Companion.getBold(), null, 0L, null, ComposeTexts.textAlign(3),
                    MagnifierParams.dpToSp((Density) impl.consume(densityLocal), 21.0F), 2, false, 3, 0, null, impl,
                    dirty & 0xe | 0x180000 | dirty << 3 & 0x380, 24960, 238506);
            // Three endNode calls close, in order, the body box, the column and the outer box
            // opened above. Their count must match the startReusableNode calls, or the emitted
            // node tree no longer matches the groups.
            impl.endNode();
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageHeaderRestart(body, textColor, type, backgroundImageUrl, modifier, changed));
        }
    }

    /**
     * Bottom strip of a bubble: a row on a rectangle filled with buttonColor, end-aligned and
     * vertically centered. It holds a white 13-size medium label, a 5 dp spacer and an icon image,
     * in that order.
     */
    public static final void MessageFooter(long buttonColor, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1745186747);
        // Only buttonColor is compared, and the modifier's slot must come from the caller. Mask
        // 0x13 against 18 = 2 | 16 therefore checks the color slot together with the caller-set
        // modifier slot.
        int dirty = changed | (impl.changed(buttonColor) ? 4 : 2);
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier rowModifier = UiBuilders.paddingEdgesMasked(
                    Backgrounds.background(modifier, buttonColor, UiElements.RECTANGLE), 0.0F, 4.0F, 15.0F, 8.0F, 1);
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.END, centerVertically, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(impl, rowModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, rowPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            Texts.text(StringResources_androidKt.stringResource(2131953594, impl, 0), null, DirectMessageParts.WHITE,
                    MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.LOCAL_DENSITY), 13.0F), null, FontWeight.Companion.getMedium(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1573248, 0, 262058);
            Spacers.spacer(impl, UiBuilders.width(Modifier.Companion, 5.0F));
            ImageKt.Image(ImageResourceLoader.painterResource(2131230965, impl, 6), "", null, null, null, 0.0F, null, impl, 56,
                    124);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LongModifierRestart(buttonColor, modifier, changed, 6));
        }
    }

    /**
     * One conversation row for a message, with the sender's details. Own messages align to the
     * end, with no avatar or badge. Other messages start with a clickable avatar and a 5 dp gap,
     * then a column holding the sender's superfan badge over a bottom-aligned row of status
     * content and bubble content, 5 dp apart. The column itself adds 4 dp between the badge and
     * that row.
     */
    public static final void DirectMessageDetail(DirectMessage message, DirectMessageUser user, boolean isMine,
            Modifier modifier, Function0 onBubbleClick, Function0 onBubbleLongClick, Function0 onAvatarClick,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(294330433);
        // contentChanged is the change word handed to both remembered content lambdas when they
        // are invoked below.
        Integer contentChanged = 6;
        // The modifier, slot 3 at 0x1c00, is not compared here, so the method relies on bits
        // preset by the caller.
        int dirty = changed | (impl.changed(message) ? 4 : 2) | (impl.changed(user) ? 32 : 16)
                | (impl.changed(isMine) ? 256 : 128) | (impl.changedInstance(onBubbleClick) ? 16384 : 8192)
                | (impl.changedInstance(onBubbleLongClick) ? 131072 : 65536)
                | (impl.changedInstance(onAvatarClick) ? 1048576 : 524288);
        // 599186 is 0x92492, the all-same value for slots 0 to 6, checked under mask 0x92493.
        if (impl.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // isMine chooses the row's horizontal arrangement: END pushes own messages to the far
            // edge, while START keeps other messages beside their avatar.
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(isMine ? Arrangements.END : Arrangements.START,
                    Alignments.TOP, impl, 0);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(impl, modifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ImageResourceLoader.set(impl, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
            ImageResourceLoader.set(impl, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, setKeyHash);
            Function1 applyDeferred = ComposeNodeKeys.APPLY_DEFERRED;
            ImageResourceLoader.apply(impl, applyDeferred);
            Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
            ImageResourceLoader.set(impl, setModifier, materialized);
            Modifier.Companion base = Modifier.Companion;
            if (!isMine) {
                impl.startReplaceGroup(625480731);
                UserAvatar(user.getProfileImageUrl(), Clickables.clickable(false, onAvatarClick, base, 15), impl, 0);
                Spacers.spacer(impl, UiBuilders.width(base, 5.0F));
            } else {
                // Own messages still open and close a replace group, under a different key, so
                // both branches leave the same group structure for the code after them.
                impl.startReplaceGroup(613806565);
            }
            impl.endReplaceGroup();
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(
                    new SpacedArrangement(4.0F, true, null), Alignments.START, impl, 6);
            int columnKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposeHelpers.materializeModifier(impl, base);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, setMeasurePolicy, columnPolicy);
            ImageResourceLoader.set(impl, setLocalMap, columnLocalMap);
            ImageResourceLoader.setCompositeKeyHash(impl, columnKeyHash, setKeyHash); ImageResourceLoader.apply(impl, applyDeferred);
            ImageResourceLoader.set(impl, setModifier, columnMaterialized);
            // The name and rank are drawn only for other messages, so user.getName and
            // getSuperfanRank are not called for own messages.
            if (!isMine) {
                impl.startReplaceGroup(799167587);
                SuperfanBadge(user.getName(), user.getSuperfanRank(), impl, 0);
            } else {
                impl.startReplaceGroup(-1007608677);
            }
            impl.endReplaceGroup();
            // Each rememberLambda keys a ComposableLambda by a fixed id and wraps an object built
            // from the current message, side and callbacks. Both are created before the inner row
            // opens and are only invoked inside it.
            ComposableLambda statusContent = ComposeHelpers.rememberLambda(1463736083,
                    new MessageContentLambda(message, 22), impl);
            ComposableLambda bubbleContent = ComposeHelpers.rememberLambda(-1476296023,
                    new MessageBubbleLambda(message, isMine, onBubbleClick, onBubbleLongClick, 2), impl);
            // Bottom alignment lines up the status content with the bubble's lower edge when the
            // two differ in height.
            MeasurePolicy bubbleRowPolicy = ComposeHelpers.rowMeasurePolicy(
                    new SpacedArrangement(5.0F, true, null), Alignments.BOTTOM, impl, 54);
            int bubbleKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap bubbleLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier bubbleMaterialized = ComposeHelpers.materializeModifier(impl, base);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, setMeasurePolicy, bubbleRowPolicy);
            ImageResourceLoader.set(impl, setLocalMap, bubbleLocalMap);
            ImageResourceLoader.setCompositeKeyHash(impl, bubbleKeyHash, setKeyHash); ImageResourceLoader.apply(impl, applyDeferred);
            ImageResourceLoader.set(impl, setModifier, bubbleMaterialized);
            // Own messages show the status before the bubble, others after it
            if (isMine) {
                impl.startReplaceGroup(238118092);
                statusContent.invoke(impl, contentChanged);
                bubbleContent.invoke(impl, contentChanged);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(238206380);
                bubbleContent.invoke(impl, contentChanged);
                statusContent.invoke(impl, contentChanged);
                impl.endReplaceGroup();
            }
            // These endNode calls close the inner row, the column and the outer row, matching the
            // three startReusableNode calls above.
            impl.endNode();
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageDetailRestart(message, user, isMine, modifier, onBubbleClick, onBubbleLongClick,
                    onAvatarClick, changed));
        }
    }

    /**
     * Paged message list in a LazyColumn, with a button shown over its bottom edge. It remembers a
     * list state and a button-visibility flag, and finds the unread message from the other user
     * that lies nearest the end of the loaded snapshot. It runs two effects, one keyed on the id
     * at index 0 and one keyed on whether a scroll is in progress. The items content and the
     * button's click are remembered objects, rebuilt only when their inputs change.
     */
    public static final void MessageList(LazyPagingItems messages, DirectMessageUser user, long ownUserId,
            long lastReadMessageId, Modifier modifier, Function1 onMessageClick, Function1 onMessageSelect,
            Function0 onReachEnd, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(2022133200);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 (value 8) of the messages slot tells whether to compare the LazyPagingItems by
            // instance. MessageListOrEmpty sets it, so there the paging object is compared with
            // changedInstance.
            dirty = (((changed & 8) == 0 ? impl.changed(messages) : impl.changedInstance(messages)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(user) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(ownUserId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(lastReadMessageId) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changedInstance(onMessageClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.changedInstance(onMessageSelect) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= impl.changedInstance(onReachEnd) ? 8388608 : 4194304;
        }
        // The eight slots use mask 0x492493, and the all-same value is 4793490 (0x492492).
        if (impl.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, impl, 0, 3);
            Object showButtonValue = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // showButton starts false and is remembered without keys, so its value outlives
            // changes to any argument.
            if (showButtonValue == empty) {
                showButtonValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(showButtonValue);
            }
            MutableState showButton = (MutableState) showButtonValue;
            // The unread lookup is recomputed on first composition and whenever the item count
            // differs from the previous composition. A change in lastReadMessageId or ownUserId at
            // the same count keeps the remembered answer.
            boolean countChanged = impl.changed(messages.getItemCount());
            Object unreadIdValue = impl.rememberedValue();
            if (countChanged || unreadIdValue == empty) {
                // Walks from the end to find an unread message sent by the other user
                java.util.List snapshot = messages.getItemSnapshotList();
                int size = snapshot.size();
                // listIterator(size) starts past the last element, so previous() walks from the
                // end toward index 0.
                java.util.ListIterator iterator = snapshot.listIterator(size);
                Object found;
                DirectMessage candidate;
                do {
                    if (!iterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = iterator.previous();
                    candidate = (DirectMessage) found;
                } while (!(candidate != null && candidate.getMessageId() > lastReadMessageId
                        && candidate.getUserId() != ownUserId));
                DirectMessage unreadMessage = (DirectMessage) found;
                if (unreadMessage != null) {
                    unreadIdValue = unreadMessage.getMessageId();
                } else {
                    unreadIdValue = null;
                }
                impl.updateRememberedValue(unreadIdValue);
            }
            Long unreadMessageId = (Long) unreadIdValue;
            // peek reads index 0 without reporting an access to Paging, so computing this key does
            // not trigger a page load. An empty or unloaded index 0 gives a null key.
            DirectMessage latest = (DirectMessage) messages.peek(0);
            Long latestMessageId = latest != null ? Long.valueOf(latest.getMessageId()) : null;
            boolean contextChanged = impl.changedInstance(context);
            int messagesFlags = dirty & 0xe;
            // The effect object is rebuilt when context, messages (slot value 4, or a new instance
            // when bit 3 is set), ownUserId (slot value 256) or listState changes.
            boolean effectInvalid = contextChanged
                    | (messagesFlags == 4 || (dirty & 8) != 0 && impl.changedInstance(messages));
            int ownUserFlags = dirty & 0x380;
            boolean effectInvalidAll = ownUserFlags == 256 | effectInvalid | impl.changed(listState);
            Object latestEffect = impl.rememberedValue();
            if (effectInvalidAll || latestEffect == empty) {
                latestEffect = new LatestMessageEffect(context, messages, ownUserId, listState, showButton);
                impl.updateRememberedValue(latestEffect);
            }
            State showButtonState = showButton;
            // DisposableEffect is disposed and restarted only when latestMessageId differs from
            // the last composition. A rebuilt effect object alone does not restart it.
            Effects.disposableEffect(latestMessageId, (Function1) latestEffect, impl);
            // isScrollInProgress is a state read, so this composition reruns when scrolling starts
            // or stops. The launched effect below restarts with each new value.
            Boolean scrolling = listState.isScrollInProgress();
            boolean listStateChanged = impl.changed(listState);
            Object scrollEffect = impl.rememberedValue();
            if (listStateChanged || scrollEffect == empty) {
                // ScrollStateLambda is rebuilt only when listState changes, and it is handed the
                // same state that drives the button.
                scrollEffect = new ScrollStateLambda(listState, showButtonState, null, 11);
                impl.updateRememberedValue(scrollEffect);
            }
            Effects.launchedEffect(impl, (Function2) scrollEffect, scrolling);
            MeasurePolicy boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(impl, modifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, boxPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            Modifier.Companion base = Modifier.Companion;
            // The list fills the box. Content padding and 16 dp spacing between items are set
            // here, and items are centered horizontally.
            Modifier listModifier = UiBuilders.fillMaxSize(base, 1.0F);
            PaddingValues contentPadding = UiBuilders.paddingValues(0.0F, 16.0F, 1);
            SpacedArrangement itemSpacing = new SpacedArrangement(16.0F, true, null);
            Alignment.Horizontal centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The items content is rebuilt when messages, ownUserId, user, any callback in slots 5
            // to 7, or unreadMessageId changes. lastReadMessageId has no term of its own and
            // reaches the items only through the unread id computed above.
            boolean itemsInvalid = (messagesFlags == 4 || (dirty & 8) != 0 && impl.changedInstance(messages))
                    | ownUserFlags == 256 | (dirty & 0x70) == 32 | (dirty & 0x70000) == 131072
                    | (dirty & 0x380000) == 1048576 | (dirty & 0x1c00000) == 8388608 | impl.changed(unreadMessageId);
            Object itemsContent = impl.rememberedValue();
            if (itemsInvalid || itemsContent == empty) {
                MessageListItems listItems = new MessageListItems(messages, ownUserId, user, onMessageClick,
                        onMessageSelect, onReachEnd, unreadMessageId);
                impl.updateRememberedValue(listItems);
                itemsContent = listItems;
            }
            // The true argument is LazyColumn's reverseLayout, so index 0 is placed at the bottom
            // of the viewport. The list is emitted before the button, so within the box the button
            // draws over it.
            LazyDslKt.LazyColumn(listModifier, listState, contentPadding, true, itemSpacing, centerHorizontally, null,
                    false, null, (Function1) itemsContent, impl, 100887942, 192);
            // Reading the flag's value subscribes this composition, so when the flag changes
            // MessageList recomposes and the button slides in or out.
            boolean buttonVisible = (Boolean) showButtonState.getValue();
            Alignment bottomCenter = Alignments.BOTTOM_CENTER;
            // The button is aligned to the bottom center of the box, with 16 dp of bottom padding.
            Modifier buttonModifier = UiBuilders.paddingEdgesMasked(BoxScopeInstance.INSTANCE.align(base, bottomCenter), 0.0F,
                    0.0F, 0.0F, 16.0F, 7);
            boolean buttonStateChanged = impl.changed(listState);
            Object onButtonClick = impl.rememberedValue();
            if (buttonStateChanged || onButtonClick == empty) {
                // The click object is rebuilt only when listState changes, and it is given both
                // the list state and the button flag.
                onButtonClick = new StateCallbackLambda(listState, showButtonState, 21);
                impl.updateRememberedValue(onButtonClick);
            }
            // DirectMessageSheet gets change word 0, so it compares visible, modifier and the
            // click lambda itself.
            DirectMessageSheet(0, impl, (Function0) onButtonClick, buttonModifier, buttonVisible);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageListRestart(messages, user, ownUserId, lastReadMessageId, modifier,
                    onMessageClick, onMessageSelect, onReachEnd, changed));
        }
    }

    /**
     * Row under the list for loading earlier messages. When hasPrevious and loadEnabled both hold,
     * it shows a bordered pill label followed by a tinted icon; otherwise it shows an icon, then
     * an auto-sized label. The whole row is clickable through a ConditionalCallback built from the
     * same canLoad value and onRetryLoadMessage.
     */
    public static final void LoadingMoreIndicator(boolean loadEnabled, boolean hasPrevious, boolean hasMorePrevious,
            Modifier modifier, Function0 onRetryLoadMessage, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(325628632);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(loadEnabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(hasPrevious) ? 32 : 16;
        }
        // 0xc00 presets the modifier slot as static. The body builds on Modifier.Companion, and
        // the restart object receives that value after the body runs.
        int flags = ((changed & 0x180) == 0 ? dirty | (impl.changed(hasMorePrevious) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            flags |= impl.changedInstance(onRetryLoadMessage) ? 16384 : 8192;
        }
        Modifier restartModifier;
        // 9362 = 2 | 16 | 128 | 1024 | 8192 is the all-same value for the five slots under mask
        // 0x2493.
        if (impl.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            boolean canLoad = hasPrevious && loadEnabled;
            long backgroundColor = DirectMessageParts.WHITE;
            Shape rectangle = UiElements.RECTANGLE;
            Modifier.Companion base = Modifier.Companion;
            Modifier padded = UiBuilders.paddingSymmetricMasked(Backgrounds.background(base, backgroundColor, rectangle),
                    10.0F, 0.0F, 2);
            // The click object is rebuilt when canLoad changes or when the retry callback's slot
            // reads 16384 (changed). A change to hasMorePrevious alone keeps it.
            boolean invalid = impl.changed(canLoad) | (flags & 0xe000) == 16384;
            Object onClick = impl.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new ConditionalCallback(canLoad, onRetryLoadMessage, 2);
                impl.updateRememberedValue(onClick);
            }
            Modifier clickable = Clickables.clickable(false, (Function0) onClick, padded, 15);
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(impl, clickable);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, rowPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            if (canLoad) {
                impl.startReplaceGroup(-1675535873);
                // In the loadable state, hasMorePrevious picks one of two label strings.
                String label = StringResources_androidKt.stringResource(hasMorePrevious ? 2131952183 : 2131952182, impl, 0);
                Modifier labelPadding = UiBuilders.paddingEdgesMasked(base, 0.0F, 4.0F, 10.0F, 4.0F, 1);
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Along the chain come padding, a weight of 1 with fill (so the label takes the
                // row's remaining width), the resource background, then a 16 dp rounded border and
                // padding inside it.
                Modifier weighted = Backgrounds.background(
                        labelPadding.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)),
                        ColorResolver.colorResource(2131100897, impl), RoundedShapes.roundedCornerDp(16.0F));
                Texts.text(label,
                        UiBuilders.paddingSymmetricMasked(DirectMessageParts.border(1.0F,
                                ColorResolver.colorResource(2131100895, impl), weighted,
                                RoundedShapes.roundedCornerDp(16.0F)), 0.0F, 8.0F, 1),
                        ColorResolver.colorResource(2131100643, impl),
                        MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.LOCAL_DENSITY), 13.0F), null,
                        FontWeight.Companion.getMedium(), null, 0L, null, ComposeTexts.textAlign(3), 0L, 0, false, 0, 0, null, impl,
                        1572864, 0, 261032);
                Painter icon = ImageResourceLoader.painterResource(2131231810, impl, 6);
                Modifier iconPadding = UiBuilders.paddingSymmetric(base, 4.0F, 10.0F);
                // In the loadable state the icon follows the label and takes one resource tint;
                // the other branch puts the icon first, with a different tint.
                long tint = ColorResolver.colorResource(2131100522, impl);
                ImageKt.Image(icon, "", iconPadding, null, null, 0.0F, DirectMessageParts.tint(tint), impl, 440, 56);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1674262641);
                Painter icon = ImageResourceLoader.painterResource(2131231810, impl, 6);
                Modifier iconPadding = UiBuilders.paddingSymmetric(base, 4.0F, 10.0F);
                long tint = ColorResolver.colorResource(2131099914, impl);
                ImageKt.Image(icon, "", iconPadding, null, null, 0.0F, DirectMessageParts.tint(tint), impl, 440, 56);
                // The label is chosen by hasPrevious alone: one string when it is false, and
                // another when it is true but loadEnabled is false.
                String label = StringResources_androidKt.stringResource(!hasPrevious ? 2131952203 : 2131952202, impl, 0);
                Modifier labelPadding = UiBuilders.paddingEdgesMasked(base, 5.0F, 0.0F, 0.0F, 0.0F, 14);
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                Modifier weighted = labelPadding
                        .then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                TextStyle style = DirectMessageParts.textStyle(ColorResolver.colorResource(2131100643, impl), 0L,
                        FontWeight.Companion.getMedium(), 3);
                ProvidableCompositionLocal densityLocal = LocalsKt.LOCAL_DENSITY;
                // The auto size ranges from 1 to 12, each value passed through dpToSp with the
                // current Density, in steps of 0.25 em, so a long label shrinks to fit the
                // weighted width.
                long minSize = MagnifierParams.dpToSp((Density) impl.consume(densityLocal), 1.0F);
                long maxSize = MagnifierParams.dpToSp((Density) impl.consume(densityLocal), 12.0F);
                long step = TextUnitKt.getEm(0.25);
                BasicTexts.BasicText(label, weighted, style, 0, false, 1, 0, null,
                        new AutoSizeSpec(minSize, maxSize, step), impl, 1572864, 440);
                impl.endReplaceGroup();
            }
            impl.endNode();
            restartModifier = base;
        } else {
            impl.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingMoreIndicatorRestart(loadEnabled, hasPrevious, hasMorePrevious, restartModifier,
                    onRetryLoadMessage, changed));
        }
    }

    /**
     * Date separator text on a pill. A timestamp after the start of today gets one string
     * resource, and a timestamp after the start of yesterday gets another. Anything earlier is
     * formatted with the default locale's weekday name.
     */
    public static final void DateDivider(long timestamp, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-623744815);
        // 0x30 presets the modifier slot as static, so only the timestamp is compared, under mask
        // 0x13 with all-same value 18.
        int dirty = changed | (impl.changed(timestamp) ? 4 : 2) | 0x30;
        Modifier restartModifier;
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(timestamp);
            Calendar today = Calendar.getInstance();
            // Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND,
            // so today becomes local midnight of the current day.
            today.set(11, 0);
            today.set(12, 0);
            today.set(13, 0);
            today.set(14, 0);
            Calendar yesterday = (Calendar) today.clone();
            // Calendar field 5 is DATE. Adding -1 moves the clone to the previous midnight, with
            // Calendar handling month and year boundaries.
            yesterday.add(5, -1);
            // Today and yesterday get a label, older dates are formatted
            String label;
            // Both differences must be strictly positive. Example: a timestamp exactly at today's
            // midnight gives 0 for the first test, so it moves on. It lies one day after
            // yesterday's midnight (86,400,000 ms on a day without a clock change), so it takes
            // the last branch. A timestamp exactly at yesterday's midnight gives 0 and is
            // formatted as a date.
            if (date.getTimeInMillis() - today.getTimeInMillis() > 0L) {
                label = GroupedResources.stringResourceInGroup(impl, -2051651676, 2131953844, impl, false);
            } else if (date.getTimeInMillis() - yesterday.getTimeInMillis() <= 0L) {
                // This branch opens an empty replace group under its own key, while the other two
                // hand their keys to stringResourceInGroup, so each of the three paths uses a
                // distinct group key.
                impl.startReplaceGroup(-2051645157);
                impl.endReplaceGroup();
                // Each run of this branch makes a new SimpleDateFormat with Locale.getDefault(),
                // so the weekday (E) follows the device language.
                label = new SimpleDateFormat("yyyy/MM/dd (E)", Locale.getDefault()).format(date.getTime());
            } else {
                label = GroupedResources.stringResourceInGroup(impl, -2051648536, 2131954271, impl, false);
            }
            // The pill and text style match NoticeLabel and DirectMessageItem's deleted branch:
            // RoundedCornerShape(50) with buildTextStyle(1).
            long backgroundColor = ColorResolver.colorResource(2131100896, impl);
            RoundedCornerShape pill = RoundedCornerShapeKt.RoundedCornerShape(50);
            Modifier.Companion base = Modifier.Companion;
            Texts.text(label, UiBuilders.paddingSymmetric(Backgrounds.background(base, backgroundColor, pill), 10.0F, 4.0F),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, buildTextStyle(1, impl), impl, 0, 0,
                    131068);
            restartModifier = base;
        } else {
            impl.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LongModifierRestart(timestamp, restartModifier, changed, 5));
        }
    }

    /**
     * Top-level conversation layout. A remembered selectedMessage state starts null, and a lambda
     * over it is passed to the list as onMessageSelect. While the state holds a message, a
     * MessageActionMenu is composed after the column. The column stacks MessageListOrEmpty, a 1 dp
     * divider and LoadingMoreIndicator, all fed from ConversationState fields.
     */
    public static final void DirectMessageConversation(LazyPagingItems messages, ConversationState state,
            Modifier modifier, Function1 onMessageClick, Function1 onSecondaryMessageAction,
            Function1 onPrimaryMessageAction, Function0 onReachEnd, Function0 onIndicatorClick, Composer composer,
            int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1374984521);
        // The modifier, slot 2 at 0x380, is not compared. With mask 0x492493, the body can only
        // skip when the caller presets that slot.
        int dirty = changed | (impl.changedInstance(messages) ? 4 : 2) | (impl.changed(state) ? 32 : 16)
                | (impl.changedInstance(onMessageClick) ? 2048 : 1024)
                | (impl.changedInstance(onSecondaryMessageAction) ? 16384 : 8192)
                | (impl.changedInstance(onPrimaryMessageAction) ? 131072 : 65536)
                | (impl.changedInstance(onReachEnd) ? 1048576 : 524288)
                | (impl.changedInstance(onIndicatorClick) ? 8388608 : 4194304);
        // 4793490 is 0x492492, the value when all eight slots report same.
        if (impl.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            Object selectedValue = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (selectedValue == empty) {
                selectedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(selectedValue);
            }
            MutableState selectedMessage = (MutableState) selectedValue;
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(impl, modifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // These fields are read on each run, and the indicator below reads loadEnabled,
            // hasPrevious and previousCount as well. Changes reach this body through
            // impl.changed(state), which compares by equals.
            DirectMessageUser user = state.user;
            long ownUserId = state.ownUserId;
            long lastReadMessageId = state.lastReadMessageId;
            boolean showEmptyState = state.showEmptyState;
            // The LayoutWeightElement(1, true) is created directly rather than through a scope,
            // then filled and padded. Inside the column, this gives the list all the height not
            // taken by the divider and the indicator.
            Modifier listModifier = UiBuilders.paddingSymmetricMasked(
                    UiBuilders.fillMaxSize(new LayoutWeightElement(1.0F, true), 1.0F), 15.0F, 0.0F, 2);
            // Remembered without keys, so the same select lambda and state live for the whole call
            // site, which is why MessageListOrEmpty is told the lambda is static.
            Object onSelect = impl.rememberedValue();
            if (onSelect == empty) {
                onSelect = new StateUpdateLambda(selectedMessage, 10);
                impl.updateRememberedValue(onSelect);
            }
            // Slot remapping for MessageListOrEmpty. messages keeps 0xe plus value 8 for instance
            // comparison, and 0xc00000 marks onMessageSelect static. onMessageClick moves from
            // 0x1c00 by << 9 to 0x380000, and onReachEnd moves from 0x380000 by << 6 to 0xe000000.
            // The remaining slots are left 0, so they are compared there.
            MessageListOrEmpty(messages, user, ownUserId, lastReadMessageId, showEmptyState, listModifier,
                    onMessageClick, (Function1) onSelect, onReachEnd, impl,
                    dirty & 0xe | 0xc00008 | dirty << 9 & 0x380000 | dirty << 6 & 0xe000000);
            Dividers.HorizontalDivider(null, 1.0F, ColorResolver.colorResource(2131100893, impl), impl, 48, 1);
            // previousCount > 0 becomes hasMorePrevious. dirty >> 9 & 0xe000 moves
            // onIndicatorClick from slot 7 (0x1c00000) into the indicator's slot 4 (0xe000).
            LoadingMoreIndicator(state.loadEnabled, state.hasPrevious, state.previousCount > 0, null,
                    onIndicatorClick, impl, dirty >> 9 & 0xe000);
            // The column closes before the menu, so MessageActionMenu is not a child of the
            // column's layout node.
            impl.endNode();
            // Reading the state here subscribes this composition to selection changes.
            DirectMessage selected = (DirectMessage) selectedMessage.getValue();
            if (selected == null) {
                // The distinct keys -1059259038 and -1059259037 keep the no-selection and
                // selection paths as separate groups, so the menu's remembered state is discarded
                // when the selection clears.
                impl.startReplaceGroup(-1059259038);
            } else {
                impl.startReplaceGroup(-1059259037);
                // isMine compares the selected message's sender with ownUserId at composition
                // time; the result is not remembered.
                boolean isMine = selected.getUserId() == state.ownUserId;
                Object onDismissValue = impl.rememberedValue();
                if (onDismissValue == empty) {
                    onDismissValue = new StateResetLambda(selectedMessage, 14);
                    impl.updateRememberedValue(onDismissValue);
                }
                Function0 onDismiss = (Function0) onDismissValue;
                boolean primaryFlagsChanged = (dirty & 0x70000) == 131072;
                // Each action lambda is rebuilt when the selected message changes or its
                // callback's slot reads changed (131072 for the primary action, 16384 for the
                // secondary one), so it carries the message currently selected.
                boolean primaryInvalid = impl.changed(selected) | primaryFlagsChanged;
                Object primaryValue = impl.rememberedValue();
                if (primaryInvalid || primaryValue == empty) {
                    primaryValue = new MessageActionLambda(onPrimaryMessageAction, selected, 2);
                    impl.updateRememberedValue(primaryValue);
                }
                Function0 onPrimary = (Function0) primaryValue;
                boolean secondaryFlagsChanged = (dirty & 0xe000) == 16384;
                boolean secondaryInvalid = impl.changed(selected) | secondaryFlagsChanged;
                Object secondaryValue = impl.rememberedValue();
                if (secondaryInvalid || secondaryValue == empty) {
                    secondaryValue = new MessageActionLambda(onSecondaryMessageAction, selected, 3);
                    impl.updateRememberedValue(secondaryValue);
                }
                // 384 is 0x180, which marks onDismiss static because it is remembered without
                // keys. message, isMine and both action lambdas are compared inside the menu.
                MessageActionMenu(selected, isMine, onDismiss, onPrimary, (Function0) secondaryValue, impl, 384);
            }
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConversationRestart(messages, state, modifier, onMessageClick, onSecondaryMessageAction,
                    onPrimaryMessageAction, onReachEnd, onIndicatorClick, changed));
        }
    }

    /**
     * Switches on the paged data. With any items it shows MessageList. With none, it shows
     * EmptyMessages when showEmptyState holds, and otherwise a Spacer with the same modifier so
     * the weighted area keeps its size.
     */
    public static final void MessageListOrEmpty(LazyPagingItems messages, DirectMessageUser user, long ownUserId,
            long lastReadMessageId, boolean showEmptyState, Modifier modifier, Function1 onMessageClick,
            Function1 onMessageSelect, Function0 onReachEnd, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1728742917);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(messages) : impl.changedInstance(messages)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(user) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(ownUserId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(lastReadMessageId) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(showEmptyState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changed(modifier) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.changedInstance(onMessageClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= impl.changedInstance(onMessageSelect) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= impl.changedInstance(onReachEnd) ? 67108864 : 33554432;
        }
        // Nine slots: mask 0x2492493, with all-same value 38347922 (0x2492492).
        if (impl.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            // getItemCount counts placeholders too, so a list with nothing loaded yet reports 0
            // and takes the empty or spacer branch.
            if (messages.getItemCount() > 0) {
                impl.startReplaceGroup(-26954088);
                int shifted = dirty >> 3;
                // MessageList has no showEmptyState, so slots from modifier onward move down one
                // place through dirty >> 3. modifier goes from 0x70000 to 0xe000, and the
                // callbacks at 0x380000, 0x1c00000 and 0xe000000 go to 0x70000, 0x380000 and
                // 0x1c00000. Slots 0 to 3 keep their places, and value 8 keeps instance comparison
                // for messages.
                MessageList(messages, user, ownUserId, lastReadMessageId, modifier, onMessageClick, onMessageSelect,
                        onReachEnd, impl,
                        shifted & 0x1c00000 | (dirty & 0xe | 8 | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00
                                | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted));
                impl.endReplaceGroup();
            } else if (showEmptyState) {
                impl.startReplaceGroup(-26571207);
                // dirty >> 15 & 0xe moves the modifier slot (0x70000) into EmptyMessages' slot 0.
                EmptyMessages(modifier, impl, dirty >> 15 & 0xe);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-26519716);
                Spacers.spacer(impl, modifier);
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageListOrEmptyRestart(messages, user, ownUserId, lastReadMessageId, showEmptyState,
                    modifier, onMessageClick, onMessageSelect, onReachEnd, changed));
        }
    }

    /**
     * Menu for a selected message. For the other user's messages, a popup lists the secondary
     * entry and then the primary one. Each entry's select lambda gets its MessageMenuAction and the
     * pending-action state. For own messages no popup appears, and the pending action is set to
     * the primary action with a label chosen by message type. Any pending action shows a confirm
     * dialog.
     */
    public static final void MessageActionMenu(DirectMessage message, boolean isMine, Function0 onDismiss,
            Function0 onPrimaryAction, Function0 onSecondaryAction, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(832045275);
        // onDismiss, slot 2 at 0x380, is not compared; its static bits come from the 384 passed by
        // DirectMessageConversation.
        int dirty = changed | (impl.changed(message) ? 4 : 2) | (impl.changed(isMine) ? 32 : 16)
                | (impl.changedInstance(onPrimaryAction) ? 2048 : 1024)
                | (impl.changedInstance(onSecondaryAction) ? 16384 : 8192);
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object pendingValue = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered without keys, so the pending action survives changes to any argument
            // while this call site stays in the tree.
            if (pendingValue == empty) {
                pendingValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(pendingValue);
            }
            MutableState pendingAction = (MutableState) pendingValue;
            if (!isMine) {
                impl.startReplaceGroup(1204880237);
                Object menuVisibleValue = impl.rememberedValue();
                if (menuVisibleValue == empty) {
                    // menuVisible starts true, so the popup opens on first composition. The lambda
                    // given to the popup as its fourth argument wraps this state.
                    menuVisibleValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                    impl.updateRememberedValue(menuVisibleValue);
                }
                MutableState menuVisible = (MutableState) menuVisibleValue;
                // Both menu actions are new objects on each run. The select lambdas below are
                // rebuilt only when impl.changed reports a difference, which it decides by equals.
                MessageMenuAction secondary = new MessageMenuAction(StringResources_androidKt.stringResource(2131952206, impl, 0), onSecondaryAction);
                MessageMenuAction primary = new MessageMenuAction(StringResources_androidKt.stringResource(2131952198, impl, 0), onPrimaryAction);
                impl.startReplaceGroup(731617687);
                // The entry list is rebuilt on each run inside its own replace group; only the
                // select lambdas are cached.
                java.util.List entries = new java.util.ArrayList();
                boolean secondaryChanged = impl.changed(secondary);
                Object selectSecondary = impl.rememberedValue();
                if (secondaryChanged || selectSecondary == empty) {
                    selectSecondary = new MenuActionSelectLambda(secondary, pendingAction, 0);
                    impl.updateRememberedValue(selectSecondary);
                }
                Function0 onSelectSecondary = (Function0) selectSecondary;
                entries.add(new MenuEntry(onSelectSecondary));
                boolean primaryChanged = impl.changed(primary);
                Object selectPrimary = impl.rememberedValue();
                if (primaryChanged || selectPrimary == empty) {
                    selectPrimary = new MenuActionSelectLambda(primary, pendingAction, 1);
                    impl.updateRememberedValue(selectPrimary);
                }
                Function0 onSelectPrimary = (Function0) selectPrimary;
                // The primary entry carries an extra resource id in front of its lambda, and the
                // secondary entry does not.
                entries.add(new MenuEntry(2131952197, onSelectPrimary));
                java.util.List menuEntries = entries;
                impl.endReplaceGroup();
                // When menuVisible turns false the popup is left out, but pendingAction and the
                // confirm dialog below stay composed.
                if ((Boolean) menuVisible.getValue()) {
                    impl.startReplaceGroup(1205655578);
                    Object onMenuVisibility = impl.rememberedValue();
                    if (onMenuVisibility == empty) {
                        onMenuVisibility = new StateUpdateLambda(menuVisible, 9);
                        impl.updateRememberedValue(onMenuVisibility);
                    }
                    // 3456 is 0xd80, which marks slots 2 and 3 (onDismiss and the visibility
                    // lambda) static while the entry list in slot 0 is compared. The trailing 2
                    // marks the null second argument as defaulted.
                    Menus.PopupMenu(menuEntries, null, onDismiss, (Function1) onMenuVisibility, impl, 3456, 2);
                } else {
                    impl.startReplaceGroup(1179547719);
                }
                impl.endReplaceGroup();
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(1205941088);
                DirectMessageType messageType = message.getMessageType();
                int labelRes;
                // Billed maps to one label resource, and Free and Thanks share another. Any other
                // subtype hits noWhenBranchMatched, and the method returns.
                if (messageType instanceof DirectMessageType.Billed) {
                    labelRes = 2131952184;
                } else {
                    if (!(messageType instanceof DirectMessageType.Free)
                            && !(messageType instanceof DirectMessageType.Thanks)) {
                        KotlinExceptions.noWhenBranchMatched();
                        return;
                    }
                    labelRes = 2131952185;
                }
                // This write runs on every composition of the own-message branch, replacing
                // pendingAction with a new MessageMenuAction built from the current label and
                // onPrimaryAction.
                pendingAction.setValue(new MessageMenuAction(StringResources_androidKt.stringResource(labelRes, impl, 0), onPrimaryAction));
                impl.endReplaceGroup();
            }
            MessageMenuAction pending = (MessageMenuAction) pendingAction.getValue();
            if (pending == null) {
                impl.startReplaceGroup(1206430050);
            } else {
                impl.startReplaceGroup(1206430051);
                String label = pending.label;
                // The confirm lambda, which pairs the pending action with onDismiss, is rebuilt
                // when the pending action differs by equals. The dialog's dismiss uses onDismiss
                // directly.
                boolean pendingChanged = impl.changed(pending);
                Object onConfirm = impl.rememberedValue();
                if (pendingChanged || onConfirm == empty) {
                    onConfirm = new StateCallbackLambda(pending, onDismiss, 20);
                    impl.updateRememberedValue(onConfirm);
                }
                // 48 presets the dialog's onDismiss slot (0x30) as static, and the trailing 8
                // marks the null fourth argument as defaulted.
                UiElements.ConfirmDialog(label, onDismiss, (Function0) onConfirm, null, impl, 48, 8);
            }
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageFlagRestart(message, isMine, onDismiss, onPrimaryAction, onSecondaryAction,
                    changed, 3));
        }
    }

    /**
     * Empty-state column, centered both ways: a bold 18-size message with 16 dp of padding below
     * it, then an image as wide as the column.
     */
    public static final void EmptyMessages(Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-389928935);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // This method has a single argument. Mask 3 holds the force bit and the low bit of slot 0,
        // so the value 2 means the modifier was reported same.
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.CENTER,
                    Alignments.CENTER_HORIZONTALLY, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materializeModifier(impl, modifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            String message = StringResources_androidKt.stringResource(2131952200, impl, 0);
            Modifier.Companion base = Modifier.Companion;
            Texts.text(message, UiBuilders.paddingEdgesMasked(base, 0.0F, 0.0F, 0.0F, 16.0F, 7),
                    ColorResolver.colorResource(2131100522, impl),
                    MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.LOCAL_DENSITY), 18.0F), null, FontWeight.Companion.getBold(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572912, 0, 262056);
            ImageKt.Image(ImageResourceLoader.painterResource(2131231299, impl, 6), "", UiBuilders.fillMaxWidth(base, 1.0F),
                    null, null, 0.0F, null, impl, 440, 120);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierOnlyRestart(modifier, changed, 2, (byte) 0));
        }
    }

    /**
     * Pill-shaped notice text on a resource-colored background, styled by buildTextStyle(1). The
     * modifier is never compared, so skipping depends on the caller's change word: the body runs
     * unless slot 0 is preset as same and bit 0 is clear.
     */
    public static final void NoticeLabel(Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1923175464);
        if (impl.shouldExecute((changed & 3) != 2, changed & 1)) {
            Texts.text(StringResources_androidKt.stringResource(2131952208, impl, 0),
                    UiBuilders.paddingSymmetricMasked(Backgrounds.background(modifier,
                            ColorResolver.colorResource(2131100896, impl), RoundedCornerShapeKt.RoundedCornerShape(50)),
                            0.0F, 5.0F, 1),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, buildTextStyle(1, impl), impl, 0, 0,
                    131068);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierRestartCallback(modifier, changed, 6));
        }
    }

    /**
     * Round 42 dp avatar loaded from imageUrl, with one drawable resource for both painters passed
     * after the modifier. The chain applies the size, a 2 dp border on a circle, 2 dp of padding
     * and a circular clip, so the picture sits inside the ring rather than under it.
     */
    public static final void UserAvatar(String imageUrl, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1633951804);
        int dirty = changed | (impl.changed(imageUrl) ? 4 : 2) | (impl.changed(modifier) ? 32 : 16);
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Painter placeholder = ImageResourceLoader.painterResource(2131232238, impl, 6);
            Painter error = ImageResourceLoader.painterResource(2131232238, impl, 6);
            Modifier sized = UiBuilders.size(modifier, 42.0F);
            long borderColor = ColorResolver.colorResource(2131100895, impl);
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            // dirty & 0xe passes the imageUrl slot through to asyncImage's slot 0.
            DirectMessageParts.asyncImage(imageUrl, "",
                    ClipKt.clip(UiBuilders.paddingAll(DirectMessageParts.border(2.0F, borderColor, sized, circle), 2.0F),
                            circle),
                    placeholder, error, null, null, null, null, null, null, 0.0F, null, 0, impl,
                    dirty & 0xe | 0x9030, 0, 16352);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringModifierRestart(imageUrl, modifier, changed, 2));
        }
    }

    /**
     * Row holding the rank icon and the sender name, 5 dp apart and vertically centered. The name
     * is drawn in a resource color with alignment code 5.
     */
    public static final void SuperfanBadge(String name, SuperfanRank rank, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(719959714);
        // rank.ordinal() is passed to changed as an int, so the rank counts as changed only when
        // its position in SuperfanRank changes. A null rank throws here, before anything is drawn.
        int dirty = changed | (impl.changed(name) ? 4 : 2) | (impl.changed(rank.ordinal()) ? 32 : 16);
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(
                    new SpacedArrangement(5.0F, true, null), Alignments.CENTER_VERTICALLY, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier.Companion base = Modifier.Companion;
            Modifier materialized = ComposeHelpers.materializeModifier(impl, base);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, rowPolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.apply(impl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // dirty >> 3 & 0xe moves the rank slot (0x70) into the icon's slot 0, and 0x30 marks
            // the icon's modifier static.
            RankIcons.SuperfanRankIcon(rank, UiBuilders.paddingSymmetricMasked(base, 0.0F, 1.0F, 1), impl,
                    dirty >> 3 & 0xe | 0x30, 0);
            Texts.text(name, null, ColorResolver.colorResource(2131100522, impl),
                    MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.LOCAL_DENSITY), 13.0F), null, FontWeight.Companion.getMedium(),
                    null, 0L, null, ComposeTexts.textAlign(5), 0L, 2, false, 1, 0, null, impl, dirty & 0xe | 0x180000,
                    24960, 240554);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringRankRestart(name, rank, changed, 15));
        }
    }

    /**
     * Small label style built from a resource color, size 10 passed through dpToSp with the
     * composer's Density, and medium weight. Bit 0 of flags picks alignment code 3, otherwise 5:
     * DirectMessageItem's hidden branch passes 0, while DateDivider, NoticeLabel and the deleted
     * branch pass 1. It reads a composition local, so it must be called during composition.
     */
    public static final TextStyle buildTextStyle(int flags, Composer composer) {
        int textAlign = (flags & 1) != 0 ? 3 : 5;
        long color = ColorResolver.colorResource(2131100643, composer);
        ProvidableCompositionLocal densityLocal = LocalsKt.LOCAL_DENSITY;
        long fontSize = MagnifierParams.dpToSp((Density) ((ComposerImpl) composer).consume(densityLocal), 10.0F);
        FontWeight weight = FontWeight.Companion.getMedium();
        return DirectMessageParts.textStyle(color, fontSize, weight, textAlign);
    }

    /** DispatchLambda4 kind 9: the partner's avatar and superfan badge (written in DispatchLambda4Names). */
    public static final void DirectMessageUserHeader(DirectMessageUser user, Modifier modifier, Composer composer, int changed) {
        // The caller's change word is handed on unchanged, so the delegate's skip decisions see
        // the same bits.
        DispatchLambda4Names.DirectMessageUserHeader(user, modifier, composer, changed);
    }
}
