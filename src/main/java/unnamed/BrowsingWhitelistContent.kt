/*
 * Builds the body of a whitelist dialog for a composition, with the path fixed by which
 * constructor was used. In mode 0 it emits a box 290 wide with the dialog background and 22 dp
 * rounded corners, puts a clickable close image in it, and then puts the whitelist content below
 * that image with its own padding. In mode 1 it passes the same four captured values to
 * WhitelistDialogs.dialog instead.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

class BrowsingWhitelistContent : SuspendFunction2 {
    val mode: Int
    val onClickDismiss: Action
    val closeButton: ComposableSlot
    val additionalButton: ComposableSlot
    val whitelist: BrowsingWhitelist

    constructor(onClickDismiss: Action, closeButton: ComposableSlot, additionalButton: ComposableSlot, whitelist: BrowsingWhitelist) {
        mode = 0
        this.onClickDismiss = onClickDismiss
        this.closeButton = closeButton
        this.additionalButton = additionalButton
        this.whitelist = whitelist
    }

    /**
     * The trailing Int is never stored. Calling this constructor at all is what selects mode 1.
     */
    constructor(onClickDismiss: Action, closeButton: ComposableSlot, additionalButton: ComposableSlot, whitelist: BrowsingWhitelist, i: Int) {
        mode = 1
        this.onClickDismiss = onClickDismiss
        this.closeButton = closeButton
        this.additionalButton = additionalButton
        this.whitelist = whitelist
    }

    /**
     * The first argument must be the Composer and the second the changed-flags Int, or the casts
     * fail.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        if (mode == 0) {
            val changed = o1 as Int
            val composer = o as Composer
            //  Skip when the group can be reused as it is
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val modifierRoot = Modifier
                val infoDialog = CommonUtils.background(
                        UiBuilders.width(modifierRoot, 290.0f),
                        Colors.dialogBackground,
                        RoundedCornerShape(Dp(22.0f))
                )
                val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.contentAlignment, false)
                // The key hash, local map and materialized modifier are read before the node
                // starts, and they are written onto the node once it exists.
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, infoDialog)
                val factory = ComposeNodeKeys.factory
                // startReusableNode must be matched by the endNode at the end of this branch. A
                // node is created only while inserting and reused otherwise, which keeps the tree
                // in step across recompositions.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These writes target the node that was just created or reused, so they must stay
                // between the node start and the first child.
                ImageResourceLoader.set(composer, ComposeNodeKeys.measurePolicy, measurePolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.localMap, locals)
                ImageResourceLoader.setKeyHash(composer, keyHash, ComposeNodeKeys.keyHash)
                ImageResourceLoader.applyInitializer(composer, ComposeNodeKeys.attach)
                ImageResourceLoader.set(composer, ComposeNodeKeys.modifier, materialized)

                val closeButtonImage = ImageResourceLoader.painterResource(2131232282, composer, 6)
                val closeButtonPadding = PaddingModifiers.paddingWithDefaults(modifierRoot, 0.0f, 16.0f, 16.0f, 0.0f, 9)
                val closeButtonRoot = BoxScopeImpl.instance.align(closeButtonPadding, Alignments.closeButtonAlignment)
                val dismissChanged = composer.changed(onClickDismiss)
                var onClick = composer.rememberedValue()
                // The click action is rebuilt only when onClickDismiss changed or nothing has been
                // remembered yet. Otherwise the stored wrapper is reused, so the clickable
                // modifier keeps the same lambda.
                if (dismissChanged || onClick === ComposeDefaults.EMPTY) {
                    onClick = ActionWrapper(29, onClickDismiss)
                    composer.updateRememberedValue(onClick)
                }
                val closeButtonClickable = closeButtonRoot.clickableNoRipple(onClick = onClick as Action)

                // The close image has an empty content description. Because it is emitted before
                // the content, the content that follows draws over it inside the box.
                Images.image(closeButtonImage, "", closeButtonClickable, null, null, 0.0f, null, composer, 56, 120)
                WhitelistDialogs.content(
                        PaddingModifiers.padding(modifierRoot, 20.0f, 40.0f, 20.0f, 20.0f),
                        closeButton,
                        additionalButton,
                        whitelist,
                        composer,
                        0
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            val composer = o as Composer
            // The flags come from a fixed 1, not from the second argument, which this branch never
            // reads.
            val flags = ColorResolver.updateChangedFlags(1)
            WhitelistDialogs.dialog(onClickDismiss, closeButton, additionalButton, whitelist, composer, flags)
        }
        return Unit
    }
}
