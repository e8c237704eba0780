/*
 * Builds an awarded-event ranking screen from direct Compose runtime calls. AwardedEventContent
 * lays out a header above one of two things: a centered retry view, or a refreshable box that
 * holds PointRankingChart, a refresh indicator and a loading progress item. The smaller functions
 * build a title row, a formatted point total, a retry button, a rank row with an optional divider,
 * and a card. Each function opens a restart group and folds the caller's changed bits and its own
 * changed() checks into a dirty mask, where each parameter owns a three-bit slot starting at bit
 * 1. It skips the body when every tracked input is unchanged. Layout nodes opened with
 * startReusableNode are closed by endNode, innermost first.
 */
@file:JvmName("AwardedEventComposables")

package unnamed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import tv.quasalia.service.data.AwardedEventResult
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.platform.LocalDensity

fun SectionTitle(step: Int, changed: Int, composer: Composer, title: String) {
    val comp = composer as Composer
    comp.startRestartGroup(373996629)
    // title owns bits 1-3 (4 = changed, 2 = same) and step owns bits 4-6 (32 or 16). With both
    // unchanged and changed = 0, dirty is 2 or 16 = 18. The masked test over bits 0, 1 and 4 then
    // equals 18, so shouldExecute gets false as its first argument.
    val dirty = (if (comp.changed(title)) 4 else 2) or changed or (if (comp.changed(step)) 32 else 16)
    if (comp.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val companion = Modifier
        val boxModifier = rhb.e(companion, 1.0f)
        val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = comp.compositeKeyHashCode.hashCode()
        val locals = comp.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(comp, boxModifier)
        val factory = ComposeNodeKeys.b
        // start the box layout node
        comp.startReusableNode()
        // inserting is true the first time this group is composed, so a node is created from the
        // factory. Later passes reuse the existing node through useNode.
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        // All node properties are written before any child is composed. The same sequence of
        // policy, locals, key hash, reconcile and modifier repeats for every node in this file.
        ImageResourceLoader.set(comp, ComposeNodeKeys.g, boxPolicy)
        ImageResourceLoader.set(comp, ComposeNodeKeys.f, locals)
        ImageResourceLoader.set(comp, keyHash, ComposeNodeKeys.j)
        ImageResourceLoader.reconcile(comp, ComposeNodeKeys.k)
        ImageResourceLoader.set(comp, ComposeNodeKeys.d, materialized)
        // dirty and 0xe passes title's slot on unchanged, since title is BannerImage's first
        // parameter.
        RecruitStatusViews.BannerImage(title, null, null, comp, dirty and 0xe, 6)
        // Shifting right by 3 moves step's bits 4-6 down to bits 1-3, the slot of badgeCount's
        // first parameter. The 0x30 bits are added as given.
        BadgeViews.badgeCount(
            step,
            ((dirty shr 3) and 0xe) or 0x30,
            comp,
            b55.k0(companion, 5.0f, 0.0f, 0.0f, 0.0f, 14)
        )
        // Closes the box opened above. Every startReusableNode needs exactly one matching endNode.
        comp.endNode()
    } else {
        comp.skipToGroupEnd()
    }
    // restart lambda used on recomposition
    val scope = comp.endRestartGroup()
    // endRestartGroup returns null when no restart scope was kept. Otherwise the scope receives an
    // object holding the same arguments and the caller's original changed value, so a restart
    // recomposes with identical inputs.
    if (scope != null) {
        scope.updateScope(SectionTitleRestart(title, step, changed))
    }
}

fun PointsSummary(score: Long, composer: Composer, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(631704400)
    // Only score is tracked, as 4 when it differs from the previous pass and 2 when equal. (dirty
    // and 3) != 2 then runs the body unless score is the same and bit 0 is clear.
    val dirty = changed or (if (comp.changed(score)) 4 else 2)
    if (comp.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val columnPolicy = yu1.a(ap5.c, Alignment.Start, comp, 0)
        val columnKeyHash = comp.compositeKeyHashCode.hashCode()
        val columnLocals = comp.currentCompositionLocalMap
        val companion = Modifier
        val columnModifier = FetchHandler.materialize(comp, companion)
        val factory = ComposeNodeKeys.b
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setPolicy = ComposeNodeKeys.g
        ImageResourceLoader.set(comp, setPolicy, columnPolicy)
        val setLocals = ComposeNodeKeys.f
        ImageResourceLoader.set(comp, setLocals, columnLocals)
        val setKeyHash = ComposeNodeKeys.j
        ImageResourceLoader.set(comp, columnKeyHash, setKeyHash)
        val setInit = ComposeNodeKeys.k
        ImageResourceLoader.reconcile(comp, setInit)
        val setModifier = ComposeNodeKeys.d
        ImageResourceLoader.set(comp, setModifier, columnModifier)
        val label = ComposeHelpers.stringResource(2131951797, comp)
        val labelColor = ColorResolver.colorResource(2131100522, comp)
        val localDensity = LocalDensity
        ccc.b(
            label, null, labelColor, (comp.consume(localDensity) as u13).n(9.0f), null, FontWeight.f, null, 0L, null, null,
            0L, 0, false, 0, 0, null, comp, 1572864, 0, 262058
        )
        // Inside the column, a row of height 24 holds an image followed by an inner row carrying
        // the score and its unit text.
        val rowModifier = rhb.f(companion, 24.0f)
        val verticalAlignment = Alignment.CenterVertically
        val rowArrangement = ap5.a
        val rowPolicy = lua.a(rowArrangement, verticalAlignment, comp, 48)
        val rowKeyHash = comp.compositeKeyHashCode.hashCode()
        val rowLocals = comp.currentCompositionLocalMap
        val rowMaterialized = FetchHandler.materialize(comp, rowModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ImageResourceLoader.set(comp, setPolicy, rowPolicy)
        ImageResourceLoader.set(comp, setLocals, rowLocals)
        // v82.o receives the key hash, the composer and the key-hash and init keys. It stands
        // where the column used separate set and reconcile calls.
        v82.o(rowKeyHash, comp, setKeyHash, comp, setInit)
        ImageResourceLoader.set(comp, setModifier, rowMaterialized)
        ft0.f(ImageResourceLoader.painterResource(2131231872, comp, 6), "", rhb.l(companion, 18.0f), null, null, 0.0f, null, comp, 440, 120)
        val valuePolicy = lua.a(rowArrangement, Alignment.Top, comp, 0)
        val valueKeyHash = comp.compositeKeyHashCode.hashCode()
        val valueLocals = comp.currentCompositionLocalMap
        val valueModifier = FetchHandler.materialize(comp, companion)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ImageResourceLoader.set(comp, setPolicy, valuePolicy)
        ImageResourceLoader.set(comp, setLocals, valueLocals)
        v82.o(valueKeyHash, comp, setKeyHash, comp, setInit)
        ImageResourceLoader.set(comp, setModifier, valueModifier)
        // %,d groups digits with the default locale's separator, e.g. 1234567 becomes 1,234,567 in
        // an English locale.
        val formattedScore = String.format("%,d", score)
        val scoreSize = (comp.consume(localDensity) as u13).n(16.0f)
        val scoreColor = ColorResolver.colorResource(2131100524, comp)
        val scoreWeight = FontWeight.i
        val scoreStyle = AwardedTextStyles.j0(edc(scoreColor, scoreSize, scoreWeight, 0L, null, 0, 0L, null, null, 16777208), comp)
        val baseline = jh.a
        ccc.b(
            formattedScore, b55.k0(xod(baseline), 5.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, scoreStyle, comp, 0, 0, 131068
        )
        val unitText = jsd.N(2131820560, comp, score.toInt())
        val unitSize = (comp.consume(localDensity) as u13).n(10.0f)
        val unitColor = ColorResolver.colorResource(2131100524, comp)
        // The unit text reuses scoreWeight and the same color resource as the score, but its size
        // is 10 instead of 16.
        val unitStyle = AwardedTextStyles.j0(edc(unitColor, unitSize, scoreWeight, 0L, null, 0, 0L, null, null, 16777208), comp)
        ccc.b(
            unitText, b55.k0(companion, 2.0f, 0.0f, 0.0f, 0.0f, 14).j(xod(baseline)), 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, unitStyle, comp, 0, 0, 131068
        )
        // These three endNode calls close the inner row, the outer row and the column, innermost
        // first, matching the three startReusableNode calls above.
        comp.endNode()
        comp.endNode()
        comp.endNode()
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(LongRestartLambda(score, changed, 8))
    }
}

fun RetryButton(onRetry: () -> Unit, composer: Composer, changed: Int) {
    val comp = composer as Composer
    comp.startRestartGroup(-2014451766)
    // changedInstance compares onRetry by reference, so a new lambda object on each pass counts as
    // changed.
    val dirty = (if (comp.changedInstance(onRetry)) 4 else 2) or changed
    if (comp.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // (dirty shl 24) and 0xe000000 moves onRetry's bits 1-3 to bits 25-27, the slot of the
        // ninth argument, which is where onRetry is passed.
        LabeledButtons.shared.RenderSliderLabeled(
            rhb.f(Modifier, 25.0f),
            ComposeHelpers.stringResource(2131951800, comp),
            (comp.consume(LocalDensity) as u13).n(9.0f),
            FontWeight.f,
            null,
            1.0f,
            false,
            b55.r(10.0f, 0.0f, 2),
            onRetry,
            comp,
            ((dirty shl 24) and 0xe000000) or 0x30c30c06,
            80
        )
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CallbackRestartLambda(onRetry, changed, 12))
    }
}

fun UserRankItem(
    index: Int,
    user: AwardedEventResult.User,
    maxScore: Long,
    onClick: (Any?) -> Unit,
    showDivider: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(1303631645)
    // Slots: index uses bits 1-3, user 4-6, maxScore 7-9, onClick 10-12 and showDivider 13-15. The
    // modifier's slot at bits 16-18 is never compared here.
    val dirty = changed or (if (comp.changed(index)) 4 else 2) or (if (comp.changed(user)) 32 else 16) or
        (if (comp.changed(maxScore)) 256 else 128) or (if (comp.changedInstance(onClick)) 2048 else 1024) or
        (if (comp.changed(showDivider)) 16384 else 8192)
    // 0x12493 selects bit 0 and each slot's "same" bit. Skipping needs the result to equal 74898,
    // which includes bit 16 for modifier, and that bit can only come from the caller's changed
    // value.
    if (comp.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val strokeWidth = (comp.consume(LocalDensity) as u13).r0(1.0f)
        // halfStroke is half of strokeWidth, e.g. 2.0 gives 1.0. Both values are captured by
        // StrokeDrawLambda.
        val halfStroke = strokeWidth / 2.0f
        // Kotlin's Boolean or evaluates both operands, so both changed() calls run on every pass
        // and the composer sees the same sequence of checks each time.
        val strokeChanged = comp.changed(halfStroke) or comp.changed(strokeWidth)
        var drawer = comp.rememberedValue()
        val empty = Composer.Empty
        // A new StrokeDrawLambda is built only when a stroke check reports a difference or L()
        // returns the Composer.Empty marker. Otherwise the stored object is reused.
        if (strokeChanged || drawer === empty) {
            drawer = StrokeDrawLambda(halfStroke, strokeWidth)
            comp.updateRememberedValue(drawer)
        }
        val itemModifier = ud5.W(modifier, drawer as (Any?) -> Unit)
        val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = comp.compositeKeyHashCode.hashCode()
        val locals = comp.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(comp, itemModifier)
        val factory = ComposeNodeKeys.b
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        ImageResourceLoader.set(comp, ComposeNodeKeys.g, boxPolicy)
        ImageResourceLoader.set(comp, ComposeNodeKeys.f, locals)
        ImageResourceLoader.set(comp, keyHash, ComposeNodeKeys.j)
        ImageResourceLoader.reconcile(comp, ComposeNodeKeys.k)
        ImageResourceLoader.set(comp, ComposeNodeKeys.d, materialized)
        val profileUrl = user.profileImageUrl
        val userName = user.name
        val userScore = user.score
        val companion = Modifier
        val rankModifier = rhb.f(b55.k0(companion, 0.0f, 2.0f, 0.0f, 0.0f, 13), 52.0f)
        // Each test is true only when the slot reads exactly "changed": user's slot (0x70 equal to
        // 32) or onClick's slot (0x1c00 equal to 2048). The handler captures both, so it is
        // rebuilt then.
        val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
        var clickHandler = comp.rememberedValue()
        if (clickChanged || clickHandler === empty) {
            clickHandler = CallbackArgLambda(onClick, user, 2)
            comp.updateRememberedValue(clickHandler)
        }
        // dirty and 0xe keeps index in slot 0. shl 9 and 0x70000 moves maxScore from bits 7-9 to
        // bits 16-18, slot 5, matching maxScore's sixth position in this call.
        RankItemViews.RankItem(
            index,
            profileUrl,
            userName,
            userScore,
            rankModifier.clickableNoRipple(onClick = clickHandler as () -> Unit),
            maxScore,
            null,
            null,
            null,
            null,
            null,
            comp,
            (dirty and 0xe) or ((dirty shl 9) and 0x70000),
            1984
        )
        // The two branches open groups with different keys, so showing or hiding the divider swaps
        // whole groups. The shared endReplaceGroup below closes whichever group was opened.
        if (showDivider) {
            comp.startReplaceGroup(-1353199824)
            a55.e(b55.k0(companion, 10.0f, 0.0f, 10.0f, 0.0f, 10), 0.0f, ColorResolver.colorResource(2131099712, comp), comp, 6, 2)
        } else {
            comp.startReplaceGroup(-1368102485)
        }
        comp.endReplaceGroup()
        comp.endNode()
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(UserRankItemRestart(index, user, maxScore, onClick, showDivider, modifier, changed))
    }
}

fun PointRankingChart(
    result: AwardedEventResult,
    onEmptyAction: () -> Unit,
    onUserClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val comp = composer as Composer
    comp.startRestartGroup(809712760)
    // A slot the caller already set is kept as given; only an unset slot triggers a
    // changedInstance check. This applies to result (mask 6), onEmptyAction (0x30) and onUserClick
    // (0x180).
    var dirty = if ((changed and 6) == 0) {
        (if (comp.changedInstance(result)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onEmptyAction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changedInstance(onUserClick)) 256 else 128)
    }
    // 0x93 selects bit 0 and the "same" bits 1, 4 and 7, and 146 means all three parameters are
    // unchanged.
    if (comp.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // maxScore is the highest user score, or 0 when pointRanking is empty, e.g. scores 120,
        // 450 and 300 give 450.
        val maxScore = result.pointRanking.maxOfOrNull { it.score } ?: 0L
        val rankingSize = result.pointRanking.size
        val isEmptyList = result.pointRanking.isEmpty()
        val listModifier = rhb.d(Modifier, 1.0f)
        val contentPadding = zi9(10.0f, 8.0f, 10.0f, 8.0f)
        // PointRankingContent captures every one of these inputs, so any change among them
        // rebuilds it. Because or does not short-circuit, each changed() call still runs on every
        // pass.
        val contentChanged = ((dirty and 0x70) == 32) or comp.changedInstance(result) or comp.changed(isEmptyList) or
            comp.changed(maxScore) or ((dirty and 0x380) == 256) or comp.changed(rankingSize)
        var content = comp.rememberedValue()
        if (contentChanged || content === Composer.Empty) {
            val listContent = PointRankingContent(isEmptyList, result, onEmptyAction, maxScore, onUserClick, rankingSize)
            comp.updateRememberedValue(listContent)
            content = listContent
        }
        n9a.a(
            listModifier, null, contentPadding, false, null, null, null, false, null,
            content as (Any?) -> Unit, comp, 100663302, 250
        )
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ResultCallbacksLambda(result, changed, onEmptyAction, onUserClick, 27))
    }
}

fun AwardedEventContent(
    state: AwardedEventState,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onEmptyAction: () -> Unit,
    onUserClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val center = Alignment.Center
    val comp = composer as Composer
    comp.startRestartGroup(1647501109)
    // Slots: state uses bits 1-3, onRefresh 4-6, onBack 7-9, onEmptyAction 10-12 and onUserClick
    // 13-15. Skipping requires all five "same" bits plus a clear bit 0, which is 9362 under mask
    // 0x2493.
    val dirty = changed or (if (comp.changedInstance(state)) 4 else 2) or (if (comp.changedInstance(onRefresh)) 32 else 16) or
        (if (comp.changedInstance(onBack)) 256 else 128) or (if (comp.changedInstance(onEmptyAction)) 2048 else 1024) or
        (if (comp.changedInstance(onUserClick)) 16384 else 8192)
    if (comp.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val refreshing = state.refreshing
        // refreshFlags keeps onRefresh's slot in bits 4-6. Both yw1.b0 and RetryView take
        // onRefresh as their second argument, so the bits fit without shifting.
        val refreshFlags = dirty and 0x70
        // refreshState is created before the hasError branch, so this call keeps the same position
        // whichever branch follows.
        val refreshState = yw1.b0(refreshing, onRefresh, comp, refreshFlags)
        val backgroundColor = ColorResolver.colorResource(2131100896, comp)
        val rectangle = en9.g
        val companion = Modifier
        val columnModifier = rhb.d(b55.e0(ux5.z(companion, backgroundColor, rectangle)), 1.0f)
        val columnPolicy = yu1.a(ap5.c, Alignment.Start, comp, 0)
        val columnKeyHash = comp.compositeKeyHashCode.hashCode()
        val columnLocals = comp.currentCompositionLocalMap
        val columnMaterialized = FetchHandler.materialize(comp, columnModifier)
        val factory = ComposeNodeKeys.b
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(factory)
        } else {
            comp.useNode()
        }
        val setPolicy = ComposeNodeKeys.g
        ImageResourceLoader.set(comp, setPolicy, columnPolicy)
        val setLocals = ComposeNodeKeys.f
        ImageResourceLoader.set(comp, setLocals, columnLocals)
        val setKeyHash = ComposeNodeKeys.j
        ImageResourceLoader.set(comp, columnKeyHash, setKeyHash)
        val setInit = ComposeNodeKeys.k
        ImageResourceLoader.reconcile(comp, setInit)
        val setModifier = ComposeNodeKeys.d
        ImageResourceLoader.set(comp, setModifier, columnMaterialized)
        // (dirty shl 12) and 0x380000 moves onBack's bits 7-9 to bits 19-21, slot 6, which is
        // where Header receives onBack.
        HeaderViews.Header(
            ComposeHelpers.stringResource(2131951799, comp),
            b55.p0(ux5.z(companion, cu1.d, rectangle)),
            null,
            false,
            false,
            null,
            onBack,
            null,
            comp,
            (dirty shl 12) and 0x380000,
            188
        )
        // When hasError is set, only the centered RetryView is composed. The result, refresh
        // indicator and loading progress are left out.
        if (state.hasError) {
            comp.startReplaceGroup(-108994993)
            val errorModifier = rhb.d(companion, 1.0f)
            val errorPolicy = ComposeHelpers.boxMeasurePolicy(center, false)
            val errorKeyHash = comp.compositeKeyHashCode.hashCode()
            val errorLocals = comp.currentCompositionLocalMap
            val errorMaterialized = FetchHandler.materialize(comp, errorModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            ImageResourceLoader.set(comp, setPolicy, errorPolicy)
            ImageResourceLoader.set(comp, setLocals, errorLocals)
            v82.o(errorKeyHash, comp, setKeyHash, comp, setInit)
            ImageResourceLoader.set(comp, setModifier, errorMaterialized)
            ErrorViews.RetryView(null, onRefresh, false, false, comp, refreshFlags, 13)
            comp.endNode()
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(-108750558)
            val contentModifier = jsd.O(rhb.d(companion, 1.0f), refreshState)
            val contentPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
            val contentKeyHash = comp.compositeKeyHashCode.hashCode()
            val contentLocals = comp.currentCompositionLocalMap
            val contentMaterialized = FetchHandler.materialize(comp, contentModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            ImageResourceLoader.set(comp, setPolicy, contentPolicy)
            ImageResourceLoader.set(comp, setLocals, contentLocals)
            v82.o(contentKeyHash, comp, setKeyHash, comp, setInit)
            ImageResourceLoader.set(comp, setModifier, contentMaterialized)
            val result = state.result
            // A null result opens an empty group under its own key, so switching between null and
            // non-null replaces one group with the other.
            if (result == null) {
                comp.startReplaceGroup(-1171140037)
                comp.endReplaceGroup()
            } else {
                comp.startReplaceGroup(-1171140036)
                // (dirty shr 6) and 0x3f0 moves onEmptyAction and onUserClick from bits 10-15 to
                // bits 4-9, their slots in PointRankingChart. result's slot stays 0, so the chart
                // checks result itself.
                PointRankingChart(result, onEmptyAction, onUserClick, comp, (dirty shr 6) and 0x3f0)
                comp.endReplaceGroup()
            }
            val indicatorRefreshing = state.refreshing
            val indicatorColor = ColorResolver.colorResource(2131099894, comp)
            // BiasAlignment(0, -1) centers horizontally at the top edge.
            val topCenter = BiasAlignment(0.0f, -1.0f)
            val boxScope = gu0.a
            m8a.b(indicatorRefreshing, refreshState, boxScope.a(companion, topCenter), 0L, indicatorColor, false, comp, 64, 40)
            // The loading progress is composed after the chart and the refresh indicator, sized 48
            // and placed at the center through boxScope.a.
            if (state.loading) {
                comp.startReplaceGroup(-1170547936)
                val progressColor = ColorResolver.colorResource(2131099941, comp)
                s3a.a(rhb.f(boxScope.a(companion, center), 48.0f), progressColor, 0.0f, 0L, 0, 0.0f, comp, 0, 60)
            } else {
                comp.startReplaceGroup(-1177880211)
            }
            comp.endReplaceGroup()
            // Closes the content box. The endNode further below closes the outer column.
            comp.endNode()
            comp.endReplaceGroup()
        }
        comp.endNode()
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AwardedEventContentRestart(state, onRefresh, onBack, onEmptyAction, onUserClick, changed))
    }
}

fun LoadingIndicator(isVisible: Boolean, composer: Composer, changed: Int) {
    val rectangle = en9.g
    val comp = composer as Composer
    comp.startRestartGroup(1661561123)
    val dirty = (if (comp.changed(isVisible)) 4 else 2) or changed
    if (comp.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val companion = Modifier
        // When isVisible is false, the card gets an extra remembered drawer built from the shadow
        // color and two stroke widths. When it is true, the same card modifier is used without
        // that drawer.
        if (!isVisible) {
            comp.startReplaceGroup(69465202)
            val density = comp.consume(LocalDensity) as u13
            val shadowColor = ColorResolver.colorResource(2131099712, comp)
            val thinStroke = density.r0(1.0f)
            val wideStroke = density.r0(3.0f)
            val cardModifier = b55.k0(
                ux5.z(oba.v(rhb.f(rhb.e(companion, 1.0f), 11.0f), bua.e(0.0f, 0.0f, 3.0f, 3.0f, 3)), cu1.d, rectangle),
                10.0f, 0.0f, 10.0f, 8.0f, 2
            )
            // The drawer is rebuilt if either stroke width or the shadow color differs from the
            // previous pass. Each changed() call still runs because or does not short-circuit.
            val drawerChanged = comp.changed(thinStroke) or comp.changed(wideStroke) or comp.changed(shadowColor)
            var drawer = comp.rememberedValue()
            if (drawerChanged || drawer === Composer.Empty) {
                drawer = EdgeShadowDrawLambda(shadowColor, thinStroke, wideStroke)
                comp.updateRememberedValue(drawer)
            }
            vt0.a(ud5.W(cardModifier, drawer as (Any?) -> Unit), comp, 0)
            comp.endReplaceGroup()
        } else {
            // Distinct group keys keep the drawer's remembered slot inside the false branch only.
            comp.startReplaceGroup(70877686)
            vt0.a(
                b55.k0(
                    ux5.z(oba.v(rhb.f(rhb.e(companion, 1.0f), 11.0f), bua.e(0.0f, 0.0f, 3.0f, 3.0f, 3)), cu1.d, rectangle),
                    10.0f, 0.0f, 10.0f, 8.0f, 2
                ),
                comp,
                0
            )
            comp.endReplaceGroup()
        }
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.updateScope(BooleanRestartLambda(isVisible, changed, 2))
    }
}
