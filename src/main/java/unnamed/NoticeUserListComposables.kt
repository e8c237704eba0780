/*
 * Draws the users of a notice either as an overlapping stack of clickable avatars or, for an empty
 * list, as one circular placeholder icon. UserListOrEmpty is the entry point: it picks one of the
 * other two inside separate replace groups and forwards the parts of its changed flags that belong
 * to them. Each function opens a restart group, folds its own change checks into a flags mask,
 * skips its body when every input is reported unchanged, and on exit hands the composer a restart
 * block built from its original arguments and changed value.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import tv.quasalia.service.data.notice.NoticeInfo
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.foundation.shape.CircleShape

object NoticeUserListComposables {

    @JvmStatic
    fun EmptyUserList(modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-129381438)
        val changedMask: Int
        // Each parameter owns a three-bit slot in the flags, the first starting at bit 1; a slot
        // of 0 means the caller did not say, so the function asks the composer and records 4 for
        // changed or 2 for same.
        if ((changed and 6) == 0) {
            changedMask = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            changedMask = changed
        }
        // Only bit 0 and the modifier slot are checked: changed = 2 means the modifier is the same
        // with no forced run, so the body may be skipped, while 4 always runs it.
        if (composerImpl.shouldExecute((changedMask and 3) != 2, changedMask and 1)) {
            val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ComposeHelpers.materializeModifier(composerImpl, modifier)
            val factory = ComposeNodeKeys.factory
            // Emits the box node that holds the placeholder icon.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ImageResourceLoader.setNodeValue(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy)
            ImageResourceLoader.setNodeValue(composerImpl, ComposeNodeKeys.locals, locals)
            ImageResourceLoader.setNodeKeyHash(composerImpl, keyHash, ComposeNodeKeys.compositeKeyHash)
            ImageResourceLoader.runNodeCallback(composerImpl, ComposeNodeKeys.attachCallback)
            ImageResourceLoader.setNodeValue(composerImpl, ComposeNodeKeys.modifier, materialized)
            val painter = ImageResourceLoader.painterResource(2131231895, composerImpl, 6)
            // The chain is size 46, a 3-wide border on the circle, 3 of padding, then a circular
            // clip, so the picture fills the 46 − 2 × 3 = 40 inside the ring and is cropped to a
            // circle.
            val sized = UiBuilders.size(Modifier, 46.0F)
            val borderColor = ColorResolver.colorResource(2131100899, composerImpl)
            val shape = CircleShape
            ImageComposables.image(
                painter,
                null,
                ClipModifiers.clip(
                    PaddingModifiers.padding(LayoutDefaults.border(3.0F, borderColor, sized, shape), 3.0F),
                    shape
                ),
                null,
                ContentScales.crop,
                0.0F,
                null,
                composerImpl,
                24632,
                104
            )
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        // endRestartGroup returns null when no restart scope is needed; otherwise the block keeps
        // the caller's original changed value, not the locally widened mask.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(RestartBlock(modifier, changed, 9, 0.toByte()))
        }
    }

    /**
     * Entry point: shows the placeholder for an empty list and the avatar row otherwise.
     */
    @JvmStatic
    fun UserListOrEmpty(
        list: List<*>,
        modifier: Modifier,
        onUserClick: Callback1,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-495976495)
        var changedMask: Int
        if ((changed and 6) == 0) {
            // List and callback are checked with changedInstance, which compares by identity, and
            // modifier with changed; the results land in the slots at bits 1–3, 4–6 and 7–9.
            changedMask = (if (composerImpl.changedInstance(list)) 4 else 2) or changed
        } else {
            changedMask = changed
        }
        if ((changed and 0x30) == 0) {
            changedMask = changedMask or if (composerImpl.changed(modifier)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changedMask = changedMask or if (composerImpl.changedInstance(onUserClick)) 256 else 128
        }
        // 0x93 keeps bit 0 and the low same bit of each slot; 146 is 2 + 16 + 128, the pattern
        // when all three inputs are reported unchanged with no forced run, and only then may the
        // body be skipped.
        if (composerImpl.shouldExecute((changedMask and 0x93) != 146, changedMask and 1)) {
            // Distinct replace-group keys make a switch between empty and non-empty replace the
            // previous content instead of reusing its slots.
            if (list.isEmpty()) {
                composerImpl.startReplaceGroup(-948082364)
                // Shifting right by 3 and masking 0xe moves the modifier's slot from bits 4–6 to
                // bits 1–3, where EmptyUserList reads its first parameter; a modifier marked same,
                // 16, becomes 2.
                EmptyUserList(modifier, composerImpl, (changedMask shr 3) and 0xe)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-948028300)
                // 0x3fe forwards all three slots unchanged, since UserAvatarRow takes the same
                // parameters in the same order, and clears bit 0.
                UserAvatarRow(list, modifier, onUserClick, composerImpl, changedMask and 0x3fe)
                composerImpl.endReplaceGroup()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(ListRestartBlock(list, modifier, onUserClick, changed, 2))
        }
    }

    /**
     * Stacks one avatar per list entry inside a single box; every element must be a
     * NoticeInfo.Notice.User or the cast in the loop throws.
     */
    @JvmStatic
    fun UserAvatarRow(
        list: List<*>,
        modifier: Modifier,
        onUserClick: Callback1,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1070506788)
        var changedMask: Int
        if ((changed and 6) == 0) {
            changedMask = (if (composerImpl.changedInstance(list)) 4 else 2) or changed
        } else {
            changedMask = changed
        }
        if ((changed and 0x30) == 0) {
            changedMask = changedMask or if (composerImpl.changed(modifier)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changedMask = changedMask or if (composerImpl.changedInstance(onUserClick)) 256 else 128
        }
        if (composerImpl.shouldExecute((changedMask and 0x93) != 146, changedMask and 1)) {
            val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ComposeHelpers.materializeModifier(composerImpl, modifier)
            val factory = ComposeNodeKeys.factory
            // Emits the box node that stacks the avatars.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ImageResourceLoader.setNodeValue(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy)
            ImageResourceLoader.setNodeValue(composerImpl, ComposeNodeKeys.locals, locals)
            ImageResourceLoader.setNodeKeyHash(composerImpl, keyHash, ComposeNodeKeys.compositeKeyHash)
            ImageResourceLoader.runNodeCallback(composerImpl, ComposeNodeKeys.attachCallback)
            ImageResourceLoader.setNodeValue(composerImpl, ComposeNodeKeys.modifier, materialized)
            // Remembered values inside the loop are matched by position, so the i-th avatar reuses
            // the i-th stored click handler.
            composerImpl.startReplaceGroup(-1427418261)
            list.forEachIndexed { index, item ->
                val user = item as NoticeInfo.Notice.User
                val profileImageUrl = user.profileImageUrl
                // Each avatar is shifted a little further right and down than the previous one.
                val offset = index.toFloat()
                val avatarModifier = UiBuilders.size(
                    OffsetModifiers.offset(Modifier, 8.0F * offset, 23.0F * offset),
                    46.0F
                )
                // (changedMask and 0x380) == 256 holds only when the callback slot says changed;
                // that or a changed user forces a new handler, and the first pass builds one
                // because nothing is stored yet.
                val invalid = ((changedMask and 0x380) == 256) or composerImpl.changed(user)
                var clickHandler = composerImpl.rememberedValue()
                if (invalid || clickHandler === Composer.Empty) {
                    clickHandler = UserClickHandler(onUserClick, user, 13)
                    composerImpl.updateRememberedValue(clickHandler)
                }
                // The handler, built from onUserClick and this user, is attached through a
                // ripple-free clickable on the sized, offset avatar.
                AvatarImages.avatar(
                    profileImageUrl,
                    avatarModifier.clickableNoRipple(onClick = clickHandler as Callback0),
                    2.0F,
                    ColorResolver.colorResource(2131100895, composerImpl),
                    0.0F,
                    composerImpl,
                    384,
                    16
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(ListRestartBlock(list, modifier, onUserClick, changed, 3))
        }
    }
}
