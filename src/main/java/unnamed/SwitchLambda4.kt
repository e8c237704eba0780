/*
 * Single one-argument callback that dispatches on caseId to one of many unrelated actions. target
 * is the object the case acts on and p1 is the call's argument; each case casts both to the types
 * it expects, so pairing a case with the wrong target fails with ClassCastException. Most cases
 * perform a side effect and return Unit, while others return a created view model, a string, a
 * boolean or a float. The secondary constructor builds the case 11 seek handler.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import java.util.concurrent.CancellationException
import org.json.JSONObject
import tv.quasalia.android.MyFollowingUsersActivity
import tv.quasalia.android.ProfileEditActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.android.mypage.MyPageProfileFragment
import tv.quasalia.android.notice.NaviNoticeTooltipContainerView
import tv.quasalia.android.official.OfficialPlayerControllerView
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.MyPageFollowUser
import tv.quasalia.service.data.PaidStreamingTicket
import tv.quasalia.service.data.ProfileImageEditResult
import tv.quasalia.service.data.myPage.MyPage
import tv.quasalia.util.NonNullLiveData
import tv.quasalia.util.NumberUtils
import tv.quasalia.util.dp
import tv.quasalia.util.showSuccessToast
import tv.quasalia.widget.QuasaliaWebView
import tv.quasalia.widget.ProfileEditView
import tv.quasalia.widget.SkuLiveGiftItemListView

class SwitchLambda4(
    val target: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Only the listener is kept; source is not stored.
     */
    constructor(b: SeekValueListener, source: SeekSource) : this(target = b, caseId = 11)

    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Enables or disables pager swiping and the clickability of every listed view
                // together with one flag.
                val host = target as PagerHostFragment
                val enabled = p1 as Boolean
                val binding = host.binding
                binding.viewPager.isUserInputEnabled = enabled
                host.clickableViews?.forEach { it.isClickable = enabled }
                Unit
            }
            1 -> ArgsViewModel(target as ViewModelArgs, ExtrasReader.read(p1 as ViewModelExtras))
            2 -> {
                val context: Context = target as MyFollowingUsersActivity
                val user = p1 as MyPageFollowUser
                context.startActivity(UserActivity.createIntent(context, user.id))
                Unit
            }
            3 -> {
                val fragment = target as MyPageProfileFragment
                val result = p1 as ProfileImageEditResult
                val viewModel = fragment.viewModel
                var imagePath = ""
                val myPage = viewModel.myPage
                // Icon and wallpaper results update both the cached user and a copied MyPage set
                // on the LiveData; other images change nothing but still show the toast.
                when (val info = result.info) {
                    is ProfileIconInfo -> {
                        val normalPath: String
                        // With isUpdate, missing paths in the result fall back to the current
                        // MyPage values; without it both paths are written as empty, e.g. a
                        // non-update icon result sets imagePath and normalPath to "".
                        if (result.isUpdate) {
                            imagePath = info.imagePath ?: (myPage.value as MyPage).profileImagePath
                            normalPath = info.normalImagePath ?: (myPage.value as MyPage).profileImageNormalPath
                        } else {
                            normalPath = ""
                        }
                        viewModel.user?.let { user ->
                            user.profileImagePath = imagePath
                            user.profileImageNormalPath = normalPath
                        }
                        myPage.value = (myPage.value as MyPage).copy(
                            profileImagePath = imagePath,
                            profileImageNormalPath = normalPath
                        )
                    }
                    is WallpaperInfo -> {
                        // Same rule as the icon branch: a non-update result leaves imagePath as
                        // the empty string it started with.
                        if (result.isUpdate) {
                            imagePath = info.imagePath ?: (myPage.value as MyPage).wallpaperImagePath
                        }
                        viewModel.user?.wallpaperImagePath = imagePath
                        myPage.value = (myPage.value as MyPage).copy(wallpaperImagePath = imagePath)
                    }
                    is OtherImageInfo -> Unit
                    else -> {
                        // An unknown info type returns null, skipping the toast.
                        ConfigurableDispatcher.noWhenBranchMatched()
                        return null
                    }
                }
                fragment.context?.showSuccessToast(2131954192)
                Unit
            }
            4 -> ItemFetcherViewModel(target as ItemFetcher)
            5 -> {
                val view = target as NaviNoticeTooltipContainerView
                val bounds = GeometryUtils.boundsOf(p1 as LayerTransform)
                // Tooltip anchor bounds shifted by the container's own padding
                view.anchorBounds = RectF(
                    bounds.left + view.paddingLeft,
                    bounds.top + view.paddingTop,
                    bounds.right + view.paddingLeft,
                    bounds.bottom + view.paddingTop
                )
                Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                NonNullLiveData.forwardNonNull(target as NonNullLiveData<Any?>, p1)
            }
            7 -> {
                val state = target as AdState
                val webView = p1 as QuasaliaWebView
                // The web view is only reloaded when the ad state asks for it.
                if (state.needsReload) {
                    webView.reload()
                }
                Unit
            }
            8 -> {
                OfficialPlayerControllerView.onSeekValue(target as OfficialPlayerControllerView, p1 as Float)
                Unit
            }
            9 -> LiveGameViewModel(target as LiveGameRepository)
            10 -> {
                val fragment = target as GiftItemListFragment
                val item = p1 as LiveGiftItem?
                val listView = fragment.view as? SkuLiveGiftItemListView
                // A null item passes -1; if the fragment's view is not a SkuLiveGiftItemListView
                // nothing happens.
                listView?.setSelectedId(item?.id ?: -1)
                Unit
            }
            11 -> {
                val listener = target as SeekValueListener
                val delta = p1 as Float
                val controller = listener.controller
                // Converts a drag delta to whole steps, e.g. delta 23f with step size 10 gives
                // 2.3, rounded to 2, so index 4 becomes 6 before clamping; a zero step size yields
                // 0 steps instead of dividing by zero.
                val steps = GeometryUtils.roundToInt(
                    if (controller.stepSize() != 0) delta / controller.stepSize() else 0f
                )
                val index = controller.clampIndex(controller.currentIndex() + steps)
                controller.indexState.set(index)
                Unit
            }
            12 -> {
                val model = target as TicketListViewModel
                val json = p1 as JSONObject?
                val tickets = model.tickets
                // Loading flags are cleared before the null check, so a null response also stops
                // both indicators.
                model.isLoading.value = false
                model.isRefreshing.value = false
                if (json != null) {
                    // Parsed tickets are appended to the existing list rather than replacing it,
                    // and the adapter receives the whole accumulated list.
                    tickets.addAll(PaidStreamingTicket.toTickets(json.optJSONArray("liveview_tickets")))
                    model.ticketAdapter.setData(tickets)
                }
                // Emptiness reflects the accumulated list, so tickets from an earlier response
                // keep it false even when this response is null.
                model.isEmpty.value = tickets.isEmpty()
                Unit
            }
            13 -> {
                val descriptor = target as GeneratedDescriptor
                val index = p1 as Int
                // Returns "name: serialName" for the element at index; an index outside
                // elementNames throws.
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName
            }
            14 -> {
                val source = target as PolymorphicDescriptorSource
                val builder = p1 as DescriptorBuilder
                // Describes the polymorphic value as two elements, a string "type" and a
                // contextual "value" named after the base class, with no annotations.
                DescriptorBuilder.addElement(builder, "type", StringTypeSerializer.descriptor)
                DescriptorBuilder.addElement(
                    builder,
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + source.baseClass.typeName() + ">",
                        ContextualKind.INSTANCE,
                        arrayOf<TypeDescriptor>()
                    )
                )
                builder.annotations = emptyList()
                Unit
            }
            15 -> {
                // Forwards a RETURN action with true to the profile edit view.
                val activity = target as ProfileEditActivity
                (activity.binding.profileEditView as ProfileEditView).onAction(ProfileEditAction.RETURN, true)
                Unit
            }
            16 -> {
                DismissTarget.dismiss(target as DismissTarget)
                Unit
            }
            17 -> {
                val provider = target as FloatProvider
                val receiver = p1 as ToggleTarget
                // Range info is only set for a positive value; the provider is invoked again to
                // build it, so the value is read twice.
                if (provider.invoke() > 0f) {
                    RangeInfoProperties.setRangeInfo(
                        receiver,
                        ProgressRangeInfo(provider.invoke(), 0, FloatInterval(0f, 1f))
                    )
                }
                Unit
            }
            18 -> {
                val holder = target as RecommendMovieBinding
                val model = p1 as BgModel
                val resources = holder.root.resources
                // Applies a fixed color resource and a 3dp corner radius.
                model.applyColor(resources.getColor(2131099726, null))
                model.radius = 3.dp
                Unit
            }
            19 -> {
                (target as ValueReceiver).receive(p1)
                Unit
            }
            20 -> {
                val store = target as CacheStore
                val cause = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                // Under stateLock: with a running job, state becomes ShuttingDown, the job is
                // cancelled with p1 attached as cause, pending work is dropped and a callback is
                // registered for its completion; with no job, the cancellation is stored as the
                // shutdown cause and state goes straight to ShutDown.
                synchronized(store.stateLock) {
                    val job = store.job
                    if (job != null) {
                        store.state.updateState(null, RunnerState.ShuttingDown)
                        job.cancel(cancellation)
                        store.pendingWork = null
                        job.invokeOnCompletion(StoreCallback(store, cause, 8))
                    } else {
                        store.shutdownCause = cancellation
                        store.state.updateState(null, RunnerState.ShutDown)
                    }
                }
                Unit
            }
            21 -> {
                (target as EventConsumer).consume(p1 as ConsumedEvent)
                Unit
            }
            22 -> {
                val model = target as CountViewModel
                val count = p1 as Long
                // postValue lets this run off the main thread; the count is formatted with
                // NumberUtils before posting.
                model.countText.postValue(NumberUtils.multipleUnitString(count))
                Unit
            }
            23 -> {
                (target as FlowHolder).flow = p1 as Flow2
                Unit
            }
            24 -> (target as DataSourceResolver).resolve(p1 as DataSource2)
            // With no predicate every value passes.
            25 -> (target as PredicateHolder).predicate?.test(p1) ?: true
            26 -> {
                val scrollState = target as ScrollState3
                val delta = p1 as Float
                val valueState = scrollState.valueState
                // The accumulator carries the previous fractional remainder into this step.
                // Example: value 10, delta 2.7, accumulator 0, max 100 gives absolute 12.7,
                // consumed 2.7, rounded 3, value 13 and accumulator -0.3; the next delta 2.7 gives
                // absolute 15.4, consumed 2.4, rounded 2, value 15, accumulator 0.4.
                val absolute = valueState.get() + delta + scrollState.accumulator
                val clamped = absolute.coerceIn(0f, scrollState.maxValueState.get().toFloat())
                val clampedAway = absolute != clamped
                val consumed = clamped - valueState.get()
                val rounded = Math.round(consumed)
                valueState.set(valueState.get() + rounded)
                // Carries the sub-pixel remainder over to the next delta
                scrollState.accumulator = consumed - rounded
                // Reports the full delta unless clamping cut it, e.g. value 98, delta 5, max 100
                // clamps 103 to 100 and returns the 2 actually consumed.
                if (clampedAway) consumed else delta
            }
            27 -> {
                val mapper = target as OffsetMapper
                val offset = p1 as TimeSourceState
                // Maps the packed value between the mapper's start and end states and wraps the
                // result in a new TimeSourceState.
                TimeSourceState(mapper.map(mapper.startState, offset.packedValue, mapper.endState))
            }
            28 -> {
                val holder = target as CardItemHolder
                val model = p1 as BgModel
                // Card items get an 18dp radius and the same color resource as the else branch.
                model.radius = 18.dp
                val resources = holder.view.context.resources
                model.applyColor(resources.getColor(2131100522, null))
                Unit
            }
            else -> {
                // Any caseId not listed above lands here and expects a GameSearchItemBinding
                // target.
                val holder = target as GameSearchItemBinding
                val model = p1 as BgModel
                model.radius = 18.dp
                val resources = holder.root.context.resources
                model.applyColor(resources.getColor(2131100522, null))
                Unit
            }
        }
    }
}
