/*
 * Nested scroll connection that, while enabled, passes the scroll and fling left over by children
 * to a TimeSourceState and reports how much it consumed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class TimeSourceAdapter(val source: TimeSourceState, var enabled: Boolean) : NestedScrollConnection {
  override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
    if (enabled) {
      val logic = this.source
      if (!logic.state.isInProgress()) {
        // The offset becomes a delta and is reversed before dispatch, and the consumed amount is
        // reversed back into an offset; while the state is in progress, nothing is consumed.
        return logic.toOffset(logic.reverseIfNeeded(logic.state.dispatchDelta(logic.reverseIfNeeded(logic.toDelta(available)))))
      }
    }
    return Offset.Zero
  }

  override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
    if (enabled) {
      val logic = source
      // while already flinging, the running fling takes the whole available velocity
      val velocityLeft = if (!logic.flinging) logic.fling(available) else Velocity.Zero
      // The result is the consumed part; for example, 500 available with 200 left over reports
      // 300.
      return available - velocityLeft
    }
    return Velocity.Zero
  }
}
