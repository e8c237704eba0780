@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Constraints

/**
 * Compose's packed Constraints (the Long a Constraints value class holds) read and built from
 * Kotlin and Java: the bounds, coil's bounded-size checks (FlowMapCollector kind 16, coil-compose's
 * constraints-to-Size step: a bounded side gives its maximum) and Constraints.copy with its
 * defaults mask. The packed value itself is internal to Compose.
 */
object ConstraintUtils {
    /** The Long a Constraints value packs. */
    @JvmStatic
    fun packed(constraints: Constraints): Long = constraints.value

    /** Whether the width has a bound (coil takes maxWidth then). */
    @JvmStatic
    fun hasFirst(packed: Long): Boolean = Constraints(packed).hasBoundedWidth

    @JvmStatic
    fun firstValue(packed: Long): Int = Constraints(packed).maxWidth

    /** Whether the height has a bound (coil takes maxHeight then). */
    @JvmStatic
    fun hasSecond(packed: Long): Boolean = Constraints(packed).hasBoundedHeight

    @JvmStatic
    fun secondValue(packed: Long): Int = Constraints(packed).maxHeight

    @JvmStatic
    fun maxWidth(packed: Long): Int = Constraints(packed).maxWidth

    @JvmStatic
    fun getMaxWidth(packed: Long): Int = Constraints(packed).maxWidth

    @JvmStatic
    fun maxHeight(packed: Long): Int = Constraints(packed).maxHeight

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
    @JvmStatic
    fun exactly(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    /**
     * Constraints.copy in its compiled default form: mask bits 1, 2, 4, 8 keep the packed value's
     * own minWidth, maxWidth, minHeight, maxHeight in place of the given one.
     */
    @JvmStatic
    fun copy(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
        val constraints = Constraints(packed)
        return constraints.copy(
            if (mask and 1 != 0) constraints.minWidth else minWidth,
            if (mask and 2 != 0) constraints.maxWidth else maxWidth,
            if (mask and 4 != 0) constraints.minHeight else minHeight,
            if (mask and 8 != 0) constraints.maxHeight else maxHeight,
        ).value
    }
}
