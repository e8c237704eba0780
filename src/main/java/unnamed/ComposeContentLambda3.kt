/*
 * Builds one piece of Compose UI per instance, picked by keyIdx, and returns Unit after emitting
 * it into the Composer passed as the first argument. Cases 0, 1, 4 and 5 are icon buttons that
 * differ only in their icon content. Case 2 is a text button, case 3 a card holding a title and a
 * primary button, and case 10 a tappable icon. Cases 6 to 9, 11 and every other key hand the work
 * to a separate button composable. Each branch wires onClick to its clickable element.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

// Composable content selected by keyIdx; every variant forwards the given click handler.
class ComposeContentLambda3(val keyIdx: Int, val onClick: () -> Unit) : (Any?, Any?) -> Any? {

    /**
     * Takes onClick first and forwards only keyIdx and onClick to the primary constructor.
     */
    constructor(onClick: () -> Unit, flags: Int, keyIdx: Int) : this(keyIdx, onClick)

    /**
     * The first argument must be a Composer and the second an Int of changed flags; any other
     * types throw ClassCastException on the casts below.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val changed = o1 as Int
        when (keyIdx) {
            0 -> {
                val impl = composer as Composer
                // The body runs unless the low two bits of changed equal 2, which means no input
                // changed, and the composer also permits skipping; bit 1 tells shouldExecute
                // whether skipping is allowed at all.
                if (impl.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconButtonComposables.iconButton(onClick, null, false, null, null, null, IconContents.iconContent, impl, 805306368)
                } else {
                    // Skipping keeps the UI emitted by the previous composition of this group
                    // instead of rebuilding it.
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val impl = composer as Composer
                if (impl.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconButtonComposables.iconButton(onClick, null, false, null, null, null, IconContents.outlinedIconContent, impl, 805306368)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val impl = composer as Composer
                if (impl.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The modifier chain adds the surface colour and button shape as a background
                    // first, then wraps the result in the padding helper.
                    val text = ComposeHelpers.stringResource(2131953802, impl)
                    val color = ColorConstants.surface
                    val shape = ShapeConstants.buttonShape
                    TextButtons.textButton(text, PaddingHelpers.buttonPadding(CommonFunctions.background(Modifier, color, shape)), null, false, false, null, onClick, null, impl, 0, 188)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val impl = composer as Composer
                if (impl.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Builds a 290dp-wide card with a surface background and 22-corner rounding,
                    // with the four padding values applied after the background.
                    val modifier = PaddingHelpers.padding(
                        CommonFunctions.background(Modifier.width(Dp(290.0f)), ColorConstants.surface, ShapeHelpers.roundedCorner(22.0f)),
                        20.0f, 40.0f, 20.0f, 20.0f
                    )
                    val alignment = Alignment.CenterHorizontally
                    // The column stacks its children from the top and centres each one
                    // horizontally.
                    val measurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangement.Top, alignment, impl, 48)
                    val hashCode = impl.compositeKeyHashCode.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(impl, modifier)
                    val factory = ComposeNodeKeys.constructor
                    impl.startReusableNode()
                    // A new node is created only while the composer is inserting new content;
                    // during recomposition the existing node is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Each setter gives the node its measure policy, composition locals, key hash
                    // and modifier; deferredSetup is reconciled before the modifier is set.
                    ImageResourceLoader.set(impl, ComposeNodeKeys.setMeasurePolicy, measurePolicy)
                    ImageResourceLoader.set(impl, ComposeNodeKeys.setCompositionLocals, localMap)
                    ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.setCompositeKeyHash)
                    ImageResourceLoader.reconcile(impl, ComposeNodeKeys.deferredSetup)
                    ImageResourceLoader.set(impl, ComposeNodeKeys.setModifier, materialized)
                    val title = ComposeHelpers.stringResource(2131952711, impl)
                    val densityLocal = LocalDensity
                    // Dp.toSp divides by the font scale, so the text keeps a fixed 16dp size
                    // whatever the user's font setting. For example, at font scale 1.25 this gives
                    // 12.8sp, which the font scale brings back to 16dp on screen.
                    val fontSize = with(impl.consume(densityLocal) as Density) { 16.0f.dp.toSp() }
                    val textColor = ColorResolver.colorResource(2131100522, impl)
                    val fontWeight = FontWeightConstants.titleWeight
                    // The same conversion pins the line height to 19dp regardless of the font
                    // scale.
                    val lineHeight = with(impl.consume(densityLocal) as Density) { 19.0f.dp.toSp() }
                    TextComposables.text(
                        title, null, textColor, fontSize, null, fontWeight, null, 0L, null, TextAlign.Center, lineHeight,
                        0, false, 0, 0, null, impl, 1572864, 0, 258986
                    )
                    // onClick is the button's click handler, and the padding helper separates the
                    // button from the title above it.
                    PrimaryButtons.standard.button(
                        PaddingHelpers.paddingDefault(Modifier, 0.0f, 32.0f, 0.0f, 0.0f, 13),
                        ComposeHelpers.stringResource(2131952023, impl), 0L, null, ButtonStyles.primary, 0.0f,
                        false, null, onClick, impl, 805330950, 236
                    )
                    // Closes the node opened by startReusableNode; without this call the
                    // composer's node stack would be left unbalanced.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val impl = composer as Composer
                if (impl.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconButtonComposables.iconButton(onClick, null, false, null, null, null, ResultIcons.startIconContent, impl, 805306368)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            5 -> {
                val impl = composer as Composer
                if (impl.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconButtonComposables.iconButton(onClick, null, false, null, null, null, ResultIcons.endIconContent, impl, 805306368)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // These delegating branches pass a fixed flag from updateChangedFlags(1) rather than
            // the incoming changed value.
            6 -> CloseButtonComposables.closeButton(onClick, composer, ColorResolver.updateChangedFlags(1))
            7 -> BackButtonComposables.backButton(onClick, composer, ColorResolver.updateChangedFlags(1))
            8 -> MenuButtonComposables.menuButton(onClick, composer, ColorResolver.updateChangedFlags(1))
            9 -> HelpButtonComposables.helpButton(onClick, composer, ColorResolver.updateChangedFlags(1))
            10 -> {
                val impl = composer as Composer
                if (impl.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The click handler and the 70dp size come first in the chain, so the tap area
                    // is set before the style and the 5dp padding helper wrap it.
                    IconComposables.icon(
                        PaddingHelpers.paddingAll(
                            IconComposables.iconStyle(
                                Modifier.clickableNoRipple(onClick = onClick).size(Dp(70.0f)),
                                IconStyle.REGULAR,
                                impl
                            ),
                            5.0f
                        ),
                        impl,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            11 -> ComposeResources.retryButton(onClick, composer, ColorResolver.updateChangedFlags(1))
            else -> ShareButtonComposables.shareButton(onClick, composer, ColorResolver.updateChangedFlags(1))
        }
        // Every branch ends here, so the result is always Unit.
        return Unit
    }
}
