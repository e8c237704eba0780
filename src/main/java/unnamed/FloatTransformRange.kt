/*
 * Maps signed vertical amounts through floatMapper and returns them packed as two floats in a
 * Long, with the high half zero. v0 passes an f6d built from available through suspendMapper.
 */
package unnamed

class FloatTransformRange(val floatMapper: ReferenceDispatcher, val suspendMapper: FunctionReferenceAdapter) : t29 {
    override fun D(width: Int, range: Long): Long {
        // Only source 1 is handled; the low 32 bits hold the vertical component.
        if (width == 1) {
            val f = Float.fromBits(range.toInt())
            // Only negative values are mapped here; zero, positive and NaN give 0L.
            if (!(f < 0)) {
                return 0L
            }
            val ranges = (floatMapper.invoke(f) as Number).toFloat()
            return (0.0f.toRawBits().toLong() shl 32) or (ranges.toRawBits().toLong() and 0xffffffffL)
        } else {
            return 0L
        }
    }

    override fun R(width: Int, start: Long, range: Long): Long {
        if (width == 1) {
            val f = Float.fromBits(range.toInt())
            // This mirrors D, but only positive values are mapped; zero, negative and NaN give 0L.
            if (!(f > 0)) {
                return 0L
            }
            val ranges = (floatMapper.invoke(f) as Number).toFloat()
            return (0.0f.toRawBits().toLong() shl 32) or (ranges.toRawBits().toLong() and 0xffffffffL)
        } else {
            return 0L
        }
    }

    override suspend fun v0(available: Long): f6d {
        val last = suspendMapper.invoke(f6d.c(available))
        // The mapper's result, as a Float, is combined with 0.0f by fr5.k to form the returned
        // f6d.
        val f = fr5.k(0.0f, (last as Number).toFloat())
        return f6d(f)
    }
}
