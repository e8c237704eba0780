package unnamed

import kotlinx.coroutines.flow.SharedFlow

/**
 * A shared flow handed out under a holder (the popup notices' event source, PopupNoticeViewModel.noticeCache.events):
 * its collectors read [flow].
 */
class SharedFlowWrapper(@JvmField val flow: SharedFlow<Any?>)
