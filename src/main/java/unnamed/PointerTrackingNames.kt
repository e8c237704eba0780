package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId

/*
 * Names MultiStateCoroutine's pointer kinds use (in no other file): the pass a pointer event is
 * awaited in, pointer ids against a tracked id, and the holder of the tracked pointer.
 */

/** Compose's pointer event pass (Initial, Main, Final). */
typealias StateValues = PointerEventPass

/** Pointer ids against a tracked id kept as its Long value. */
object PointerIds {
    /** Whether [id] is the tracked pointer [tracked]. */
    fun same(id: PointerId, tracked: Long): Boolean = id.value == tracked
}

class SCCreateAudienceViewModel {
    /** The pointer a gesture follows: its id's value (-1 when none is tracked) and its last position. */
    class OwnerAudienceFootprint {
        var requestBody: Long = -1L
        var getActions: Offset = Offset.Unspecified
    }
}
