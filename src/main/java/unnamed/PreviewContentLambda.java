/*
 * Compose lambda that renders one of several composables with the stored count, chosen by variant.
 * Variants 1, 2 and 3 and the default forward straight to LiveCountPill, SectionTag,
 * SubscribersTab and ImagePlaceholder. Variants 0 and 4 first check the changed flags, then either
 * emit content or skip the group. The composer and the Integer changed flags arrive as plain
 * Objects and are cast inside each branch, and every branch returns Unit.INSTANCE.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;

public final class PreviewContentLambda implements Function2 {
    public final int variant;
    public final int count;

    public PreviewContentLambda(int count, int variant) {
        this.variant = variant;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean z;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // z is false only when the low two bits of changed are exactly 2. For example,
                // changed 2 or 6 gives false, while 0, 1 or 3 gives true. shouldExecute receives z
                // and the low bit.
                if ((changed & 3) == 2 && (changed & 1) == 0) {
                    z = false;
                } else {
                    z = true;
                }
                int skipFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute returns false, the else branch calls skipCurrentGroup,
                // leaving the previously emitted content in place.
                if (composerImpl.shouldExecute(z, skipFlag)) {
                    Modifier modifier = UiBuilders.fillMaxWidth(DefaultSettings.INSTANCE, 1.0f);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TopStart, false);
                    // Long.hashCode folds the composer's 64-bit composite key into the int that
                    // the key-hash setter expects.
                    int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = FetchHandler.materializeModifier(composerImpl, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
                    // Emits one box node in a fixed order: startNode, then createNode with the
                    // factory while inserting or useNode when updating, then the measure policy,
                    // locals, key hash and modifier setters, the nested widget, and endNode.
                    // startNode and endNode must stay paired.
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
                    ImageResourceLoader.setCompositeKeyHash(composerImpl, compositeKeyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
                    ImageResourceLoader.init(composerImpl, ComposeNodeKeys.DEACTIVATION_CHECK);
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_MODIFIER, materializedModifier);
                    EventFlowUtils.renderNestedWidget(this.count, 0, composerImpl, null);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The forwarding branches pass updateChangedFlags(1) to the callee instead of
                // flags derived from changedArg.
                ColorResolver.LiveCountPill(this.count, composer, ColorResolver.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScheduleComposables.SectionTag(this.count, composer, ColorResolver.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StreamerRankComposables.SubscribersTab(this.count, composer, ColorResolver.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 3) == 2 && (changed & 1) == 0) {
                    z = false;
                } else {
                    z = true;
                }
                int skipFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, skipFlag)) {
                    // Unlike variant 0, no node is emitted here. The label composable gets the
                    // count and a padded modifier sized 16.
                    ComposeMedalUiUtils.NumberUnitLabel(48, 0, this.count, composerImpl, UiBuilders.size(UiBuilders.padding(DefaultSettings.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13), 16.0f));
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AudioFrameTables.ImagePlaceholder(this.count, composer, ColorResolver.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public PreviewContentLambda(int count, int mask, int variant) {
        this.variant = variant;
        this.count = count;
    }
}
