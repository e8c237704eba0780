/*
 * Holds the inputs for one of two composable content blocks and renders the chosen one when
 * invoked with a scope, a Composer and a changed-flags value. Variant 0 draws a 32-size icon and
 * then a node holding a label-formatted text plus a tappable bold text whose color and underline
 * follow the enabled flag. Variant 1 passes every stored input, plus the scope as a Modifier, to
 * labelContent. The constructor used fixes both the variant and the payload type, and invoke casts
 * the payload back to that type without checking.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import tv.quasalia.util.compose.clickableNoRipple
import tv.quasalia.util.compose.labelContent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.style.TextDecoration

class ComposableLabelContent : Callback3 {
    /**
     * Set to 0 or 1 only by the constructors; invoke treats any value other than 0 as variant 1.
     */
    @JvmField val variant: Int
    @JvmField val label: String
    /**
     * A String in variant 0 and a LabelState in variant 1; the unchecked casts in invoke rely on
     * the constructors keeping this pairing.
     */
    @JvmField val payload: Any?
    @JvmField val enabled: Boolean
    @JvmField val onClick: Callback0

    /**
     * Variant 0: label fills the format string of the first text, and text becomes the tappable
     * line.
     */
    constructor(label: String, text: String, enabled: Boolean, onClick: Callback0) {
        variant = 0
        this.label = label
        payload = text
        this.enabled = enabled
        this.onClick = onClick
    }

    /**
     * Variant 1: the Boolean comes first here, and that different parameter order is what keeps
     * the two overloads apart.
     */
    constructor(enabled: Boolean, label: String, state: LabelState, onClick: Callback0) {
        variant = 1
        this.enabled = enabled
        this.label = label
        payload = state
        this.onClick = onClick
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val text = payload as String
                val changed = changedArg as Int
                // Masking with 0x11 gives 16 only when bit 4 is set and bit 0 is clear; for
                // example changed = 16 yields 16, so shouldRun is false and the composer may skip
                // the block.
                val shouldRun = (changed and 0x11) != 16
                val composer = composerArg as Composer
                if (composer.shouldExecute(shouldRun, changed and 1)) {
                    // The icon is emitted before startNode, so it sits beside the node rather than
                    // inside it.
                    val painter = ImageResourceLoader.painterResource(2131231765, composer, 6)
                    val modifier = Modifier
                    ImageComposables.image(
                        painter, null, UiBuilders.size(modifier, 32.0F), null, null, 0.0F, null,
                        composer, 440, 120
                    )
                    val measurePolicy = ComposeHelpers.columnMeasurePolicy(
                        LayoutDefaults.verticalTop, Alignments.horizontalStart, composer, 0
                    )
                    // The key hash and composition locals are read before startNode and then
                    // written into the new or reused node together with the measure policy and the
                    // materialized modifier.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ComposeHelpers.materializeModifier(composer, modifier)
                    val factory = ComposeNodeKeys.factory
                    // Emits the column node that holds the icon and the two texts.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ImageResourceLoader.setNodeValue(composer, ComposeNodeKeys.measurePolicy, measurePolicy)
                    ImageResourceLoader.setNodeValue(composer, ComposeNodeKeys.locals, locals)
                    ImageResourceLoader.setNodeKeyHash(composer, keyHash, ComposeNodeKeys.compositeKeyHash)
                    ImageResourceLoader.runNodeCallback(composer, ComposeNodeKeys.attachCallback)
                    ImageResourceLoader.setNodeValue(composer, ComposeNodeKeys.modifier, materialized)
                    // The label is the only format argument, so it fills the resource string's
                    // placeholder.
                    ThemedComponents.text(
                        StringResources.stringResource(2131952779, arrayOf<Any?>(label), composer),
                        null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, TextStyles.current(composer), composer, 0, 0, 131070
                    )
                    val isEnabled = this.enabled
                    val clickCallback = this.onClick
                    // The non-short-circuit or makes both changed calls run on every pass, so the
                    // composer's slots stay aligned; the handler is rebuilt only when either value
                    // changed or nothing is stored yet.
                    val invalid = composer.changed(isEnabled) or composer.changed(clickCallback)
                    var clickHandler = composer.rememberedValue()
                    if (invalid || clickHandler === Composer.Empty) {
                        clickHandler = ToggleClickHandler(isEnabled, clickCallback, 0)
                        composer.updateRememberedValue(clickHandler)
                    }
                    // The text stays clickable whether or not isEnabled is true; the flag reaches
                    // the handler through its constructor instead.
                    val clickable = modifier.clickableNoRipple(onClick = clickHandler as Callback0)
                    val color: Long
                    if (isEnabled) {
                        // Each branch has its own replace-group key, so flipping enabled swaps the
                        // group's contents; only the enabled branch reads a color resource inside
                        // its group.
                        composer.startReplaceGroup(405976599)
                        color = ColorResolver.colorResource(2131100520, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(405978445)
                        composer.endReplaceGroup()
                        color = ColorValues.fallback
                    }
                    val density = LocalDensity
                    ThemedComponents.text(
                        text,
                        clickable,
                        color,
                        with(composer.consume(density) as Density) { Dp(12.0F).toSp() },
                        null,
                        FontWeights.bold,
                        null,
                        0L,
                        if (isEnabled) TextDecoration.Underline else null,
                        null,
                        with(composer.consume(density) as Density) { Dp(19.0F).toSp() },
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        1572864,
                        24960,
                        239016
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }
            else -> {
                // Forwards the stored fields, the caller's scope cast to Modifier and the raw
                // changed flags, and returns whatever labelContent returns.
                val state = payload as LabelState
                val modifier = scope as Modifier
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return labelContent(enabled, label, state, onClick, modifier, composer, changed)
            }
        }
    }
}
