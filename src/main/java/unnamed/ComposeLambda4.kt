/*
 * Dispatches a two-argument call to one of many bodies fixed by kind, all acting on the single
 * target captured at construction. Most bodies are Compose content lambdas: p1 is the Composer and
 * p2 the changed flags, and they share one shape. First a composer.shouldExecute gate, then
 * callbacks cached in the composer's remembered slots and keyed on the target instance, then one
 * render call, with composer.skipToGroupEnd when the gate refuses. The other bodies ignore the
 * composer and act directly: kind 3 parses JSON, kind 5 builds lyric views, kind 6 formats text,
 * kind 15 forwards a toggle and kind 26 pushes a wrapped value. Neither target nor kind changes
 * after construction, so each instance always runs the same body.
 */
package unnamed
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.content.res.Configuration
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.LocalConfiguration
import java.util.Objects
import org.json.JSONObject
import tv.quasalia.android.HashTagMovieListActivity
import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.android.footprint.FootprintActivity
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity
import tv.quasalia.android.liveviewcomponent.LivePointView
import tv.quasalia.android.liveviewcomponent.LiveTopNotification
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.data.CommunicationStamp
import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.eventbonus.LoginEventBonus
import tv.quasalia.util.Display
import tv.quasalia.util.forEachArray
import tv.quasalia.util.compose.clickableNoRipple
import tv.quasalia.widget.KaraokeLyricView
import tv.quasalia.widget.LiveHeaderView

/**
 * Runs one of 29 bodies chosen by kind, from 0 to 28. Any other kind falls through to the last
 * body, which casts target to MirroringBroadcastActivity. Each branch casts target, p1 and p2
 * without checks, so a wrong pairing of kind and target throws ClassCastException. Every branch
 * returns Unit except kind 3, which returns the result of parseItem.
 */
class ComposeLambda4(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Tests kind against 0 through 28 one after another, and each matching body returns at once,
     * so at most one body runs per call. Any kind outside that range reaches the final block after
     * the last test.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 0) {
            val activity = target as FootprintActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            // The first argument to shouldExecute is false only when the low two bits of changed
            // are exactly 2. For example, changed = 6 gives 6 and 3 = 2, which lets the body be
            // skipped, while changed = 1 gives 1 and passes true. The low bit is passed on
            // separately as the second argument.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val viewModel = activity.viewModel
                // changedInstance compares the activity with the instance stored at this
                // composition position, so a new activity leads to a new cached action instead of
                // a stale one bound to the old activity.
                val composerChanged = composer.changedInstance(activity)
                var rememberedValue = composer.rememberedValue()
                // A new ActivityAction is built only when composer.changedInstance(activity) is true or
                // composer.rememberedValue() returned Composer.Empty. Otherwise the value from composer.rememberedValue() is used as
                // is.
                if (composerChanged || rememberedValue === Composer.Empty) {
                    rememberedValue = ActivityAction(activity, 11)
                    composer.updateRememberedValue(rememberedValue)
                }
                // The trailing 0 is the changed flags value passed to render, and null fills the
                // third parameter.
                FootprintScreen.render(
                    viewModel,
                    rememberedValue as Function0<Any?>,
                    null,
                    composer,
                    0
                )
            } else {
                // Skipping to the group end leaves what this group emitted on an earlier pass in
                // place rather than removing it.
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 1) {
            val dialog = target as OfferWallDialog
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldExecute = (changed and 3) != 2
            if (composer.shouldExecute(shouldExecute, changed and 1)) {
                // Resolves the button label through the composer from an app resource id, so it is
                // read during composition.
                val label = StringRes.get(2131952170, composer)
                val composerChanged = composer.changedInstance(dialog)
                var rememberedFunction = composer.rememberedValue()
                if (composerChanged || rememberedFunction === Composer.Empty) {
                    // Bound to dialog.onClickOfferWallButton. It is rebuilt only when
                    // composer.changedInstance(dialog) is true or composer.rememberedValue() returned Composer.Empty.
                    val method = MethodRef(
                        0,
                        dialog,
                        OfferWallDialog::class.java,
                        "onClickOfferWallButton",
                        "onClickOfferWallButton()V",
                        0,
                        15
                    )
                    // Storing the reference in the slot means later passes reuse the same function
                    // object while the dialog instance stays the same.
                    composer.updateRememberedValue(method)
                    rememberedFunction = method
                }
                // The two trailing integers are flag values handed to StandardButton.render
                // unchanged, and null and false fill the other optional parameters.
                StandardButton.render(
                    null,
                    label,
                    0L,
                    null,
                    ButtonSize.medium,
                    false,
                    null,
                    rememberedFunction as Function0<Any?>,
                    composer,
                    100687872,
                    109
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 2) {
            val activity = target as HashTagMovieListActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Both flows are collected as Compose state, so a new value from movieCount or
                // hashTag recomposes this body.
                val countState = ComposeStates.collectAsState(activity.viewModel.movieCount, composer, 0)
                val titleState = ComposeStates.collectAsState(activity.viewModel.hashTag, composer, 0)
                // The state value is cast to Number before conversion to Int, so a value of any
                // Number type is accepted.
                val countValue = (countState.value as Number).toInt()
                // Negative counts are not shown
                val count: Int? = if (countValue < 0) null else countValue
                var countStr: String? = null
                // Each branch opens a replace group with its own key, so the composer treats the
                // with-count and without-count forms as separate groups when count switches
                // between null and a value.
                if (count == null) {
                    composer.startReplaceGroup(-667445921)
                } else {
                    composer.startReplaceGroup(-667445920)
                    // Only this branch builds the count text. For example, a count of 5 is
                    // formatted through a resource string with 5 as its single argument, while a
                    // count of -1 leaves countStr null.
                    countStr = StringRes.format(2131953778, arrayOf<Any?>(count), composer)
                }
                composer.endReplaceGroup()
                // When countStr is null, an empty string fills the second format argument, so the
                // title still formats with the hashtag alone. A null hashtag value is passed
                // through as null.
                val title = StringRes.format(
                    2131953780,
                    arrayOf<Any?>(titleState.value as String?, countStr ?: ""),
                    composer
                )
                // The background uses Palette.surface clipped to SharedUi.roundedShape.
                val modifier = ObjectCleanupHelper.background(Modifier, Palette.surface, SharedUi.roundedShape)
                val composerChanged2 = composer.changedInstance(activity)
                var rememberedFunction2 = composer.rememberedValue()
                if (composerChanged2 || rememberedFunction2 === Composer.Empty) {
                    // The cached HashTagAction is handed to topBar as a no-argument function.
                    rememberedFunction2 = HashTagAction(activity, 2)
                    composer.updateRememberedValue(rememberedFunction2)
                }
                AppChrome.topBar(
                    title,
                    modifier,
                    false,
                    false,
                    null,
                    0L,
                    rememberedFunction2 as Function0<Any?>,
                    null,
                    composer,
                    48,
                    188
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 3) {
            // Every cast in this branch is nullable, so a null target, p1 or p2 is passed to
            // parseItem as null instead of throwing. Whatever parseItem returns is passed back to
            // the caller.
            val category = target as HomeLiveResponse.Category?
            val obj = p1 as Int?
            val json = p2 as JSONObject?
            return HomeLiveResponse.Companion.parseItem(category, obj, json)
        }
        if (kind == 4) {
            // This branch and the other single-call render branches read only p1, do not gate on
            // shouldExecute, and pass the result of ColorResolver.updateChangedFlags(1) as the
            // flags.
            val view = target as ComposeHostView
            val composer = p1 as Composer
            view.renderContent(ColorResolver.updateChangedFlags(1), composer)
            return Unit
        }
        if (kind == 5) {
            // p1 is the row index given to each block view, and p2 is that row's JSON, which may
            // be null.
            val karaokeView = target as KaraokeLyricView
            val line = p1 as Int
            val data = p2 as JSONObject?
            val lyricRow = LinearLayout(karaokeView.getContext())
            lyricRow.setLayoutParams(
                LinearLayout.LayoutParams(
                    -1,
                    karaokeView.lineHeight
                )
            )
            // Orientation 0 is LinearLayout.HORIZONTAL, so the blocks of one lyric line sit side
            // by side.
            lyricRow.setOrientation(0)
            if (data != null) {
                val blocks = data.optJSONArray("blocks")
                if (blocks != null) {
                    var i = 0
                    val length = blocks.length()
                    // Entries in "blocks" that are not JSON objects give null from optJSONObject
                    // and are skipped, while i still advances past them.
                    while (i < length) {
                        val block = blocks.optJSONObject(i)
                        if (block != null) {
                            // requireNonNull makes the view's context a hard precondition, so a
                            // null context throws NullPointerException here.
                            val singRow = LyricBlockView(karaokeView, Objects.requireNonNull(karaokeView.getContext()))
                            singRow.`setRowIndex$app_release`(line)
                            val dataList = ArrayList<Any?>()
                            var keyPoints = block.optJSONArray("key_points")
                            if (keyPoints != null) {
                                // An empty key_points array is treated like a missing one, so
                                // nothing is collected and the block gets a timeline over an empty
                                // list.
                                if (keyPoints.length() <= 0) {
                                    keyPoints = null
                                }
                                if (keyPoints != null) {
                                    // KeyPointCollector receives dataList and fills it from each
                                    // array element, so the timeline built below sees every
                                    // collected point.
                                    keyPoints.forEachArray(KeyPointCollector(dataList, karaokeView))
                                }
                            }
                            // A fresh list is built for every block, so blocks never share key
                            // points.
                            singRow.keyPoints = KeyPointTimeline(dataList)
                            // A missing "content" key gives an empty string, so the block still
                            // appears with no text.
                            val content = block.optString("content", "")
                            singRow.contentView.setText(content)
                            // Each block is WRAP_CONTENT wide (-2) and 20 dp tall, converted to
                            // pixels for the block's context.
                            singRow.setLayoutParams(
                                FrameLayout.LayoutParams(
                                    -2,
                                    Display.dpToPx(singRow.getContext(), 20)
                                )
                            )
                            lyricRow.addView(singRow)
                            // rowViews gathers every block view across all calls, not only the
                            // blocks of this line.
                            karaokeView.rowViews.add(singRow)
                        }
                        i++
                    }
                }
            }
            // The row is added even when data is null or has no blocks, which leaves an empty row
            // lineHeight tall.
            karaokeView.rowContainer.addView(lyricRow)
            return Unit
        }
        if (kind == 6) {
            val holder = target as TextHolder
            val fmt = p1 as String
            val arg = p2 as String
            // String.format uses the default locale. A format that does not fit one String
            // argument throws IllegalFormatException, and text is then left unchanged.
            holder.text = String.format(fmt, arg)
            return Unit
        }
        if (kind == 7) {
            val stamp = target as CommunicationStamp
            val composer = p1 as Composer
            // p2 is not read, and the stamp is rendered with the flags from updateChangedFlags(1).
            StampContent.render(stamp, composer, ColorResolver.updateChangedFlags(1))
            return Unit
        }
        if (kind == 8) {
            val activity = target as LiveArchiveListActivity
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldExec = (changed and 3) != 2
            if (composer.shouldExecute(shouldExec, changed and 1)) {
                // The archives source is collected into a state object that is passed to the
                // screen and also keys the third callback.
                val screenState = ListStates.collect(activity.viewModel.archives, composer)
                val composerChanged = composer.changedInstance(activity)
                var onItemAction = composer.rememberedValue()
                // The three remembered values below take consecutive composition slots in call
                // order, so adding, removing or reordering one changes which cached value each
                // later read gets.
                if (composerChanged || onItemAction === Composer.Empty) {
                    onItemAction = ArchiveItemAction(activity, 1)
                    composer.updateRememberedValue(onItemAction)
                }
                val composerChanged2 = composer.changedInstance(activity)
                var onAction = composer.rememberedValue()
                if (composerChanged2 || onAction === Composer.Empty) {
                    onAction = ArchiveAction(activity, 1)
                    composer.updateRememberedValue(onAction)
                }
                // The non-short-circuit or runs both changedInstance checks on every pass, so each
                // check keeps its own slot even when the first already returns true.
                val composerChanged3 = composer.changedInstance(screenState) or composer.changedInstance(activity)
                var onStateAction = composer.rememberedValue()
                if (composerChanged3 || onStateAction === Composer.Empty) {
                    // StateAction captures the current screenState as well as the activity, which
                    // is why it is rebuilt when either one changes.
                    onStateAction = StateAction(screenState, activity, 12)
                    composer.updateRememberedValue(onStateAction)
                }
                ArchiveListScreen.render(
                    screenState,
                    onItemAction as Function1<Any?, Any?>,
                    onAction as Function0<Any?>,
                    onStateAction as Function0<Any?>,
                    ArchiveListController(activity),
                    composer,
                    8
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 9) {
            val holder = target as ContentFragment
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The holder's viewModel value is read and cast on each pass, and a value that is
                // not a ContentViewModel throws ClassCastException.
                ContentScreen.render(holder.viewModel.value as ContentViewModel, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 10) {
            val viewModel = target as ContentViewModel
            val composer = p1 as Composer
            // Unlike kind 9, this renders a view model given directly as target, without the
            // shouldExecute gate.
            ContentScreen.render(viewModel, composer, ColorResolver.updateChangedFlags(1))
            return Unit
        }
        if (kind == 11) {
            val holder = target as PanelFragment
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Has the same shape as kind 9, but reads the holder's viewModel value as a
                // PanelViewModel.
                PanelScreen.render(holder.viewModel.value as PanelViewModel, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 12) {
            val viewModel = target as PanelViewModel
            val composer = p1 as Composer
            // Renders the given PanelViewModel directly, and p2 is not read.
            PanelScreen.render(viewModel, composer, ColorResolver.updateChangedFlags(1))
            return Unit
        }
        if (kind == 13) {
            val holder = target as MegaphoneDialog
            // holder.viewModel is read before the gate, while its value is read and cast only
            // inside it.
            val viewModel = holder.viewModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Collecting uiState as state recomposes this body whenever the megaphone UI state
                // changes.
                val stateValue = ComposeStates.collectAsState(
                    (viewModel.value as MegaphoneViewModel).uiState,
                    composer,
                    0
                ).value as MegaphoneUiState
                val composerChanged = composer.changedInstance(holder)
                var onCancel = composer.rememberedValue()
                if (composerChanged || onCancel === Composer.Empty) {
                    // onCancel is bound to the dialog's dismiss, so the screen's cancel callback
                    // closes the dialog.
                    val reference = MegaphoneMethodRef(0, holder, MegaphoneDialog::class.java, "dismiss", "dismiss()V", 0, 0)
                    composer.updateRememberedValue(reference)
                    onCancel = reference
                }
                val megaphoneViewModel = viewModel.value as MegaphoneViewModel
                // This second callback is keyed on the view model instance, not the dialog, so it
                // is rebuilt when viewModel.value is replaced.
                val composerChanged2 = composer.changedInstance(megaphoneViewModel)
                var loadInfo = composer.rememberedValue()
                if (composerChanged2 || loadInfo === Composer.Empty) {
                    val reference = MegaphoneMethodRef(
                        0,
                        megaphoneViewModel,
                        MegaphoneViewModel::class.java,
                        "loadMegaphoneInfo",
                        "loadMegaphoneInfo()V",
                        0,
                        1
                    )
                    composer.updateRememberedValue(reference)
                    loadInfo = reference
                }
                MegaphoneScreen.render(stateValue, onCancel as Function0<Any?>, loadInfo as Function0<Any?>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 14) {
            val fragment = target as MegaphoneCountDialog
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // A missing arguments bundle gives 0, and Bundle.getInt also returns 0 when
                // "megaphoneCount" is absent.
                val playCount = fragment.arguments?.getInt("megaphoneCount") ?: 0
                val composerChanged = composer.changedInstance(fragment)
                var cancelHandler = composer.rememberedValue()
                if (composerChanged || cancelHandler === Composer.Empty) {
                    val reference = MegaphoneMethodRef(0, fragment, MegaphoneCountDialog::class.java, "dismiss", "dismiss()V", 0, 2)
                    composer.updateRememberedValue(reference)
                    cancelHandler = reference
                }
                // The count is read from arguments on every pass and is not remembered.
                MegaphoneCountScreen.render(playCount, cancelHandler as Function0<Any?>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 15) {
            val barLayout = target as AppChrome
            // Both casts run before the ObservableChrome check, so non-Boolean arguments throw
            // even when the target would be ignored.
            val enabled = p1 as Boolean
            val expanded = p2 as Boolean
            if (barLayout is ObservableChrome) {
                // A target that is not an ObservableChrome makes this branch a no-op.
                barLayout.onToggle.invoke(enabled, expanded)
            }
            return Unit
        }
        if (kind == 16) {
            val holder = target as ContentDialog
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The page state is derived from holder on every pass through
                // ContentDialog.stateOf.
                AppChrome.page(ContentDialog.stateOf(holder), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 17) {
            val dialog = target as PromotionDialog
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // PromotionUiState is collected as Compose state, so each new value recomposes the
                // sheet.
                val stateValue = ComposeStates.collectAsState(dialog.viewModel.uiState, composer, 0).value as PromotionUiState
                val modifier = UiBuilders.fillWidth(Modifier, 1.0f)
                // All four callbacks below are keyed on the same dialog and take four consecutive
                // slots, so they are rebuilt together when the dialog instance changes.
                val composerChanged = composer.changedInstance(dialog)
                var rememberedFun = composer.rememberedValue()
                if (composerChanged || rememberedFun === Composer.Empty) {
                    rememberedFun = PromotionAction(dialog, 0)
                    composer.updateRememberedValue(rememberedFun)
                }
                val composerChanged2 = composer.changedInstance(dialog)
                var rememberedFun2 = composer.rememberedValue()
                if (composerChanged2 || rememberedFun2 === Composer.Empty) {
                    rememberedFun2 = PromotionAction(dialog, 1)
                    composer.updateRememberedValue(rememberedFun2)
                }
                val composerChanged3 = composer.changedInstance(dialog)
                var rememberedFun3 = composer.rememberedValue()
                if (composerChanged3 || rememberedFun3 === Composer.Empty) {
                    rememberedFun3 = PromotionAction(dialog, 2)
                    composer.updateRememberedValue(rememberedFun3)
                }
                val composerChanged4 = composer.changedInstance(dialog)
                var rememberedFun4 = composer.rememberedValue()
                if (composerChanged4 || rememberedFun4 === Composer.Empty) {
                    // The fourth callback is typed Function1<Any?, Any?>, while the first three are Function0<Any?>.
                    rememberedFun4 = SheetCallback(dialog, 7)
                    composer.updateRememberedValue(rememberedFun4)
                }
                // Each remembered callback is cast to the parameter type it fills, and 48 is
                // passed unchanged as the flags value.
                Widgets.promotionSheet(
                    stateValue,
                    modifier,
                    rememberedFun as Function0<Any?>,
                    rememberedFun2 as Function0<Any?>,
                    rememberedFun3 as Function0<Any?>,
                    rememberedFun4 as Function1<Any?, Any?>,
                    composer,
                    48
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 18) {
            val liveOverlay = target as BooleanSource
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The source is collected as state, and its current value decides whether the
                // loading indicator shows.
                val flag = FlowStates.collect(liveOverlay, composer).value as Boolean
                SharedUi.loadingIndicator(0, 2, composer, null, flag)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 19) {
            val headerView = target as LiveHeaderView
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Only MODE.RADIO shows the badge, and every other mode leaves an empty group.
                val matchesRadio = headerView.model.mode == LiveBroadcaster.MODE.RADIO
                if (matchesRadio) {
                    // The two branches open replace groups with different keys, so switching mode
                    // swaps the badge in and out instead of reusing the badge's slots for nothing.
                    composer.startReplaceGroup(503448770)
                    RadioBadge.render(null, composer, 0)
                } else {
                    composer.startReplaceGroup(-1579235494)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 20) {
            // This local kind shadows the field only inside this branch. The dispatch test has
            // already used the field, so nothing else reads it.
            val kind = target as LiveKind
            val composer = p1 as Composer
            LiveKindLabel.render(kind, composer, ColorResolver.updateChangedFlags(1))
            return Unit
        }
        if (kind == 21) {
            val pointView = target as LivePointView
            val composer = p1 as Composer
            // Same single-call shape as kind 4, applied to a LivePointView.
            pointView.renderContent(ColorResolver.updateChangedFlags(1), composer)
            return Unit
        }
        if (kind == 22) {
            val holder = target as LiveTargetSheet
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val stateValue = ComposeStates.collectAsState(
                    holder.liveTargetViewModel.uiState,
                    composer,
                    0
                ).value as LiveTargetUiState
                // A new listener is built on every pass. The three actions below are rebuilt only
                // when composer.changedInstance(holder) is true or composer.rememberedValue() returned Composer.Empty.
                val listener = LiveTargetListener(holder)
                // callerA, callerB and callerC all check the same holder, each in its own slot, so
                // the three actions stay in step.
                val callerA = composer.changedInstance(holder)
                var onAction1 = composer.rememberedValue()
                if (callerA || onAction1 === Composer.Empty) {
                    onAction1 = LiveTargetAction(holder, 0)
                    composer.updateRememberedValue(onAction1)
                }
                val callerB = composer.changedInstance(holder)
                var onAction2 = composer.rememberedValue()
                if (callerB || onAction2 === Composer.Empty) {
                    onAction2 = LiveTargetAction(holder, 1)
                    composer.updateRememberedValue(onAction2)
                }
                val callerC = composer.changedInstance(holder)
                var onAction3 = composer.rememberedValue()
                if (callerC || onAction3 === Composer.Empty) {
                    onAction3 = LiveTargetAction(holder, 2)
                    composer.updateRememberedValue(onAction3)
                }
                // The three actions are cast to one-argument functions, while the listener is
                // passed as built on this pass.
                LiveTargetScreen.render(
                    stateValue,
                    listener,
                    onAction1 as Function1<Any?, Any?>,
                    onAction2 as Function1<Any?, Any?>,
                    onAction3 as Function1<Any?, Any?>,
                    composer,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 23) {
            val holder = target as MenuSheet
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val fillWidth = UiBuilders.fillWidth(Modifier, 1.0f)
                // The column measure policy places children from the top with start alignment, and
                // it is fetched before the node is created so it can be set on the node.
                val measurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                // The hash of composer.compositeKeyHashCodeis computed before the node is emitted and is applied to
                // it further down.
                val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val compositionLocalMap = composer.currentCompositionLocalMap
                // The fill-width modifier is materialized against the composer before being set on
                // the node below.
                val finalModifier = ModifierMaterializer.materialize(composer, fillWidth)
                val nodeFactory = ComposeNodeKeys.factory
                // Emits the column node, reusing an existing one when not inserting
                composer.startReusableNode()
                // A new node is created while inserting, meaning on the first composition of this
                // position. Otherwise the existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // These setters run right after the node is emitted and apply the measure policy,
                // locals, key hash, init step and modifier to it.
                ImageResourceLoader.set(composer, ComposeNodeKeys.measurePolicy, measurePolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.localMap, compositionLocalMap)
                ImageResourceLoader.setKeyHash(composer, keyHash, ComposeNodeKeys.keyHash)
                ImageResourceLoader.applyInit(composer, ComposeNodeKeys.init)
                ImageResourceLoader.set(composer, ComposeNodeKeys.modifier, finalModifier)
                // The scrim fills the remaining space of the column at full height.
                val innerModifier = UiBuilders.fillHeight(LayoutModifiers.fillRemaining(Modifier), 1.0f)
                val composerChanged = composer.changedInstance(holder)
                var onClickCancel = composer.rememberedValue()
                if (composerChanged || onClickCancel === Composer.Empty) {
                    onClickCancel = MenuAction(holder, 1)
                    composer.updateRememberedValue(onClickCancel)
                }
                Scrim.render(
                    innerModifier.clickableNoRipple(onClick = { (onClickCancel as Function0<Any?>)() }),
                    composer,
                    0
                )
                // The menu state is read from holder.uiState.value directly on each pass, not
                // collected.
                val layoutState = holder.uiState.value as MenuUiState
                val rightSlot = UiBuilders.fillHeight(LayoutModifiers.fillRemaining(Modifier), 1.0f)
                val composerChanged2 = composer.changedInstance(holder)
                var onSelect = composer.rememberedValue()
                if (composerChanged2 || onSelect === Composer.Empty) {
                    // onSelect takes one argument, while the cancel callback below takes none.
                    onSelect = SheetCallback(holder, 11)
                    composer.updateRememberedValue(onSelect)
                }
                val composerChanged3 = composer.changedInstance(holder)
                var onCancel = composer.rememberedValue()
                if (composerChanged3 || onCancel === Composer.Empty) {
                    onCancel = MenuAction(holder, 2)
                    composer.updateRememberedValue(onCancel)
                }
                // MenuSheetContent is emitted inside the column node, after the scrim.
                MenuSheetContent.render(layoutState, rightSlot, onSelect as Function1<Any?, Any?>, onCancel as Function0<Any?>, composer, 0)
                // endNode closes the node opened by startReusableNode above. Without it, the
                // following siblings would become children of the column.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 24) {
            val notification = target as LiveTopNotification
            val composer = p1 as Composer
            // Same single-call shape as kind 4, applied to a LiveTopNotification.
            notification.renderContent(ColorResolver.updateChangedFlags(1), composer)
            return Unit
        }
        if (kind == 25) {
            val eventBonus = target as LoginEventBonus
            val composer = p1 as Composer
            // The login bonus is rendered with the flags from updateChangedFlags(1), and p2 is not
            // read.
            ComposeSupport.loginBonus(eventBonus, composer, ColorResolver.updateChangedFlags(1))
            return Unit
        }
        if (kind == 26) {
            val webController = target as WebViewController
            // p1 is ignored here, and p2 must be a WrappedValue whose value goes to update.
            val event = p2 as WrappedValue
            webController.update(event.value)
            return Unit
        }
        if (kind == 27) {
            val fragment = target as OverlayFragment
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val composerChanged = composer.changedInstance(fragment)
                var onTap = composer.rememberedValue()
                if (composerChanged || onTap === Composer.Empty) {
                    // FragmentAction is keyed on the fragment, so the same tap handler is reused
                    // across passes.
                    onTap = FragmentAction(fragment, 20)
                    composer.updateRememberedValue(onTap)
                }
                // Only the tap handler is supplied. null and false fill the other parameters, and
                // 0 and 13 are passed unchanged as flag values.
                OverlayContent.render(null, onTap as Function0<Any?>, false, false, composer, 0, 13)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        if (kind == 28) {
            val view = target as MikkumaErrorView
            val composer = p1 as Composer
            // Same single-call shape as kind 4, applied to a MikkumaErrorView.
            view.renderContent(ColorResolver.updateChangedFlags(1), composer)
            return Unit
        }

        // Fallback else
        val fallbackActivity = target as MirroringBroadcastActivity
        // This block also handles every kind outside 0 to 28, so a target that is not a
        // MirroringBroadcastActivity throws ClassCastException here.
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // showLoading is collected as state, so the indicator follows the view model's loading
            // flag.
            val viewModelState = FlowStates.collect(fallbackActivity.viewModel.showLoading, composer)
            // Reading LocalConfiguration through consume makes this body recompose when the
            // configuration changes, for example on rotation.
            val appConfig = composer.consume(LocalConfiguration) as Configuration
            // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT, so landscape or undefined
            // orientation takes the other value.
            val isPortrait = appConfig.orientation == 1
            // Portrait gives 120f and anything else gives 10f. This value fills the second float
            // argument of padding.
            val offset = if (isPortrait) 120.0f else 10.0f
            val isValue = viewModelState.value as Boolean
            val mod = Widgets.padding(Modifier, 0.0f, offset, 0.0f, 0.0f, 13)
            // isValue is passed as the last argument and decides whether the indicator shows, with
            // mod placing it.
            SharedUi.loadingIndicator(0, 0, composer, mod, isValue)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // The middle argument is ignored; the last one selects the branch.
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

}
