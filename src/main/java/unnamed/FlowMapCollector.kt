/*
 * Adapts one flow stage at a time: a FlowCollector wraps a downstream collector and, for every
 * value it receives, runs one of thirty conversions chosen by opIndex. The conversions cast the
 * incoming value, then map, filter or unwrap it before passing it on. Each call emits at most one
 * value downstream, and some branches drop the value or throw instead. The only state is the two
 * constructor values, both fixed at construction, so one instance always applies the same
 * conversion to every value. A value of the wrong type for the selected branch fails its cast.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences as ResultMap
import coil.size.Dimension
import coil.size.Size
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.service.data.collab.CollabLiveRemoteInfo
import tv.quasalia.service.data.event.EventUserMovieRankingData
import tv.quasalia.service.data.event.EventUserNormalRankingData
import tv.quasalia.service.data.event.EventUserRankedRankingData
import tv.quasalia.service.data.event.EventUserRankingDataUndefined
import tv.quasalia.service.data.mission.Mission
import tv.quasalia.service.data.notice.NoticeRecentCount

/**
 * opIndex 0 through 28 each select a dedicated branch, and any other number, including a negative
 * one, reaches the final else branch.
 */
class FlowMapCollector(
    val downstream: FlowCollector<Any?>,
    val opIndex: Int
) : FlowCollector<Any?> {
    /**
     * Dispatches on opIndex for every value and suspends while downstream.emit runs, so the
     * downstream collector sees results in the order they arrive.
     */
    override suspend fun emit(value: Any?) {
        when (opIndex) {
            0 -> {
                // The Compose size is packed into a Long, and TimeValue.first and TimeValue.second
                // read its two components back, which are used as width and height.
                val sizeBits = TimeValue.pack(value as androidx.compose.ui.geometry.Size)
                val defaultSize = Dimension.Undefined
                val result = when {
                    // This exact packed value is checked before the component tests, so it maps to
                    // Size.ORIGINAL instead of being read as two floats.
                    sizeBits == 9205357640488583168L -> Size.ORIGINAL
                    // Both components must be at least 0.5, or the result is null. For example,
                    // 99.6 by 50.2 becomes Size(Dimension(100), Dimension(50)), while 0.4 by 100
                    // becomes null.
                    TimeValue.first(sizeBits) >= 0.5f && TimeValue.second(sizeBits) >= 0.5f -> {
                        // NaN or infinite components fall back to Dimension.Undefined because
                        // roundToInt cannot take NaN.
                        val width = TimeValue.first(sizeBits)
                            .takeUnless { it.isInfinite() || it.isNaN() }
                            ?.roundToInt()
                            ?.let(::Dimension)
                            ?: defaultSize
                        val height = TimeValue.second(sizeBits)
                            .takeUnless { it.isInfinite() || it.isNaN() }
                            ?.roundToInt()
                            ?.let(::Dimension)
                            ?: defaultSize
                        Size(width, height)
                    }
                    else -> null
                }
                // A null result means the size was too small, and it is skipped rather than sent
                // downstream.
                if (result != null) {
                    downstream.emit(result)
                }
                return
            }

            1 -> {
                downstream.emit((value as AvatarBroadcastUiState).isShownSettings)
                return
            }

            2 -> {
                downstream.emit((value as ToggleState).isEnabled)
                return
            }

            3 -> {
                val preferences = value as ResultMap
                // Absent keys read as false, so an empty preferences object produces
                // ToggleState(false, false).
                val isEnabled = preferences[LiveRoomUtils.betaSwitchEnabledPref] as Boolean? ?: false
                val hasConfirmed = preferences[LiveRoomUtils.hasEverEnabledBetaPref] as Boolean? ?: false
                downstream.emit(ToggleState(isEnabled, hasConfirmed))
                return
            }

            4 -> {
                // Reduces the mission to whether one exists. A null value emits false instead of
                // being dropped.
                downstream.emit((value as Mission?) != null)
                return
            }

            5 -> {
                // A null info is forwarded as null here and in the next branch, so the downstream
                // collector has to handle null.
                downstream.emit((value as CollabLiveRemoteInfo?)?.toIdentity())
                return
            }

            6 -> {
                downstream.emit((value as CollabLiveRemoteInfo?)?.toStatus())
                return
            }

            7 -> {
                downstream.emit((value as CollabLiveRemoteInfo?) != null)
                return
            }

            8 -> {
                downstream.emit((value as LiveRoomInfo).liveBattleInfo != null)
                return
            }

            9 -> {
                // Emits true only when battle info exists and is finished. Missing battle info
                // gives false.
                downstream.emit((value as LiveRoomInfo).liveBattleInfo?.isFinished == true)
                return
            }

            10 -> {
                val source = value as ConfigHolder4
                // Builds a derived spec whose flow maps currentData first and then filters the
                // mapped values. The initial value provider and lifecycle owner are copied
                // unchanged from the source spec.
                val sourceFlow = source.currentData.flow as Flow<DataSourceData>
                val spec = source.spec
                downstream.emit(
                    ConfigSpec(
                        flow = sourceFlow.map(SourceMapper(source, null, 8)).filter(
                            FilterMapper(source, null, 1)
                        ),
                        initialValueProvider = spec.initialValueProvider,
                        lifecycleOwner = spec.lifecycleOwner,
                        version = ProviderLambda(source, 20)
                    )
                )
                return
            }

            11 -> {
                val inviteData = value as InviteData
                val hasFriend = inviteData.hasFriend
                val isBattle = inviteData.isBattle
                // The role depends only on whether errorResponse is present: non-null selects
                // Inviter, and null selects LiveBattleInvitableUser.
                val role = if (inviteData.errorResponse != null) InviterRole.Inviter else InviterRole.LiveBattleInvitableUser
                downstream.emit(InviteInfo(hasFriend, isBattle, role))
                return
            }

            12 -> {
                val inviteData = value as InviteData
                val state = inviteData.primaryUsers
                val response = inviteData.response
                // If response is null, title and message are null while users and isLoading still
                // come from primaryUsers.
                downstream.emit(
                    InviteResult(
                        users = state.users,
                        isLoading = state.isLoading,
                        title = response?.title,
                        message = response?.message
                    )
                )
                return
            }

            13 -> {
                val params = value as InviteData
                val state = params.secondaryUsers
                downstream.emit(CollabInvitersUiState(state.users, state.isLoading))
                return
            }

            14 -> {
                val inviteData = value as InviteData
                val state = inviteData.tertiaryUsers
                // This branch reads tertiaryUsers together with errorResponse. Branch 12 reads
                // primaryUsers together with response.
                val errorResponse = inviteData.errorResponse
                downstream.emit(
                    InviteErrorResult(
                        users = state.users,
                        isLoading = state.isLoading,
                        title = errorResponse?.title,
                        message = errorResponse?.message
                    )
                )
                return
            }

            15 -> {
                // A null inner value is dropped, so only non-null values reach downstream.
                val response = (value as FloatRange).value
                if (response != null) {
                    downstream.emit(response)
                }
                return
            }

            16 -> {
                val sizeBits = ConstraintUtils.packed(value as androidx.compose.ui.unit.Constraints)
                val defaultSize = Dimension.Undefined
                // Decode the packed maximum width and height fields.
                val firstMax = (sizeBits and 3L).toInt()
                val xLimitedBits = ((firstMax and 2) shr 1) * 3 + ((firstMax and 1) shl 1)
                val isWrapWidth = ((sizeBits shr 33).toInt() and ((1 shl (xLimitedBits + 13)) - 1)) - 1 == 0
                val isWrapHeight =
                    (((1 shl (18 - xLimitedBits)) - 1) and (sizeBits shr (xLimitedBits + 46)).toInt()) - 1 == 0
                // If either decoded field equals exactly 1, nothing is emitted.
                if (!(isWrapWidth or isWrapHeight)) {
                    // A component without a value becomes Dimension.Undefined rather than zero.
                    val width = if (ConstraintUtils.hasFirst(sizeBits)) {
                        Dimension(ConstraintUtils.firstValue(sizeBits))
                    } else {
                        defaultSize
                    }
                    val height = if (ConstraintUtils.hasSecond(sizeBits)) {
                        Dimension(ConstraintUtils.secondValue(sizeBits))
                    } else {
                        defaultSize
                    }
                    downstream.emit(Size(width, height))
                }
                return
            }

            17 -> {
                // A FailureState rethrows its cause inside the collector, which ends collection
                // with that exception. ErrorResult and SentinelIndex raise an illegal-state error,
                // and any other subtype raises unsupported-operation.
                val rawResult = value as IndexedItem
                when (rawResult) {
                    is FailureState -> throw rawResult.cause
                    is ValueWithCount -> {
                        downstream.emit(rawResult.value)
                    }

                    is ErrorResult,
                    is SentinelIndex -> {
                        ConfigurableDispatcher.throwIllegalState(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }

                    else -> {
                        ConfigurableDispatcher.throwUnsupportedOperation()
                    }
                }
            }

            18 -> {
                (value as? RoomInfo)?.let { downstream.emit(it) }
                return
            }

            19 -> {
                val count = value as NoticeRecentCount?
                downstream.emit(count?.hasUnread == true)
                return
            }

            20 -> {
                downstream.emit(QuasaliaUiUtils.toUiState(value as ChannelSource))
                return
            }

            21 -> {
                downstream.emit(BannerConverter.toBannerValue(value as ItemProvider))
                return
            }

            22 -> {
                // Only values with status NOT_LOADING pass, and they are re-emitted unchanged.
                if ((value as LoadingData).status == LoadingStatus.NOT_LOADING) {
                    downstream.emit(value)
                }
                return
            }

            23 -> {
                val loadingData = value as LoadingData
                val rawResult = loadingData.rankingData
                val source = loadingData.rankingSwitch
                // Data passes only when its type matches the switch: normal data with All, and
                // movie data with Movies. For example, normal data under the Movies switch is
                // dropped.
                when (rawResult) {
                    is EventUserNormalRankingData -> {
                        if (source == TieredRankingSwitches.All) {
                            downstream.emit(value)
                        }
                    }

                    is EventUserMovieRankingData -> {
                        if (source == TieredRankingSwitches.Movies) {
                            downstream.emit(value)
                        }
                    }

                    is EventUserRankingDataUndefined,
                    is EventUserRankedRankingData -> {
                        // These ranking types are not emitted.
                    }

                    else -> {
                        ConfigurableDispatcher.throwUnsupportedOperation()
                    }
                }
                return
            }

            24 -> {
                // Passes any non-null value through unchanged and drops null.
                value?.let {
                    downstream.emit(it)
                }
                return
            }

            25 -> {
                // Acts as a filter that keeps the holder itself when matches() returns true.
                if ((value as RoomInfoHolder).matches()) {
                    downstream.emit(value)
                }
                return
            }

            26 -> {
                // A null response yields an empty list, so the downstream collector never receives
                // null from this branch or the banners branch.
                downstream.emit((value as HomeLiveResponse?)?.categories ?: emptyList<Any?>())
                return
            }

            27 -> {
                downstream.emit((value as HomeLiveResponse?)?.banners ?: emptyList<Any?>())
                return
            }

            28 -> {
                // Substitutes an empty list for null and forwards non-null lists as they are.
                downstream.emit((value as List<*>?) ?: emptyList<Any>())
                return
            }

            else -> {
                // Emits true only for a null list. An empty list gives false.
                downstream.emit((value as List<*>?) == null)
                return
            }
        }
    }
}
