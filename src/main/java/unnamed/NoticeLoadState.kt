package unnamed

/** The notices screen's load state as NoticeScreens reads it: its [status] (Initial until the first load; the screen then shows only its header). */
class NoticeLoadState(@JvmField val status: LoadState9)
