/*
 * Load states of a monthly ranking request: loading, success, error or empty.
 */
package tv.quasalia.service.data.fanrank

enum class MonthRankingResultState {
    LOADING, SUCCESS, ERROR, EMPTY
}
