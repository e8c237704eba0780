/*
 * Draws one group-chat liver as a Compose row: a 46-unit clickable box, then a column with the
 * rank badge above the name. Each function follows the restart-group protocol. It folds argument
 * changes into a dirty bit field, skips its body when every argument is unchanged and nothing
 * forces a run, and registers a restart lambda. LiverRow forwards its dirty bits to the children,
 * moving slots where a child takes arguments in a different order.
 */
package unnamed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import tv.quasalia.service.data.groupchat.GroupchatLiver
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity

internal object GroupchatLiverComposables {
    @JvmStatic
    fun RankBadge(liver: GroupchatLiver, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(-1441187795)
        // Each argument owns three bits above bit 0. For liver, 4 means changed and 2 means
        // unchanged, and the composer is asked only when the caller left bits 1-2 clear. Example:
        // changed = 0 with liver equal to last time gives dirty = 2, and since (2 and 3) == 2 the
        // body is skipped unless bit 0 forces it.
        val dirty = if ((changed and 6) == 0) (if (w.changed(liver)) 4 else 2) or changed else changed
        if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            RankStatusViews.StatusContent(RankStatus(liver.streamerRank), w, 0)
        } else {
            w.skipToGroupEnd()
        }
        // endRestartGroup returns null when the body needs no later restart. Otherwise the scope
        // receives a SingleLiverRestart holding the same liver and the original changed bits.
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SingleLiverRestart(liver, changed, 11))
        }
    }

    @JvmStatic
    fun LiverRow(currentLiver: GroupchatLiver, liver: GroupchatLiver, nx: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(-829555222)
        // Unlike the other functions, all three arguments are compared on every call, whatever
        // bits the caller passed.
        val dirty = changed or (if (w.changed(currentLiver)) 4 else 2) or (if (w.changed(liver)) 32 else 16) or (if (w.changedInstance(nx)) 256 else 128)
        // 0x93 keeps bit 0 and the low bit of each argument's code. 146 is 2 + 16 + 128, meaning
        // all three arguments are unchanged, and it is the only value that skips, unless bit 0 is
        // set.
        if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val arrangement = ap5.a
            val nxChanged = dirty and 0x380
            // The click lambda is rebuilt when any argument reports its high code, or when the
            // slot reads back Composer.Empty. Otherwise the stored one is reused.
            val invalid = ((dirty and 0xe) == 4) || ((dirty and 0x70) == 32) || (nxChanged == 256)
            var cached = w.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = LiverRowClick(26, liver, currentLiver, nx)
                w.updateRememberedValue(cached)
            }
            val clickAction = cached as () -> Unit
            val modifier = Modifier
            val rowModifier = rhb.e(modifier.clickableNoRipple(onClick = clickAction), 1.0f)
            val rowPolicy = lua.a(arrangement, Alignment.Top, w, 6)
            val rowKeyHash = w.compositeKeyHashCode.hashCode()
            val rowLocals = w.currentCompositionLocalMap
            val rowMaterialized = FetchHandler.materialize(w, rowModifier)
            val factory = ComposeNodeKeys.b
            // Each w.b0 is followed by either w.createNode(factory) or w.k0, depending on w.inserting. The setter
            // calls below must come after that branch.
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            val setMeasurePolicy = ComposeNodeKeys.g
            ImageResourceLoader.set(w, setMeasurePolicy, rowPolicy)
            val setLocals = ComposeNodeKeys.f
            ImageResourceLoader.set(w, setLocals, rowLocals)
            val setKeyHash = ComposeNodeKeys.j
            ImageResourceLoader.set(w, rowKeyHash, setKeyHash)
            val updateKeyHash = ComposeNodeKeys.k
            ImageResourceLoader.reconcile(w, updateKeyHash)
            val setModifier = ComposeNodeKeys.d
            ImageResourceLoader.set(w, setModifier, rowMaterialized)
            val liverChanged = dirty shr 3 and 0xe
            // LiverAvatar takes liver first, so the two slots are swapped: liver's bits move down
            // to 0xe, currentLiver's move up to 0x70, and nx stays at 0x380. Example: currentLiver
            // changed (4) and liver unchanged (16) become 32 | 2.
            LiverAvatar(liver, currentLiver, nx, w, (dirty shl 3 and 0x70) or liverChanged or nxChanged)
            lf6.g(w, rhb.p(modifier, 8.0f))
            val columnAlignment = Alignment.Start
            val columnPolicy = yu1.a(ap5.c, columnAlignment, w, 48)
            val columnKeyHash = w.compositeKeyHashCode.hashCode()
            val columnLocals = w.currentCompositionLocalMap
            val columnMaterialized = FetchHandler.materialize(w, modifier)
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            ImageResourceLoader.set(w, setMeasurePolicy, columnPolicy)
            ImageResourceLoader.set(w, setLocals, columnLocals)
            // The column passes its key hash through v82.o instead of the separate set and
            // reconcile calls used for the row.
            v82.o(columnKeyHash, w, setKeyHash, w, updateKeyHash)
            ImageResourceLoader.set(w, setModifier, columnMaterialized)
            lf6.g(w, rhb.f(modifier, 3.0f))
            // RankBadge and LiverName take liver first, so they receive only liver's bits, moved
            // to slot 0.
            RankBadge(liver, w, liverChanged)
            // 0x30 fills the modifier slot, so LiverName never compares the modifier. With liver
            // unchanged its dirty is 0x32, and 0x32 and 0x13 = 18, so it skips.
            LiverName(liver, r20.c0(2), w, liverChanged or 0x30)
            // There is one w.endNode() for each w.b0 above: the inner column first, then the row.
            w.endNode()
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LiverRowRestart(currentLiver, changed, liver, nx, 22))
        }
    }

    @JvmStatic
    fun LiverAvatar(liver: GroupchatLiver, otherLiver: GroupchatLiver, nx: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(-469140932)
        val dirtyFirst = if ((changed and 6) == 0) changed or (if (w.changed(liver)) 4 else 2) else changed
        // nx is compared on every call, while liver and otherLiver are compared only when the
        // caller left their slot bits clear.
        val dirty = (if ((changed and 0x30) == 0) dirtyFirst or (if (w.changed(otherLiver)) 32 else 16) else dirtyFirst) or
            (if (w.changedInstance(nx)) 256 else 128)
        if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val modifier = Modifier
            val boxModifier = rhb.l(modifier, 46.0f)
            val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = w.compositeKeyHashCode.hashCode()
            val locals = w.currentCompositionLocalMap
            val materialized = FetchHandler.materialize(w, boxModifier)
            val factory = ComposeNodeKeys.b
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            ImageResourceLoader.set(w, ComposeNodeKeys.g, boxPolicy)
            ImageResourceLoader.set(w, ComposeNodeKeys.f, locals)
            ImageResourceLoader.set(w, keyHash, ComposeNodeKeys.j)
            ImageResourceLoader.reconcile(w, ComposeNodeKeys.k)
            ImageResourceLoader.set(w, ComposeNodeKeys.d, materialized)
            val iconModifier = gu0.a.a(modifier, Alignment.Center)
            // The lambda is rebuilt under the same rule as in LiverRow: when any argument reports
            // changed, or when the slot is empty.
            val invalid = ((dirty and 0xe) == 4) || ((dirty and 0x70) == 32) || ((dirty and 0x380) == 256)
            var cached = w.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = LiverAvatarClick(25, liver, otherLiver, nx)
                w.updateRememberedValue(cached)
            }
            // Icon takes liver second, so liver's slot-0 bits move up to 0x70. 0x180 puts a fixed
            // code in the slot of the false literal.
            LiverIconViews.Icon(iconModifier, liver, false, cached as Function1<Any?, Any?>, w, (dirty shl 3 and 0x70) or 0x180)
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LiverPairRestart(liver, changed, otherLiver, nx, 28))
        }
    }

    @JvmStatic
    fun LiverName(liver: GroupchatLiver, modifier: Modifier, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(-1495251230)
        var dirty = if ((changed and 6) == 0) changed or (if (w.changed(liver)) 4 else 2) else changed
        // The modifier is checked only when the caller left its slot clear; LiverRow always fills
        // that slot with 0x30.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(modifier)) 32 else 16)
        }
        if (w.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Only the modifier's bits (0x70) are forwarded, in the same slot. The 12.0f size goes
            // through the u13 read from LocalDensity.
            ccc.b(
                liver.user.name, modifier, ColorResolver.colorResource(2131100522, w), (w.consume(LocalDensity) as u13).n(12.0f), null, FontWeight.i, null,
                0L, null, null, 0L, 0, false, 2, 0, null, w, (dirty and 0x70) or 0x180000, 24576, 245672
            )
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LiverModifierRestart(liver, modifier, changed, 3))
        }
    }
}
