/*
 * Ranking tabs, each pairing a tab title string with its icon drawable.
 */
package tv.quasalia.service.data.fanrank

enum class MonthRankingPage(val tabTitleResId: Int, val iconResId: Int) {
    SUPERFAN(R.string.common_string_superfan, R.drawable.icon_gold_crown_16),
    POINT(R.string.common_string_score, R.drawable.icon_coin)
}
