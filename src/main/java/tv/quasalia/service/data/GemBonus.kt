/*
 * Maps ranks 1, 2 and 3 to their gem bonus; any other rank, for example 0 or 4, gives 0.
 */
package tv.quasalia.service.data

data class GemBonus(
    val first: Int,
    val second: Int,
    val third: Int) {
    fun fromRank(rank: Int): Int {
        return when(rank) {
            1 -> first
            2 -> second
            3 -> third
            else -> 0
        }
    }
}
