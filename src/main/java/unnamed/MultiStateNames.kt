package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/*
 * MultiStateSuspendLambda's library names: kind 4 is the paged list's load effect (its target the
 * LazyPagingItems the screen collected, whose refresh state it reads), kind 6's shared cell is Kotlin's
 * Ref.ObjectRef.
 */
typealias LoadStateOwner = LazyPagingItems<*>

fun LazyPagingItems<*>.loadState(): CombinedLoadStates = loadState

/** The list's refresh state (what the first load and each refresh report). */
val CombinedLoadStates.status: LoadState get() = refresh

typealias LoadingStatus = LoadState.Loading

typealias LoadedStatus = LoadState.NotLoading

typealias ErrorStatus = LoadState.Error

typealias MutableRef<T> = kotlin.jvm.internal.Ref.ObjectRef<T>

/** Kind 7's anchors: the sheet's anchored-drag positions by Visibility (compose foundation's DraggableAnchors). */
typealias PositionAnchors = androidx.compose.foundation.gestures.DraggableAnchors<Any?>

/** Kind 7's packed position (x in the upper 32 bits, y 0): compose's IntOffset. */
typealias LongValue = androidx.compose.ui.unit.IntOffset
