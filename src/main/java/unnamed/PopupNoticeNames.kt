package unnamed

import kotlinx.coroutines.Job

/**
 * A popup notice as the popup notice list shows it (PopupNoticeViewModel.fetchNotices maps each
 * PopupNotice to one): its id, title, highlight level, button action, note, image, link and, for an
 * entry notice, its end time.
 */
data class PopupNoticeItem(
    val id: String,
    val title: String,
    val level: NoticeLevel,
    val action: NoticeAction,
    val note: String?,
    val image: NoticeImage?,
    val link: String,
    val entryEnd: Long?,
)

/** A notice's highlight: Alert for a notice that ends within the next two days. */
enum class NoticeLevel { Default, Alert }

/** A notice's button: Primary for an entry notice, Secondary for a detail notice. */
enum class NoticeAction { Primary, Secondary }

/** A notice's image: the shared special image (kind 9) or the notice's banner. */
sealed interface NoticeImage

class SpecialNoticeImage private constructor() : NoticeImage {
    companion object {
        @JvmField
        val INSTANCE = SpecialNoticeImage()
    }
}

data class BannerImage(val url: String) : NoticeImage

/** The empty list a list state starts with. */
class EmptyItemList private constructor() {
    companion object {
        @JvmField
        val INSTANCE: List<Any?> = emptyList()
    }
}

/** A launched coroutine's job (kotlinx.coroutines.Job), as the view models keep it to cancel it. */
typealias LaunchedJob = Job
