/*
 * Draws several unrelated screen pieces from one Function3 class. The constructor's caseIndex
 * picks which private body invoke runs, and the three captures are cast to whatever that body
 * expects. Nine bodies take a layout scope or data value, a Composer and an Int of change flags.
 * Most of them skip their work when the flags say nothing changed. They emit layout nodes through
 * the same start, create-or-reuse, set, end sequence and cache derived values with
 * rememberedValue. showGiftDetailPopup instead takes a popup controller, a frame layout and a gift
 * protocol, and works on Android views.
 */
package unnamed
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import tv.quasalia.widget.LiveCommentEditorFragment
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.ScheduledLoginBonus
import tv.quasalia.service.data.SpecialGift
import tv.quasalia.service.data.UserBadge
import tv.quasalia.service.data.liveapp.LiveappUiState
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.compose.clickableNoRipple
import tv.quasalia.util.dp
import tv.quasalia.util.ifNotNull
import tv.quasalia.util.setMarginBottomDp
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Shared implementation of several three-argument composable lambdas; [caseIndex] picks the body
 * and the three captures hold that body's captured values.
 */
final class ComposeLambdaDispatcher
    (
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    // Each body casts the captures and the arguments to its own types. A dispatcher built with a
    // caseIndex whose captures don't match that body throws ClassCastException at the first cast.
    // Every branch returns Unit.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // There is no range check. Cases 0 to 8 map one to one, and any other index, negative ones
        // included, reaches drawBadgeRows.
        return when (caseIndex) {
            0 -> drawToolbarSlots(p1, p2, p3)
            1 -> drawCardGrid(p1, p2, p3)
            2 -> drawSheetItems(p1, p2, p3)
            3 -> drawProfileRow(p1, p2, p3)
            4 -> drawHeaderBox(p1, p2, p3)
            5 -> showGiftDetailPopup(p1, p2, p3)
            6 -> drawNoticeCategories(p1, p2, p3)
            7 -> drawLoginBonusDays(p1, p2, p3)
            8 -> drawWeightedSlots(p1, p2, p3)
            else -> drawBadgeRows(p1, p2, p3)
        }
    }

    // Lays out up to three boxes in the caller's row: a 56dp leading slot, a center slot that
    // takes the rest of the width, and a 56dp trailing slot only when the third capture is
    // non-null. Example: in a 360dp row the center gets 248dp with a trailing slot and 304dp
    // without one.
    private fun drawToolbarSlots(p1: Any?, p2: Any?, p3: Any?): Any? {
        val leading = firstCapture as ComposableLambda
        val center = secondCapture as ComposableLambda
        // leading and center must be non-null composables; trailing alone may be null.
        val trailing = thirdCapture as Function3<Any?, Any?, Any?, Any?>?
        val scope = p1 as RowContentScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // When the caller left the scope's change bits unset (the bits for 2 and 4 both zero), the
        // composer is asked directly. Then 4 (changed) or 2 (same) is merged in, so the skip test
        // below has a definite answer.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The body runs unless the masked flags equal 18, that is, the scope is reported the same
        // and the other masked bit is set. The lowest bit is passed on its own so a forced pass
        // still runs. Otherwise skipCurrentGroup keeps what the previous pass emitted.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val modifier = Modifier
            // Leading slot is 56dp wide, as tall as the row, with its content centered.
            val slotModifier = UiBuilders.fillMaxHeight(UiBuilders.width(modifier, 56.0f), 1.0f)
            val centerAlignment = Alignments.center
            val slotPolicy = ComposeHelpers.boxMeasurePolicy(centerAlignment, false)
            // The key hash and the current locals are read before startNode, so the node records
            // the position and composition locals in effect here.
            val slotHash = composer.compositeKeyHashCode.hashCode()
            val slotLocals = composer.currentCompositionLocalMap
            val slotMaterialized = ModifierMaterializer.materialize(composer, slotModifier)
            val factory = ComposeNodeKeys.factory
            // The node sequence works like this. startNode is called first. A new node is made
            // only while the composer is inserting, and the existing node is reused otherwise. The
            // setters follow. Children must be emitted before the matching endNode, or they would
            // attach to the wrong parent.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy, locals, key hash, reuse check and modifier are applied in this
            // order on every pass, whether the node was just created or reused.
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, slotPolicy)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, slotLocals)
            ImageResourceLoader.setKey(composer, slotHash, ComposeNodeKeys.setKeyHash)
            ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, slotMaterialized)
            // Leading content composes inside this box, receiving the shared box scope.
            leading.invoke(BoxScopeHolder.INSTANCE, composer, 6)
            composer.endNode()

            // Weight 1 with fill=true makes the center slot take all the width left after the
            // fixed-width slots.
            val centerModifier = UiBuilders.fillMaxHeight(scope.weight(modifier, 1.0f, true), 1.0f)
            // Unlike the side slots, center content starts at the top-start corner instead of
            // being centered.
            val centerPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.topStart, false)
            val centerHash = composer.compositeKeyHashCode.hashCode()
            val centerLocals = composer.currentCompositionLocalMap
            val centerMaterialized = ModifierMaterializer.materialize(composer, centerModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, centerPolicy)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, centerLocals)
            ImageResourceLoader.setKey(composer, centerHash, ComposeNodeKeys.setKeyHash); ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, centerMaterialized)
            center.invoke(BoxScopeHolder.INSTANCE, composer, 6)
            composer.endNode()

            // The two branches open replace groups with different keys. Toggling trailing between
            // null and non-null therefore replaces that part of the tree instead of reusing the
            // other branch's slots.
            if (trailing != null) {
                composer.startReplaceGroup(1868929032)
                val trailingModifier = UiBuilders.fillMaxHeight(UiBuilders.width(modifier, 56.0f), 1.0f)
                val trailingPolicy = ComposeHelpers.boxMeasurePolicy(centerAlignment, false)
                val trailingHash = composer.compositeKeyHashCode.hashCode()
                val trailingLocals = composer.currentCompositionLocalMap
                val trailingMaterialized = ModifierMaterializer.materialize(composer, trailingModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, trailingPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, trailingLocals)
                ImageResourceLoader.setKey(composer, trailingHash, ComposeNodeKeys.setKeyHash); ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
                ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, trailingMaterialized)
                trailing.invoke(BoxScopeHolder.INSTANCE, composer, 6)
                composer.endNode()
            } else {
                // An empty group keeps the start and end calls paired when there is no trailing
                // slot.
                composer.startReplaceGroup(1861400806)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipCurrentGroup()
        }
        return Unit
    }

    // Shows the captured items in a horizontally scrolling grid whose card width steps up with the
    // available width. Rows have a fixed height derived from that width.
    private fun drawCardGrid(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The grid state comes from the caller, so scroll position lives outside this body and
        // survives its recompositions.
        val gridState = firstCapture as LazyGridState
        val items = secondCapture as CardItems
        val onItem = thirdCapture as (Any?) -> Unit
        val scope = p1 as ConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val cardWidth: Float
            // Breakpoints in dp: under 360 gives 140, under 390 gives 170, under 600 gives 189,
            // and anything else gives 200. Example: a maxWidth of 375dp is not under 360 but is
            // under 390, so cards are 170dp.
            if (DpComparator.compare(scope.maxWidth(), 360.0f) < 0) {
                cardWidth = 140.0f
            } else if (DpComparator.compare(scope.maxWidth(), 390.0f) < 0) {
                cardWidth = 170.0f
            } else if (DpComparator.compare(scope.maxWidth(), 600.0f) < 0) {
                cardWidth = 189.0f
            } else {
                cardWidth = 200.0f
            }
            // 16:9 thumbnail plus the card's fixed extra height.
            val rowHeight = 0.5625f * cardWidth + CardMetrics.extraHeight
            // Example: with 170dp cards the thumbnail part is 0.5625 × 170 = 95.625dp, and every
            // row is that plus CardMetrics.extraHeight.
            val cells = FixedRowSize(rowHeight)
            // Cells are 10dp apart both along and across the grid.
            val horizontalArrangement = SpacedArrangement(10.0f, true, SpacingAlignment(0))
            val verticalArrangement = SpacedArrangement(10.0f, true, SpacingAlignment(0))
            val padding = PaddingSpec(10.0f, 12.0f, 10.0f, 12.0f)
            val gridModifier = UiBuilders.fillMaxSize(Modifier, 1.0f)
            // items is compared by instance, while the width and the callback use changed. Any one
            // differing rebuilds the content lambda, so the grid never draws with a stale width or
            // callback.
            val invalid = composer.changedInstance(items) or composer.changed(cardWidth) or composer.changed(onItem)
            var content = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet, as on the
            // first composition, so the value must be created.
            if (invalid || content === Composer.Empty) {
                content = CardListContent(items, cardWidth, onItem)
                composer.updateRememberedValue(content)
            }
            // Content comes from the remembered slot, so passes with the same inputs hand the grid
            // the same lambda object.
            LazyLayouts.horizontalGrid(
                cells, gridModifier, gridState, padding, horizontalArrangement, verticalArrangement, null, false,
                null, content as (Any?) -> Unit, composer, 807078960, 400
            )
        } else {
            composer.skipCurrentGroup()
        }
        return Unit
    }

    // Draws a bottom-sheet column: an optional bold title with a line under it, then one row per
    // option whose click passes that option to onSelect. The first argument is never read.
    private fun drawSheetItems(p1: Any?, p2: Any?, p3: Any?): Any? {
        val title = firstCapture as String?
        val options = secondCapture as List<SheetItem>
        val onSelect = thirdCapture as (Any?) -> Unit
        val composer = p2 as Composer
        val changed = p3 as Int
        // With no scope parameter to compare, the mask is 0x11 and is tested against 16, and the
        // lowest bit again forces a pass.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier
            val centerHorizontally = Alignments.centerHorizontally
            val width = UiBuilders.fillMaxWidth(modifier, 1.0f)
            // The chain runs in this order: full width, padding for the bottom system insets so
            // the sheet clears that area, a surface background with 22dp top corners, and then
            // padding. Because the padding comes after the background, it insets the content
            // inside the rounded surface rather than around it.
            val sheetModifier = PaddingModifiers.paddingSymmetric(
                PaddingModifiers.padding(
                    Backgrounds.background(
                        UiBuilders.insetsPadding(width, SystemInsets.of(composer).bottomInsets),
                        ThemeColors.surface,
                        RoundedCornerShape(topStart = Dp(22.0f), topEnd = Dp(22.0f))
                    ), 0.0f, 16.0f, 0.0f, 28.0f, 5
                ), 20.0f, 0.0f, 2
            )
            // Column children stack from the top and are centered horizontally.
            val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = ModifierMaterializer.materialize(composer, sheetModifier)
            val factory = ComposeNodeKeys.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, columnPolicy)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, columnLocals)
            ImageResourceLoader.setKey(composer, columnHash, ComposeNodeKeys.setKeyHash)
            ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, columnMaterialized)
            // Separate group keys for the no-title and title branches keep their slots apart when
            // the title switches between null and a value.
            if (title == null) {
                composer.startReplaceGroup(-1153463873)
            } else {
                composer.startReplaceGroup(-1153463872)
                val densityLocal = LocalDensity
                // Size and line height are given in dp and converted through the current Density.
                // The title therefore keeps the same pixel size whatever the user's font scale is.
                val titleSize = with(composer.consume(densityLocal) as Density) { Dp(14.0f).toSp() }
                val titleLineHeight = with(composer.consume(densityLocal) as Density) { Dp(20.0f).toSp() }
                val titleWeight = FontWeights.bold
                val titleColor = ColorResolver.color(2131100522, composer)
                TextComposables.text(
                    title, PaddingModifiers.paddingSymmetric(UiBuilders.fillMaxWidth(modifier, 1.0f), 0.0f, 12.0f, 1),
                    titleColor, titleSize, null, titleWeight, null, 0L, null, null, titleLineHeight, 0, false, 0, 0,
                    null, composer, 1572912, 0, 260008
                )
                a55.e(Modifier, 0.0f, ColorResolver.color(2131100893, composer), composer, 0, 3)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-2115402115)
            // Each option gets its own remembered click action. It is rebuilt when onSelect or
            // that option compares unequal to the previous pass's value.
            for (option in options) {
                val invalid = composer.changed(onSelect) or composer.changed(option)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ItemClickAction(onSelect, option)
                    composer.updateRememberedValue(onClick)
                }
                // Options draw in list order. An empty list leaves only the optional title in the
                // sheet.
                SheetItems.row(option, onClick as () -> Unit, composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipCurrentGroup()
        }
        return Unit
    }

    // Fills the caller's row with a 32dp round avatar loaded from avatarUrl, a weighted two-line
    // text column, and a secondary button that calls onAction.
    private fun drawProfileRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val avatarUrl = firstCapture as String
        val onAction = secondCapture as () -> Unit
        val name = thirdCapture as String
        val scope = p1 as RowContentScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val modifier = Modifier
            // The same drawable resource serves as the loading placeholder and the error image, so
            // a slow or failed load looks the same.
            val placeholder = ImageResourceLoader.painter(2131232238, composer, 6)
            val errorImage = ImageResourceLoader.painter(2131232238, composer, 6)
            val avatarSize = UiBuilders.size(modifier, 32.0f)
            val circle = CircleShape
            // The avatar is clipped to a circle, bordered on the same circle and then padded by
            // 2dp, so the picture sits 2dp inside the 2dp ring.
            val clipped = avatarSize.clip(circle)
            RemoteImages.asyncImage(
                avatarUrl, "",
                PaddingModifiers.paddingAll(
                    LayoutPrimitives.border(2.0f, ColorResolver.color(2131100891, composer), clipped, circle), 2.0f
                ),
                placeholder, errorImage, null, null, null, null, null, null, 0.0f, null, 0, composer, 36912, 0, 16352
            )
            // Weight 1 with fill=false gives the column the width left over by the avatar and
            // button, without forcing it to stretch to fill that width.
            val columnModifier = scope.weight(modifier, 1.0f, false)
            val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = ComposeNodeKeys.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, columnPolicy)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, columnLocals)
            ImageResourceLoader.setKey(composer, columnHash, ComposeNodeKeys.setKeyHash)
            ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, columnMaterialized)

            // An inner row nested in the column holds the name and a fixed suffix string on one
            // line.
            val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = ModifierMaterializer.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, rowLocals)
            ImageResourceLoader.setKey(composer, rowHash, ComposeNodeKeys.setKeyHash); ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, rowMaterialized)
            val nameStyle = MiscComposables.bodyStyle(composer)
            val nameModifier = LayoutWeight(1.0f, false)
            // Name and suffix both align on FirstBaseline, so their baselines line up even if
            // their text heights differ. The name's weight gives it the row's leftover width.
            val firstBaseline = FirstBaseline
            TextComposables.text(
                name, nameModifier.then(BaselineAlignModifier(firstBaseline)), 0L, 0L, null, null, null, 0L, null, null,
                0L, 2, false, 1, 0, nameStyle, composer, 0, 24960, 110588
            )
            val suffix = ComposeHelpers.stringResource(2131952037, composer)
            val suffixStyle = MiscComposables.bodyStyle(composer)
            TextComposables.text(
                suffix, BaselineAlignModifier(firstBaseline), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, suffixStyle, composer, 0, 0, 131068
            )
            // Closes the inner row, so the next text becomes the column's second line.
            composer.endNode()
            TextComposables.text(
                ComposeHelpers.stringResource(2131952036, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, MiscComposables.bodyStyle(composer), composer, 0, 0, 131070
            )
            // Closes the column, so the button that follows is a direct child of the caller's row.
            composer.endNode()
            val buttons = ButtonComposables
            val label = ComposeHelpers.stringResource(2131952031, composer)
            val buttonSize = ButtonSizes.standard
            buttons.secondaryButton(
                null, label, 0L, FontWeights.bold, buttonSize, false, null, onAction, composer, 100690944, 101
            )
        } else {
            composer.skipCurrentGroup()
        }
        return Unit
    }

    // Stacks a title bar and a corner close button in a full-size box. It has no change-flag
    // check, so it emits on every call. The first and third arguments are not read.
    private fun drawHeaderBox(p1: Any?, p2: Any?, p3: Any?): Any? {
        val title = firstCapture as String
        val onBack = secondCapture as () -> Unit
        val onClose = thirdCapture as () -> Unit
        val composer = p2 as Composer
        val modifier = Modifier
        val boxModifier = UiBuilders.fillMaxSize(modifier, 1.0f)
        val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.topStart, false)
        val boxHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
        val factory = ComposeNodeKeys.factory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, boxPolicy)
        ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, boxLocals)
        ImageResourceLoader.setKey(composer, boxHash, ComposeNodeKeys.setKeyHash)
        ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
        ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, boxMaterialized)
        HeaderComposables.titleBar(title, onBack, composer, 0)
        // Aligned through the box scope to the bottom-end corner, so it overlays the title bar
        // rather than following it.
        HeaderComposables.cornerButton(
            0, composer, onClose, BoxScopeHolder.INSTANCE.align(modifier, Alignments.bottomEnd)
        )
        composer.endNode()
        return Unit
    }

    // Shows the detail popup for one gift over the activity's content view, reusing the
    // controller's popup view when one exists. The arguments here are not composer values but the
    // controller, the anchor layout and the gift protocol.
    private fun showGiftDetailPopup(p1: Any?, p2: Any?, p3: Any?): Any? {
        val activity = firstCapture as FragmentActivity
        val item = secondCapture as LiveGiftItem
        val fragment = thirdCapture as LiveCommentEditorFragment
        val controller = p1 as GiftDetailPopupController
        val layout = p2 as FrameLayout
        val protocol = p3 as BaseGiftProtocol
        controller.marginPx = 5.dp
        // The controller listens to attach and detach changes of the layout before that layout
        // becomes its anchor.
        layout.addOnAttachStateChangeListener(PopupAttachListener(controller))
        controller.anchor = layout
        val mode = fragment.layoutMode
        val listener = GiftDetailListener(fragment, protocol, item)
        // A reused popup has its checked state cleared on the next lines, so a tick from an
        // earlier gift does not carry over.
        val popup = controller.popup ?: GiftDetailView(activity)
        val checkBox = popup.checkBox
        popup.checked = false
        checkBox.isChecked = false
        // Layout mode 1 selects the detail variant of the preview image. The same flag is handed
        // to the show action.
        val useDetailVariant = mode == 1
        popup.previewImage.setImageBitmap(
            GiftResourceManager.getInstance().getBitmap(protocol.getPreviewDetailPath(useDetailVariant))
        )
        // Only SpecialGift protocols show the checkbox, special label and note. For other
        // protocols these views are GONE, so they take no space.
        popup.isSpecial = protocol is SpecialGift
        listOf(checkBox, popup.specialLabel, popup.specialNote).forEach {
            it.visibility = if (popup.isSpecial) View.VISIBLE else View.GONE
        }
        // An empty help URL falls back to a fixed default address.
        if (item.helpUrl.length > 0) {
            popup.helpUrl = item.helpUrl
        } else {
            popup.helpUrl = "https://help.example/p/gift"
        }
        (popup.parent as? ViewGroup)?.removeView(popup)
        popup.setListener(listener)
        val content = activity.window?.decorView?.findViewById<View>(android.R.id.content)
        // The show action gets the anchor and the activity's content frame. That frame is null if
        // the window or decor view is missing, or if the content view is not a FrameLayout.
        ifNotNull(controller.anchor, content as? FrameLayout, ShowPopupAction(popup, controller, useDetailVariant))
        // Stored so the next call reuses this view instead of creating another.
        controller.popup = popup
        // While a liveapp is showing, the popup's container gets a 5dp bottom margin.
        if ((fragment.liveViewModel.liveappState.state.value as LiveappUiState).isShowingLiveapp) {
            controller.popup?.container?.let { it.setMarginBottomDp(5) }
        }
        return Unit
    }

    // Draws notice category filters in a row. An inner row holds an optional reset button and the
    // first section, and the second section follows it. The first argument is a Triple of the
    // all-read flag and two section lists. Change flags are not checked, so it emits on every
    // call.
    private fun drawNoticeCategories(p1: Any?, p2: Any?, p3: Any?): Any? {
        val counts = firstCapture as Map<*, *>
        val node = secondCapture as NoticeCategoryNode
        val onSelect = thirdCapture as (Any?) -> Unit
        // The Triple is destructured, so any other argument type fails this cast.
        val (allRead, firstSection, secondSection) = p1 as Triple<Boolean, List<*>, List<*>>
        val composer = p2 as Composer
        val rowArrangement = Arrangements.start
        val outerPolicy = ComposeHelpers.rowMeasurePolicy(rowArrangement, Alignments.top, composer, 0)
        val outerHash = composer.compositeKeyHashCode.hashCode()
        val outerLocals = composer.currentCompositionLocalMap
        val modifier = Modifier
        val outerMaterialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = ComposeNodeKeys.factory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, outerPolicy)
        ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, outerLocals)
        ImageResourceLoader.setKey(composer, outerHash, ComposeNodeKeys.setKeyHash)
        ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
        ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, outerMaterialized)

        // The inner row centers its children vertically, while the outer row aligns its own
        // children to the top.
        val innerPolicy = ComposeHelpers.rowMeasurePolicy(rowArrangement, Alignments.centerVertically, composer, 48)
        val innerHash = composer.compositeKeyHashCode.hashCode()
        val innerLocals = composer.currentCompositionLocalMap
        val innerMaterialized = ModifierMaterializer.materialize(composer, modifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, innerPolicy)
        ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, innerLocals)
        ImageResourceLoader.setKey(composer, innerHash, ComposeNodeKeys.setKeyHash)
        ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
        ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, innerMaterialized)
        // The reset button appears only while something is unread. Its click action is remembered
        // and rebuilt only when onSelect changes.
        if (!allRead) {
            composer.startReplaceGroup(1475277629)
            val invalid = composer.changed(onSelect)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = CategoryResetAction(onSelect)
                composer.updateRememberedValue(onClick)
            }
            NoticeCategoryRowParts.headerButton(
                48, composer, onClick as () -> Unit, PaddingModifiers.padding(modifier, 0.0f, 0.0f, 10.0f, 0.0f, 11)
            )
        } else {
            composer.startReplaceGroup(1472071113)
        }
        composer.endReplaceGroup()
        // Both sections receive the same counts map and onSelect callback; only the second also
        // gets the node.
        NoticeCategoryRowParts.firstSection(firstSection, counts, onSelect, null, composer, 0)
        composer.endNode()
        // Emitted after the inner row closes, so it is that row's sibling in the outer row,
        // weighted to fill the width left over.
        NoticeCategoryRowParts.secondSection(secondSection, counts, node, onSelect, LayoutWeight(1.0f, true), composer, 0)
        composer.endNode()
        return Unit
    }

    // Draws a login-bonus sheet in one column: a close icon, a title, two rows of day stamps, two
    // lines of notice text and a confirm button.
    private fun drawLoginBonusDays(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onClose = firstCapture as () -> Unit
        val state = secondCapture as ScheduledLoginBonusUiState
        val onConfirm = thirdCapture as () -> Unit
        val composer = p2 as Composer
        val changed = p3 as Int
        // One arrangement is shared by both day rows so their spacing matches.
        val rowArrangement = Arrangements.spaced
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier
            val sheetModifier = Backgrounds.background(
                UiBuilders.fillMaxSize(modifier, 1.0f), ThemeColors.surface, SheetShapes.topRounded
            )
            val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = ModifierMaterializer.materialize(composer, sheetModifier)
            val factory = ComposeNodeKeys.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, columnPolicy)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, columnLocals)
            ImageResourceLoader.setKey(composer, columnHash, ComposeNodeKeys.setKeyHash)
            ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, columnMaterialized)
            val closeIcon = ImageResourceLoader.painter(2131232282, composer, 6)
            val closeModifier = UiBuilders.height(
                UiBuilders.width(PaddingModifiers.padding(modifier, 0.0f, 16.0f, 16.0f, 10.83f, 1), 17.0f), 17.0f
            )
            val endAlignment = Alignments.end
            // The close icon is 17dp square, pushed to the column's end, and calls onClose on tap
            // without a ripple.
            Images.image(
                closeIcon, "",
                closeModifier.then(HorizontalAlignModifier(endAlignment)).clickableNoRipple(onClick = onClose),
                null, null, 0.0f, null, composer, 56, 120
            )
            val title = ComposeHelpers.stringResource(2131952002, composer)
            val densityLocal = LocalDensity
            // Sizes are converted from dp through the current Density, so they ignore the user's
            // font scale.
            val titleSize = with(composer.consume(densityLocal) as Density) { Dp(17.0f).toSp() }
            val titleLineHeight = with(composer.consume(densityLocal) as Density) { Dp(21.0f).toSp() }
            val bold = FontWeights.bold
            val titleColor = ColorResolver.color(2131100522, composer)
            val titleStyle = TextStyleSpec(titleColor, titleSize, bold, 0L, null, 3, titleLineHeight, null, null, 16613368)
            TextComposables.text(
                title, UiBuilders.fillMaxWidth(modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, titleStyle, composer, 48, 0, 131068
            )

            val firstRowModifier = PaddingModifiers.padding(UiBuilders.fillMaxWidth(modifier, 1.0f), 0.0f, 12.0f, 0.0f, 4.0f, 5)
            val firstRowPolicy = ComposeHelpers.rowMeasurePolicy(rowArrangement, Alignments.top, composer, 6)
            val firstRowHash = composer.compositeKeyHashCode.hashCode()
            val firstRowLocals = composer.currentCompositionLocalMap
            val firstRowMaterialized = ModifierMaterializer.materialize(composer, firstRowModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, firstRowPolicy)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, firstRowLocals)
            ImageResourceLoader.setKey(composer, firstRowHash, ComposeNodeKeys.setKeyHash); ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, firstRowMaterialized)
            composer.startReplaceGroup(99971231)
            // earlyDays fill the first row. Each day's points come from pointsMap, with 0 when the
            // map has no entry.
            val firstRowDays = state.earlyDays as List<ScheduledLoginBonus.ScheduledLoginDays>
            val amounts = state.pointsMap as Map<ScheduledLoginBonus.ScheduledLoginDays, Int>
            val currentDay = state.currentStreak
            // map is used only to compose each DayRange in order; the list it returns is not used.
            firstRowDays.map { days ->
                LoginBonusDayKt.DayRange(days, currentDay, amounts[days] ?: 0, composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()

            val secondRowModifier = PaddingModifiers.padding(UiBuilders.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7)
            // The second row aligns its stamps to the bottom edge, unlike the first row's top
            // alignment.
            val secondRowPolicy = ComposeHelpers.rowMeasurePolicy(rowArrangement, Alignments.bottom, composer, 54)
            val secondRowHash = composer.compositeKeyHashCode.hashCode()
            val secondRowLocals = composer.currentCompositionLocalMap
            val secondRowMaterialized = ModifierMaterializer.materialize(composer, secondRowModifier)
            val secondFactory = ComposeNodeKeys.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(secondFactory)
            } else {
                composer.useNode()
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, secondRowPolicy)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, secondRowLocals)
            ImageResourceLoader.setKey(composer, secondRowHash, ComposeNodeKeys.setKeyHash)
            ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, secondRowMaterialized)
            composer.startReplaceGroup(-602333674)
            (state.lateDays as List<ScheduledLoginBonus.ScheduledLoginDays>).map { days ->
                // The last day gets its own, larger stamp.
                if (days == ScheduledLoginBonus.ScheduledLoginDays.DAY_7) {
                    // DAY_7 and the other days use different group keys, so their slots are kept
                    // apart.
                    composer.startReplaceGroup(1161382463)
                    LoginBonusDayKt.DayCard(currentDay, amounts[days] ?: 0, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1161625844)
                    LoginBonusDayKt.DayRange(days, currentDay, amounts[days] ?: 0, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
            composer.endNode()

            val notice = ComposeHelpers.stringResource(2131952001, composer)
            val noticeSize = with(composer.consume(densityLocal) as Density) { Dp(13.0f).toSp() }
            val noticeWeight = FontWeights.bold
            val noticeColor = ColorResolver.color(2131100522, composer)
            val noticeStyle = TextStyleSpec(noticeColor, noticeSize, noticeWeight, 0L, null, 3, 0L, null, null, 16744440)
            TextComposables.text(
                notice, PaddingModifiers.padding(UiBuilders.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 8.0f, 7),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, noticeStyle, composer, 48, 0, 131068
            )
            // String.format fills the resource's placeholder with dailyLimit, using the default
            // locale.
            val countText = String.format(ComposeHelpers.stringResource(2131951998, composer), state.dailyLimit)
            val countSize = with(composer.consume(densityLocal) as Density) { Dp(10.0f).toSp() }
            val medium = FontWeights.medium
            val countColor = ColorResolver.color(2131100522, composer)
            val countStyle = TextStyleSpec(countColor, countSize, medium, 0L, null, 3, 0L, null, null, 16744440)
            TextComposables.text(
                countText, PaddingModifiers.padding(UiBuilders.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, countStyle, composer, 48, 0, 131068
            )
            val buttons = ButtonComposables
            val centerHorizontally = Alignments.centerHorizontally
            // The confirm button is centered horizontally in the column and calls onConfirm.
            buttons.primaryButton(
                HorizontalAlignModifier(centerHorizontally), ComposeHelpers.stringResource(2131952000, composer), 0L, medium,
                ButtonVariants.main, true, null, onConfirm, composer, 100887552, 68
            )
            composer.endNode()
            return Unit
        }
        // Reached only when the flags allow skipping; the previous pass's output is kept.
        composer.skipCurrentGroup()
        return Unit
    }

    // Spaces three composables across the caller's row with four weighted spacers between and
    // around them. The three composables keep their own widths.
    private fun drawWeightedSlots(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = firstCapture as ComposableLambda
        val second = secondCapture as ComposableLambda
        val third = thirdCapture as ComposableLambda
        val scope = p1 as RowContentScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val modifier = Modifier
            // The weights sum to 1.0 (0.27 + 0.2 + 0.26 + 0.27), so the spacers split the leftover
            // width in those ratios. For example, 100dp left over gives 27, 20, 26 and 27dp.
            Spacers.spacer(composer, scope.weight(modifier, 0.27f, true))
            // Called in the two-argument form, so each capture must be a composable that takes no
            // scope.
            first.invoke(composer, 0)
            Spacers.spacer(composer, scope.weight(modifier, 0.2f, true))
            second.invoke(composer, 0)
            Spacers.spacer(composer, scope.weight(modifier, 0.26f, true))
            third.invoke(composer, 0)
            Spacers.spacer(composer, scope.weight(modifier, 0.27f, true))
        } else {
            composer.skipCurrentGroup()
        }
        return Unit
    }

    // Splits badges into centered rows that fit the available width with 5dp gaps. It uses the
    // captured widths, one per badge in the same order, and the captured density to work in
    // pixels. The split is remembered and recomputed only when badges, widths, max width or
    // spacing change.
    private fun drawBadgeRows(p1: Any?, p2: Any?, p3: Any?): Any? {
        val density = firstCapture as Density
        val badges = secondCapture as List<UserBadge>
        val widths = thirdCapture as List<Number>
        val scope = p1 as ConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // All measuring below is in pixels: the scope's max width and the 5dp gap are
            // converted with the captured density.
            val maxWidth = density.toPx(scope.maxWidth())
            val spacing = with(density) { Dp(5.0f).toPx() }
            val invalid = composer.changed(badges) or composer.changed(widths) or
                composer.changed(maxWidth) or composer.changed(spacing)
            var rows = composer.rememberedValue()
            if (invalid || rows === Composer.Empty) {
                // Splits the badges into as few rows as fit, keeping the row widths as even as possible.
                val computed: List<List<UserBadge>>? = run {
                    // No badges gives an empty row list. The column is still emitted but holds no
                    // rows.
                    if (badges.isEmpty()) {
                        return@run emptyList()
                    }
                    // A widths list of a different length gives null, so nothing is drawn.
                    if (badges.size != widths.size) {
                        return@run null
                    }
                    // A badge wider than the line counts as exactly maxWidth, so every badge fits
                    // on a row by itself.
                    val clamped = widths.map { width ->
                        val value = width.toFloat()
                        if (value > maxWidth) maxWidth else value
                    }
                    // Greedy pass to find the least number of rows.
                    var rowCount = 1
                    var lineWidth = 0.0f
                    var countInLine = 0
                    // Each line is filled until the next badge plus one gap would exceed maxWidth,
                    // and then a new line starts with that badge. Example with maxWidth 100,
                    // spacing 5 and widths 60, 30, 40, 50: 60, then 95 fits, then 140 overflows so
                    // line two starts at 40, then 95 fits. rowCount is 2.
                    for (value in clamped) {
                        if (countInLine == 0) {
                            lineWidth = value
                        } else {
                            lineWidth = lineWidth + spacing + value
                        }
                        if (lineWidth > maxWidth) {
                            rowCount++
                            countInLine = 1
                            lineWidth = value
                            continue
                        }
                        countInLine++
                    }
                    // If everything fits on one line, the balancing step is skipped and all badges
                    // form one row.
                    if (rowCount == 1) {
                        return@run listOf(badges)
                    }
                    var total = 0.0f
                    for (value in clamped) {
                        total = value + total
                    }
                    // The target is the ideal row width: all badge widths plus the gaps inside
                    // rows (badges minus rows of them), divided by rows. In the example, (4 − 2) ×
                    // 5 + 180 = 190, and over 2 rows that is 95.
                    val target = ((badges.size - rowCount) * spacing + total) / rowCount
                    // prefix[i] is the summed width of the first i badges, so badges start to
                    // end−1 weigh prefix[end] − prefix[start].
                    val prefix = FloatArray(badges.size + 1)
                    for (index in 0 until clamped.size) {
                        prefix[index + 1] = clamped[index] + prefix[index]
                    }
                    val badgeCount = badges.size
                    val rowLimit = rowCount + 1
                    // cost[row][end]: least squared deviation from the target width when the first
                    // `end` badges fill `row` rows; split[row][end]: where that last row starts.
                    val cost = Array(rowLimit) { FloatArray(badgeCount + 1) { Float.POSITIVE_INFINITY } }
                    val split = Array(rowLimit) { IntArray(badgeCount + 1) { -1 } }
                    cost[0][0] = 0.0f
                    // For each row count and badge count, every possible start of the last row is
                    // tried. Runs wider than maxWidth are rejected, and the lowest sum of squared
                    // deviations wins, in about rows × n² steps. In the example, splitting after
                    // two badges gives rows of 95 and 95 with cost 0. Splitting after one gives a
                    // 130 second row, and after three gives a 140 first row, so both are rejected.
                    for (row in 1..rowCount) {
                        for (end in 1..badgeCount) {
                            for (start in 0 until end) {
                                val previous = row - 1
                                if (!cost[previous][start].isInfinite()) {
                                    val widthSum = prefix[end] - prefix[start]
                                    val gaps = end - start - 1
                                    val rowWidth = (if (gaps < 0) 0 else gaps) * spacing + widthSum
                                    if (!(rowWidth > maxWidth)) {
                                        val deviation = rowWidth - target
                                        val candidate = deviation * deviation + cost[previous][start]
                                        if (candidate < cost[row][end]) {
                                            cost[row][end] = candidate
                                            split[row][end] = start
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The split table is walked back from the full badge count, so rows are
                    // collected last to first. A missing split gives null, and nothing is drawn.
                    val result = ArrayList<List<UserBadge>>()
                    var remainingRows = rowCount
                    var end = badgeCount
                    while (remainingRows > 0) {
                        val start = split[remainingRows][end]
                        if (start < 0) {
                            return@run null
                        }
                        result.add(badges.subList(start, end))
                        remainingRows--
                        end = start
                    }
                    // Reversed to restore top-to-bottom order. In the example the result is the
                    // badges of widths 60 and 30, then those of 40 and 50.
                    if (result.size <= 1) {
                        result.toList()
                    } else {
                        result.toMutableList().also { it.reverse() }
                    }
                }
                // The result is stored even when null, so unchanged input that gave no split is
                // not recomputed.
                composer.updateRememberedValue(computed)
                rows = computed
            }
            val rowList = rows as List<List<UserBadge>>?
            if (rowList != null) {
                val modifier = Modifier
                val columnModifier = UiBuilders.fillMaxWidth(modifier, 1.0f)
                // Rows sit 2dp apart in a full-width column. Each row centers its badges 5dp
                // apart, the same gap the split assumed.
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(
                    SpacedArrangement(2.0f, true, SpacingAlignment(0)), Alignments.start, composer, 6
                )
                val columnHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = ComposeNodeKeys.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, columnPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, columnLocals)
                ImageResourceLoader.setKey(composer, columnHash, ComposeNodeKeys.setKeyHash)
                ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
                ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, columnMaterialized)
                composer.startReplaceGroup(593377207)
                // One row node is emitted per computed row, with its badges drawn in list order.
                for (row in rowList) {
                    val rowModifier = UiBuilders.fillMaxWidth(modifier, 1.0f)
                    val centerHorizontally = Alignments.centerHorizontally
                    val rowPolicy = ComposeHelpers.rowMeasurePolicy(
                        SpacedArrangement(5.0f, true, HorizontalSpacingAlignment(centerHorizontally, 0)),
                        Alignments.top, composer, 6
                    )
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val rowFactory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
                    ImageResourceLoader.set(composer, ComposeNodeKeys.setLocals, rowLocals)
                    ImageResourceLoader.setKey(composer, rowHash, ComposeNodeKeys.setKeyHash)
                    ImageResourceLoader.runCheck(composer, ComposeNodeKeys.reuseCheck)
                    ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, rowMaterialized)
                    composer.startReplaceGroup(168955222)
                    for (badge in row) {
                        MiscComposables.badge(badge, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
        } else {
            composer.skipCurrentGroup()
        }
        return Unit
    }
}
