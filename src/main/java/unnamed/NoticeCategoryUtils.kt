package unnamed

import tv.quasalia.service.data.notice.NoticeCategoryNode

/** Notice category checks (QuasaliaUiUtils' isEmptyCategory kind). */
object NoticeCategoryUtils {
    /** Null and id 0 both count as no category. */
    @JvmStatic
    fun isEmptyNoticeCategory(node: NoticeCategoryNode?): Boolean {
        return node == null || node.id == 0L
    }
}
