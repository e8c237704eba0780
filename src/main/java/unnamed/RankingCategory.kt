package unnamed

/**
 * A ranking web page's category (RankView.webRankingCategory; ClickActionListener2 kind 3 opens
 * webview/ranking?category=[key]). Written from its callers: it is in no file of the tree, and only
 * the supporters' category is named (GUESS: its key).
 */
enum class RankingCategory(@JvmField val key: String) {
    Supporter("supporter"),
}
