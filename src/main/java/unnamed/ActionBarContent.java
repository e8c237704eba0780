/*
 * Supplies composable content in one of two variants, picked by kind. Kind 0 emits only
 * ArchiveOptions. Kind 1 emits a padded, centered column holding a title text, a body text and
 * then ArchiveOptions. Both variants pass the same two booleans and four callbacks captured at
 * construction to ArchiveOptions, and both return Unit.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;

public final class ActionBarContent implements Function2 {
    public final boolean primary;
    public final boolean secondary;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function0 onQuaternaryAction;
    /**
     * selects which content variant invoke renders
     */
    public final int kind;

    /**
     * Without the trailing int this constructor sets kind 1, the full column with title and body.
     */
    public ActionBarContent(boolean primary, boolean secondary, Function0 onPrimaryAction, Function0 onSecondaryAction,  Function0 onTertiaryAction, Function0 onQuaternaryAction) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
    }

    /**
     * The trailing int is not stored. Its presence alone makes this the kind 0 variant, which
     * emits only ArchiveOptions.
     */
    public ActionBarContent(boolean primary, boolean secondary, Function0 onPrimaryAction, Function0 onSecondaryAction,  Function0 onTertiaryAction, Function0 onQuaternaryAction, int i) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
    }

    public Object invoke(Object composerObject, Object flagsObject) {
        return switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerObject;
                // Kind 0 ignores flagsObject and passes updateChangedFlags(1). The set low bit
                // asks ArchiveOptions to run even when its arguments look unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                LiveArchiveComposablesKt.ArchiveOptions(this.primary, this.secondary, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onQuaternaryAction, composer, changed);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                // Only the low two bits are read. For example, flags 2 gives changed false, so the
                // body may be skipped, while 0, 1 or 3 give true; forceFlag keeps bit 0 apart.
                boolean changed = (flags & 3) != 2;
                int forceFlag = flags & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // When the composer says the body need not run, skipToGroupEnd keeps the content
                // from the last composition instead of emitting it again.
                if (impl.shouldExecute(changed, forceFlag)) {
                    Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                    // Children are spaced 16 apart and centered horizontally. The padding below
                    // passes four values, the second of which is 40.
                    SpacedArrangement arrangement = new SpacedArrangement(16.0F, true, new ArrangementAlignment(0));
                    Modifier padded = SpacerKt.withPaddingAll(Modifier.Companion, 20.0F, 40.0F, 20.0F, 20.0F);
                    MeasurePolicy measurePolicy = ComposeHelpers.columnMeasurePolicy(arrangement, alignment, impl, 54);
                    int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(impl, padded);
                    Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
                    // Starting the reusable node opens a layout node that must be closed by
                    // endNode below. On first insertion the node is created from the factory; on
                    // later passes the existing node is reused.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    // The node's measure policy, composition locals, key hash, attach hook and
                    // modifier are set only after the node is started, so they apply to this node.
                    ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
                    ImageResourceLoader.setKeyHash(impl, keyHash, ComposeNodeKeys.SET_KEY_HASH);
                    ImageResourceLoader.runSetter(impl, ComposeNodeKeys.ON_ATTACH);
                    ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);

                    // The title size and line height are converted to sp with the density read
                    // from LOCAL_DENSITY, giving size 16 and line height 19.2. The body below
                    // repeats this with 12 and 17.
                    String title = StringResourceLoader.getString(2131952729, impl);
                    ProvidableCompositionLocal densityKey = LocalsKt.LOCAL_DENSITY;
                    long titleSize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 16.0F);
                    Color2 titleWeight = Color2.TITLE_WEIGHT;
                    long titleLineHeight = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 19.2F);
                    // The title and body share the same color resource and TextAlignment(3). They
                    // differ only in text, size, weight and line height.
                    DirectMessageBubble.text(title, null, ColorResolver.colorResource(2131100522, impl), titleSize, null, titleWeight, null, 0L, null, new TextAlignment(3), titleLineHeight, 0, false, 0, 0, null, impl, 1572864, 0, 258986);

                    String body = StringResourceLoader.getString(2131952726, impl);
                    long bodySize = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 12.0F);
                    Color2 bodyWeight = Color2.BODY_WEIGHT;
                    long bodyLineHeight = MagnifierParams.dpToSp((Density) impl.consume(densityKey), 17.0F);
                    DirectMessageBubble.text(body, null, ColorResolver.colorResource(2131100522, impl), bodySize, null, bodyWeight, null, 0L, null, new TextAlignment(3), bodyLineHeight, 0, false, 0, 0, null, impl, 1572864, 0, 258986);

                    // ArchiveOptions is emitted inside the column as its last child, after the
                    // title and body, with changed flags 0.
                    LiveArchiveComposablesKt.ArchiveOptions(this.primary, this.secondary, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onQuaternaryAction, impl, 0);
                    impl.endNode();
                } else {
                    impl.skipToGroupEnd();
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
