/*
 * A single Function2 used as three different composable lambdas. The constructor chosen sets
 * branch, and the six untyped fields are cast back to that branch's types in invoke. Branches 0
 * and 1 forward to AppContainer.containerContent and DefaultMarker.render with fixed changed
 * flags. Branch 2 draws a rounded card that shows either a single action button or, when enabled,
 * a title, a web page preview and a row of two buttons. The fields mean different things per
 * branch, so a field's name does not describe its content outside the constructor that set it.
 */
package unnamed;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;

import tv.quasalia.service.data.liveBrowser.WebPagePreviewInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebPagePreviewLambda implements Function2 {
    /**
     * 0, 1 or 2. Each constructor sets it, and invoke switches on it.
     */
    public final int branch;
    public final Object onAction;
    public final Object info;
    public final Object state;
    public final boolean enabled;
    public final Object modifier;
    public final Object text;

    /**
     * Branch 1 puts the marker in state, contentParams in info, detailState in onAction and
     * actionCreator in text. invoke casts them back in the same places.
     */
    public WebPagePreviewLambda(DefaultMarker marker, boolean enabled, ContentParams contentParams, Modifier modifier, DetailState detailState, ActionCreator actionCreator, int changed) {
        this.branch = 1;
        this.state = marker;
        this.enabled = enabled;
        this.info = contentParams;
        this.modifier = modifier;
        this.onAction = detailState;
        this.text = actionCreator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.branch) {
            case 0: {
                // Branches 0 and 1 pass a constant through updateChangedFlags rather than reading
                // changedArg, so the incoming change state is not used there.
                int flags = ColorResolver.updateChangedFlags(196657);
                AppContainer.containerContent(((Modifier)this.modifier), ((ContentParams)this.info), ((Function1)this.state), ((Function1)this.onAction), this.enabled, ((ComposableLambda)this.text), ((Composer)composerArg), flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ColorResolver.updateChangedFlags(114822145);
                ((DefaultMarker)this.state).render(this.enabled, ((ContentParams)this.info), ((Modifier)this.modifier), ((DetailState)this.onAction), ((ActionCreator)this.text), ((Composer)composerArg), flags);
                return Unit.INSTANCE;
            }
            default: {
                // In branch 2, modifier holds the dismiss action, onAction the secondary action,
                // state the confirm action and text the input string.
                Function0 dismissAction = (Function0)this.modifier;
                WebPagePreviewInfo previewInfo = (WebPagePreviewInfo)this.info;
                Function0 secondaryAction = (Function0)this.onAction;
                Function1 confirmAction = (Function1)this.state;
                String inputValue = (String)this.text;
                int changed = (Integer)changedArg;
                // The content renders unless the low two bits of changedArg report unchanged.
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl)composerArg;
                if(composer.shouldExecute(shouldRender, (changed & 1))) {
                    long backgroundColor = ColorValue.DEFAULT;
                    RoundedCornerShape cornerShape = LayoutFactory.roundedCorner(22.0f);
                    Modifier base = Modifier.Companion;
                    // The card is painted with a 22-radius rounded background, fixed at 290 wide
                    // and padded by 20, 40, 20 and 20.
                    Modifier cardModifier = UiBuilders.padding(UiBuilders.width(ObjectCleanupHelper.background(base, backgroundColor, cornerShape), 290.0f), 20.0f, 40.0f, 20.0f, 20.0f);
                    Alignment.Horizontal horizontalAlignment = ObjectPool.centerHorizontally;
                    MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(PreconditionChecks.center, horizontalAlignment, composer, 54);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FetchHandler.materializeModifier(composer, cardModifier);
                    Function0 nodeConstructor = ComposeNodeKeys.nodeConstructor;
                    // Opens the card's column node, created while inserting and reused otherwise.
                    // The row node opened later nests inside it, so the two endNode calls must
                    // close the row first and the column last.
                    composer.startReusableNode();
                    if(composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    }
                    else {
                        composer.useNode();
                    }

                    Function2 measurePolicySetter = ComposeNodeKeys.measurePolicySetter;
                    ImageResourceLoader.set(composer, measurePolicySetter, columnPolicy);
                    Function2 localMapSetter = ComposeNodeKeys.localMapSetter;
                    ImageResourceLoader.set(composer, localMapSetter, localMap);
                    Integer keyHashValue = keyHash;
                    Function2 keyHashSetter = ComposeNodeKeys.keyHashSetter;
                    ImageResourceLoader.setKeyHash(composer, keyHashValue, keyHashSetter);
                    Function1 attachCallback = ComposeNodeKeys.attachCallback;
                    ImageResourceLoader.applyCallback(composer, attachCallback);
                    Function2 modifierSetter = ComposeNodeKeys.modifierSetter;
                    ImageResourceLoader.set(composer, modifierSetter, materialized);
                    // When disabled, the card shows only an action button wired to the dismiss
                    // action.
                    if(!this.enabled) {
                        composer.startReplaceGroup(963051201);
                        ComposeUtils3.actionButton(UiBuilders.paddingWithDefaults(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), dismissAction, false, false, composer, 6, 12);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(963266403);
                        ThemedComponents.text(ComposeHelpers.stringResource(2131952778, composer), null, ColorResolver.colorResource(2131100522, composer), MagnifierParams.dpToSp((Density) composer.consume(LocalsKt.localDensity), 16.0f), null,
                                PaddingSpec.emphasis, null, 0L, null, new TextDirSpec(3), 0L, 0, false, 0, 0, null, composer, 1572864, 0, 261034);
                        Constants2.webPagePreview(UiBuilders.paddingWithDefaults(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), previewInfo, composer, 6);
                        Modifier rowModifier = UiBuilders.fillMaxWidth(UiBuilders.paddingWithDefaults(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), 1.0f);
                        // The two buttons are spread to opposite ends of a full-width row and
                        // centred vertically.
                        RowMeasurePolicy rowPolicy = RowFactory.rowMeasurePolicy(PreconditionChecks.spaceBetween, ObjectPool.centerVertically, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = FetchHandler.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        }
                        else {
                            composer.useNode();
                        }

                        ImageResourceLoader.set(composer, measurePolicySetter, rowPolicy);
                        ImageResourceLoader.set(composer, localMapSetter, rowLocalMap);
                        ImageResourceLoader.setCompositeKeyHash(composer, rowKeyHash, keyHashSetter); ImageResourceLoader.reconcile(composer, attachCallback);
                        ImageResourceLoader.set(composer, modifierSetter, rowMaterialized);
                        DialogPresenter buttons = DialogPresenter.kind5;
                        // The first button runs the secondary action directly.
                        buttons.RenderSliderLabeled(UiBuilders.width(UiBuilders.height(base, 38.0f), 120.0f), ComposeHelpers.stringResource(2131952010, composer), 0L, null, null, 0.0f, false,
                                null, secondaryAction, composer, 805306374, 252);
                        Modifier confirmModifier = UiBuilders.width(UiBuilders.height(base, 38.0f), 120.0f);
                        String confirmLabel = ComposeHelpers.stringResource(2131952777, composer);
                        // The | operator, not ||, makes all three changed() calls run on every
                        // composition. Compose matches these comparisons by position, so skipping
                        // one would shift the slots that follow.
                        boolean inputsChanged = composer.changed(confirmAction) | composer.changed(inputValue) | composer.changed(secondaryAction);
                        Object confirmCallback = composer.rememberedValue();
                        if((inputsChanged) || confirmCallback == ComposeDefaults.DEFAULT_POOL) {
                            // Rebuilt when the confirm action, the input string or the secondary
                            // action changes, so the callback never holds stale values.
                            confirmCallback = new MultiActionRunnable(27, confirmAction, inputValue, secondaryAction);
                            composer.updateRememberedValue(confirmCallback);
                        }

                        buttons.RenderTextLabeled(confirmModifier, confirmLabel, 0L, null, null, false, null, ((Function0)confirmCallback), composer, 100663302, 124);
                        // Closes the row node, then the enabled branch's group, and then the
                        // column node closes after both branches.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }

                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Branch 0 stores the arguments under their own names for AppContainer.containerContent.
     */
    public WebPagePreviewLambda(Modifier modifier, ContentParams info, Function1 state, Function1 onAction, boolean enabled, ComposableLambda text, int changed) {
        this.branch = 0;
        this.modifier = modifier;
        this.info = info;
        this.state = state;
        this.onAction = onAction;
        this.enabled = enabled;
        this.text = text;
    }

    /**
     * Branch 2: the dismiss action sits in modifier, and enabled picks the button-only or the full
     * preview layout.
     */
    public WebPagePreviewLambda(boolean enabled, Function0 modifier, WebPagePreviewInfo info, Function0 onAction, Function1 state, String text) {
        this.branch = 2;
        this.enabled = enabled;
        this.modifier = modifier;
        this.info = info;
        this.onAction = onAction;
        this.state = state;
        this.text = text;
    }
}
