/*
 * Compose content lambda that renders one of six screens, chosen by screenIndex, using the two
 * stored actions. Indexes 0, 1 and 3, and any index not otherwise matched, pass both actions and a
 * mask from ColorResolver.F0 to another composable. Index 2 remembers two OwnerCallbackLambda
 * wrappers, keyed on the value read from xs8.a, and passes them to AudioFrameTables. Index 4 emits
 * a 290-wide card itself: a box holding a control bound to primaryAction, plus a column with a
 * title, an image, a description and two labeled controls bound to secondaryAction and
 * primaryAction.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Picks the branch in invoke; values outside 0 to 4, negative ones included, take the default
     * branch.
     */
    public final int screenIndex;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public ScreenContentLambda2(Function0 function0, Function0 function02, int screenIndex) {
        this.screenIndex = screenIndex;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (screenIndex) {
            case 0: {
                Composer c = (Composer) p0;
                ((Integer) p1).getClass();
                // The incoming int is only null-checked; the mask passed on comes from
                // ColorResolver.F0(49). Index 1 and index 3 both use F0(1), and the default branch
                // uses F0(7).
                int defaultMask = ColorResolver.F0(49);
                Function0 primaryAction = this.primaryAction;
                ComposeUiUtils2.cardHeader(primaryAction, secondaryAction, c, defaultMask);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) p0;
                ((Integer) p1).getClass();
                int defaultMask = ColorResolver.F0(1);
                Function0 primaryAction = this.primaryAction;
                TwoActionContent.a(primaryAction, secondaryAction, c, defaultMask);
                return Unit.INSTANCE;
            }
            case 2: {
                // Unlike the delegating branches, branches 2 and 4 use the incoming int and
                // require a ComposerImpl. A plain Composer here would fail the cast.
                ComposerImpl c = (ComposerImpl) p0;
                int i = (Integer) p1;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                Object marker = Composer.Companion.getEmpty();
                // The second argument is false exactly when the low two bits of i are 2 (for
                // example i = 2 or i = 6). When O returns false, nothing is built and c.skipToGroupEnd() is
                // called instead.
                if (c.shouldExecute((i & 3) != 2, i & 1)) {
                    // Reads the value provided for xs8.a at this point in the tree. Both
                    // remembered callbacks are rebuilt when it changes.
                    ws8 wsVar = (ws8) c.consume(xs8.a);
                    // The non-short-circuit | runs both change checks every time. Each check reads
                    // and updates its own slot, so skipping one with || would misalign the slots
                    // that follow.
                    boolean z2 = c.changedInstance(wsVar) | c.changed(primaryAction);
                    Object it = c.rememberedValue();
                    if (z2 || it == marker) {
                        OwnerCallbackLambda callbackLambda = new OwnerCallbackLambda(
                                wsVar,
                                primaryAction,
                                2
                        );
                        it = callbackLambda;
                        c.updateRememberedValue(callbackLambda);
                    }
                    // The kind-2 wrapper around primaryAction goes to AudioFrameTables.a, and the
                    // kind-3 wrapper around secondaryAction goes to AudioFrameTables.l. The two
                    // remember blocks must stay in this order, because slots are matched by
                    // position.
                    AudioFrameTables.a(0, c, (Function0) it, null);
                    boolean z3 = c.changedInstance(wsVar) | c.changed(secondaryAction);
                    Object it2 = c.rememberedValue();
                    if (z3 || it2 == marker) {
                        OwnerCallbackLambda callbackLambda2 = new OwnerCallbackLambda(
                                wsVar,
                                secondaryAction,
                                3
                        );
                        it2 = callbackLambda2;
                        c.updateRememberedValue(callbackLambda2);
                    }
                    AudioFrameTables.l(0, c, (Function0) it2, null);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer c = (Composer) p0;
                ((Integer) p1).getClass();
                int defaultMask2 = ColorResolver.F0(1);
                Function0 primaryAction = this.primaryAction;
                CoroutineRunner.s(primaryAction, secondaryAction, c, defaultMask2);
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerImpl c = (ComposerImpl) p0;
                int i = (Integer) p1;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                if (c.shouldExecute((i & 3) != 2, i & 1)) {
                    // Box measure policy for the outer card, using alignment ObjectPool.c with
                    // propagateMinConstraints false.
                    MeasurePolicy measurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.c, false);
                    // Long.hashCode folds c.getCompositeKeyHashCode()into an int as (int)(T ^ (T >>> 32)). For example, T
                    // = (1L << 32) | 5 gives 1 ^ 5 = 4.
                    int iL = Long.hashCode(c.getCompositeKeyHashCode());
                    CompositionLocalMap mapL = c.getCurrentCompositionLocalMap();
                    // The empty Modifier.Companion, used as the start of most modifier chains
                    // below.
                    Modifier leadingIcon = Modifier.Companion;
                    Modifier title = SizeModifiers.alignVertical(
                            UiBuilders.width(leadingIcon, 290.0f),
                            null,
                            3
                    );
                    Modifier detailsModifier = FetchHandler.z0(c, ObjectCleanupHelper.background(
                            title,
                            ColorValue.cardBackground,
                            LayoutFactory.c(22.0f)
                    ));
                    ComposeUiNode.Companion.getClass();
                    // Node factory shared by the outer box and the inner column. createNode
                    // invokes it only while the composer is inserting.
                    Function0 validatedDurationFormat = ComposeNodeKeys.b;
                    // Opens the outer node. b0 comes first, then k when c.getInserting()is true or k0
                    // otherwise, then the U, D and R setters. The inner row below repeats this
                    // order.
                    c.startReusableNode();
                    // The node is created only on first insertion; on later compositions the
                    // existing node is reused and the setters below run against it.
                    if (c.getInserting()) {
                        c.createNode(validatedDurationFormat);
                    } else {
                        c.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeKeys.g;
                    Object artworkLoader = measurePolicyE;
                    ImageResourceLoader.U(c, setMeasurePolicy, artworkLoader);
                    Function2 setLocalMap = ComposeNodeKeys.f;
                    Object obj = mapL;
                    ImageResourceLoader.U(c, setLocalMap, obj);
                    Integer iValueOf = Integer.valueOf(iL);
                    Function2 setCompositionKey = ComposeNodeKeys.j;
                    ImageResourceLoader.D(c, iValueOf, setCompositionKey);
                    Function1 setHighlightRuns = ComposeNodeKeys.k;
                    ImageResourceLoader.R(c, setHighlightRuns);
                    Function2 setModifier = ComposeNodeKeys.d;
                    ImageResourceLoader.U(c, setModifier, detailsModifier);
                    androidx.compose.foundation.layout.PaddingValues highlightSpanBuilder = AwardedEventComposeNamesKt.zi9(8.0f, 8.0f, 8.0f, 8.0f);
                    Modifier playButtonSize = UiBuilders.withOptionalPadding(leadingIcon, 0.0f, 12.0f, 12.0f, 0.0f, 9);
                    Alignment verticalAlignment = ObjectPool.e;
                    androidx.compose.foundation.layout.BoxScope event = gu0.a;
                    Modifier trackTypeLabel = event.align(playButtonSize, verticalAlignment);
                    long j = 0;
                    Function0 audioManager = primaryAction;
                    ImageResourceLoader.f(primaryAction, 13.2f, highlightSpanBuilder, trackTypeLabel, j, c, 432, 16);
                    Modifier titleModifier = UiBuilders.withOptionalPadding(UiBuilders.withDefaultPadding(leadingIcon, 20.0f, 0.0f, 2), 0.0f, 40.0f, 0.0f, 20.0f, 5);
                    androidx.compose.foundation.layout.Arrangement.Vertical preconditionChecks = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                    // Column measure policy built from the top arrangement and horizontal
                    // alignment ObjectPool.o.
                    MeasurePolicy rowMeasurePolicyA = yu1.a(preconditionChecks, ObjectPool.o, c, 0);
                    // The key hash and the locals are read again for the inner node instead of
                    // reusing iL and mapL.
                    int iL2 = Long.hashCode(c.getCompositeKeyHashCode());
                    CompositionLocalMap mapL2 = c.getCurrentCompositionLocalMap();
                    Modifier modifier3Z0 = FetchHandler.z0(c, titleModifier);
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(validatedDurationFormat);
                    } else {
                        c.useNode();
                    }
                    ImageResourceLoader.U(c, setMeasurePolicy, rowMeasurePolicyA);
                    Function2 setLocalMap2 = ComposeNodeKeys.f;
                    ImageResourceLoader.U(c, setLocalMap2, mapL2);
                    Function2 setCompositionKey2 = ComposeNodeKeys.j;
                    // bindWithCallbacks receives the key hash, the key setter and
                    // ComposeNodeKeys.k in one call, where the outer node used separate D and R
                    // calls.
                    AppUtils.bindWithCallbacks(iL2, c, setCompositionKey2, c, setHighlightRuns);
                    ImageResourceLoader.U(c, setModifier, modifier3Z0);
                    String textClassProvider = ComposeHelpers.stringResource(2131953664, c);
                    ProvidableCompositionLocal segmentsCache = LocalsKt.h;
                    // Both text sizes are converted through the Density read from LocalsKt.h:
                    // 16 for the size, 19.2 for the second value.
                    long j2 = MagnifierParams.dpToSp((Density) c.consume(segmentsCache), 16.0f);
                    long j3 = MagnifierParams.dpToSp((Density) c.consume(segmentsCache), 19.2f);
                    androidx.compose.ui.text.font.FontWeight paddingSpec = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    long j4 = ColorResolver.E(2131100522, c);
                    // The title style is bold and uses both j2 and j3. The description style below
                    // uses normal weight and j5, with 0L in place of j3.
                    androidx.compose.ui.text.TextStyle songTitle = KnotComposeFormsKt.TextStyleSpec(j4, j2, paddingSpec, 0L, null, 3, j3, null, null, 16613368);
                    Modifier titleMeasurePolicy = UiBuilders.fillWidth(leadingIcon, 1.0f);
                    Alignment.Horizontal titleModifier2 = ObjectPool.p;
                    Modifier inputScrollerModifier = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(titleMeasurePolicy, titleModifier2);
                    Modifier onBackBehaviorLabel = UiBuilders.withOptionalPadding(inputScrollerModifier, 0.0f, 7.0f, 0.0f, 0.0f, 13);
                    ThemedComponents.text(textClassProvider, onBackBehaviorLabel, j, j, null, null, null, j, null, null, 0L, 0, false, 0, 0, songTitle, c, 0, 0, 131068);
                    Modifier iconSpec = UiBuilders.withPaddingAll(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(Modifier.Companion, titleModifier2), 20.0f, 8.0f, 20.0f, 16.0f);
                    // then() places the top padding before the ObjectPool.p alignment in the
                    // chain.
                    Modifier modifier3Withextraextra = UiBuilders.withOptionalPadding(leadingIcon, 0.0f, 16.0f, 0.0f, 0.0f, 13).then(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(Modifier.Companion, titleModifier2));
                    // The image gets a null content description, so Compose treats it as
                    // decorative for accessibility.
                    Painter painterP = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131232289, c, 6);
                    androidx.compose.foundation.ImageKt.Image(painterP, null, modifier3Withextraextra, null, null, 0.0f, null, c, 56, 120);
                    String textClassProvider2 = ComposeHelpers.stringResource(2131953663, c);
                    // The description size of 12 goes through the same Density conversion from
                    // LocalsKt.h.
                    long j5 = MagnifierParams.dpToSp((Density) c.consume(segmentsCache), 12.0f);
                    androidx.compose.ui.text.font.FontWeight paddingSpec2 = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                    long j6 = ColorResolver.E(2131100522, c);
                    androidx.compose.ui.text.TextStyle songTitle2 = KnotComposeFormsKt.TextStyleSpec(j6, j5, paddingSpec2, 0L, null, 3, 0L, null, null, 16744440);
                    // The description fills the width and gets its own padding from
                    // withOptionalPadding instead of the title's column alignment.
                    Modifier titleMeasurePolicy2 = UiBuilders.withOptionalPadding(UiBuilders.fillWidth(leadingIcon, 1.0f), 0.0f, 16.0f, 0.0f, 8.0f, 5);
                    ThemedComponents.text(textClassProvider2, titleMeasurePolicy2, j, j, null, null, null, j, null, null, 0L, 0, false, 0, 0, songTitle2, c, 48, 0, 131068);
                    // The text control runs secondaryAction, and the slider below runs
                    // primaryAction through its local copy audioManager, so the card exposes both
                    // actions.
                    DialogPresenter.kind5.RenderTextLabeled(iconSpec, ComposeHelpers.stringResource(2131953661, c), 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, true, null, secondaryAction, c, 100887552, 68);
                    DialogPresenter.kind5.RenderSliderLabeled(UiBuilders.withDefaultPadding(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(Modifier.Companion, titleModifier2), 20.0f, 0.0f, 2), ComposeHelpers.stringResource(2131953662, c), 0L, paddingSpec2, null, 0.0f, true, null, audioManager, c, 806906880, 164);
                    // The first endNode closes the inner column and the second closes the outer
                    // box, matching the two startReusableNode calls. Dropping either would leave a
                    // node open in the tree.
                    c.endNode();
                    c.endNode();
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) p0;
                ((Integer) p1).getClass();
                int defaultMask4 = ColorResolver.F0(7);
                Function0 primaryAction = this.primaryAction;
                TwoActionPanel.s(primaryAction, secondaryAction, c, defaultMask4);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The screen index comes from the fourth argument; the third int is not stored.
     */
    public ScreenContentLambda2(Function0 function0, Function0 function02, int unused, int screenIndex) {
        this.screenIndex = screenIndex;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }
}
