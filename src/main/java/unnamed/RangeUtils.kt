package unnamed

/**
 * 区间判定工具类。
 */
object RangeUtils {

    /**
     * 返回 value 是否在 [start, bound] 闭区间内。bound 缺省 Float.MAX_VALUE。
     */
    fun isInRange(value: Float, start: Float, bound: Float = Float.MAX_VALUE): Boolean =
        value in start..bound

    /**
     * 返回 value 是否在 [start, bound] 闭区间内。bound 缺省 Int.MAX_VALUE。
     */
    fun isInRange(value: Int, start: Int, bound: Int = Int.MAX_VALUE): Boolean =
        value in start..bound
}
