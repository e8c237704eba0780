/*
 * Routes UI callbacks from the fanclub chat screen to the matching view update, choosing the
 * behaviour by the integer mode fixed at construction. Each mode casts its argument to the type it
 * expects, then changes the activity's binding views, its view model or its chat list. The chat
 * list keeps the newest message at index 0, so new messages go to the front while older pages are
 * appended at the end. Some modes build further actions or callbacks that hold the same activity,
 * and invoke returns Unit on every path.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import tv.quasalia.android.FanclubChatActivity
import tv.quasalia.android.FanclubMembersActivity
import tv.quasalia.android.FanclubProfileEditActivity
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.service.data.fanclub.STATUS
import tv.quasalia.util.showBottomSheetMenuDialog
import tv.quasalia.util.showErrorToast

/**
 * Each instance serves one callback site: mode selects a single branch of invoke, and p1 must have
 * the type that branch casts to, otherwise the cast throws.
 */
class FanclubChatHandler(val fanclubChatActivity: FanclubChatActivity, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val activity = this.fanclubChatActivity
        when (this.mode) {
            0 -> {
                // True hides the close button and false shows it; the transition is begun before
                // the visibility is changed.
                val hide = p1 as Boolean
                val parent = activity.binding.closeButton.parent as ViewGroup
                val transition: BaseTransition = SlideTransition(80)
                transition.targets.add(activity.binding.closeButton)
                DelayedTransitions.begin(parent, transition)
                activity.binding.closeButton.visibility = if (!hide) View.VISIBLE else View.GONE
            }
            1 -> {
                val upwardButton = activity.binding.upwardButton
                upwardButton.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
            }
            2 -> {
                // The message is not handled here but wrapped in action 0 and passed to the
                // activity's delayed handler.
                activity.delayedHandler.invoke(FanclubMessageAction(activity, p1 as FanclubMessage, 0))
            }
            3 -> {
                // The copy carries LOADING status, so the pending entry is shown as loading
                // without changing the passed message.
                val fanclubMessage = (p1 as FanclubMessage).copy(status = STATUS.LOADING)
                val chatList = activity.binding.chatList
                // Index 0 is the newest end of the list, so scrolling to 0 brings the pending
                // entry into view.
                chatList.dataSet.add(0, fanclubMessage)
                chatList.adapter?.notifyItemInserted(0)
                activity.binding.chatList.scrollToPosition(0)
            }
            4 -> {
                val fanclubMessage = p1 as FanclubMessage
                val chatList = activity.binding.chatList
                chatList.dataSet.add(0, fanclubMessage)
                chatList.adapter?.notifyItemInserted(0)
                // The last received message on the view model decides whether the fanclub is
                // entered again, not the message in p1.
                val kind = (activity.viewModel.messageReceived.value as FanclubMessage?)?.kind
                // position of the kind in the activity's kind mapping table, -1 without a message
                val kindIndex = if (kind == null) {
                    -1
                } else {
                    FanclubMessageKindMappings.`$SwitchMap$tv$quasalia$service$data$fanclub$FanclubMessage$Kind`[kind.ordinal]
                }
                // Table values 1 and 2 start a new enterFanclub request whose response goes to
                // ApiResponseCallback mode 5.
                if (kindIndex == 1 || kindIndex == 2) {
                    ApiClient2(activity).enterFanclub(activity.fanclubInfo2.fanclub.id, ApiResponseCallback(activity, 5))
                }
                // When the list did not move to the latest entry, the unread counter grows by one,
                // counting null as 0: null becomes 1, and 3 becomes 4.
                if (!activity.binding.chatList.scrollToLatestIfNeeded()) {
                    val unreadCount = activity.viewModel.unreadCount
                    val current = unreadCount.value as Int?
                    unreadCount.value = (current ?: 0) + 1
                }
            }
            5 -> {
                val fanclubMessage = p1 as FanclubMessage
                // Up to three menu items are built, and any item that is not built is passed to
                // the dialog as null.
                val bodyItem = if (fanclubMessage.body != null) {
                    BottomSheetMenuItem(activity.getString(2131952436), FanclubMessageAction(activity, fanclubMessage, 1))
                } else {
                    null
                }
                val user = fanclubMessage.member.user
                // The second item is offered only for the viewer's own message whose status is
                // FAILED.
                val failedItem = if (user == activity.viewModel.user && fanclubMessage.status == STATUS.FAILED) {
                    BottomSheetMenuItem(activity.getString(2131952498), FanclubMessageAction(activity, fanclubMessage, 2))
                } else {
                    null
                }
                // Viewers who are neither the owner nor the message's author never get the third
                // item; the early return gives the same Unit as the end of invoke.
                if (activity.viewModel.enterInfo?.role != Fanclub.Role.OWNER &&
                    fanclubMessage.member.user.id != activity.viewModel.user.id) {
                    activity.showBottomSheetMenuDialog(bodyItem, failedItem, null)
                    return Unit
                }
                var messageItem: BottomSheetMenuItem? = null
                // Owners and authors get the third item only for messages of kind MESSAGE.
                if (fanclubMessage.kind == FanclubMessage.Kind.MESSAGE) {
                    messageItem = BottomSheetMenuItem(activity.getString(2131952438), FanclubMessageAction(activity, fanclubMessage, 3))
                }
                activity.showBottomSheetMenuDialog(bodyItem, failedItem, messageItem)
            }
            6 -> {
                val fanclubMessage = p1 as FanclubMessage
                val kindIndex = FanclubMessageKindMappings.`$SwitchMap$tv$quasalia$service$data$fanclub$FanclubMessage$Kind`[fanclubMessage.kind.ordinal]
                // Only kinds that map to table value 3 start observing for the author's user id.
                if (kindIndex == 3) {
                    DialogPresenter.observeLiveData(activity, fanclubMessage.member.user.id, ChatActivityCallback(activity, 21))
                }
            }
            7 -> {
                activity.showErrorToast(p1 as String)
            }
            8 -> {
                val text = p1 as String
                val chatCount = activity.binding.chatCount
                // An empty string hides the counter, but the text is still assigned.
                chatCount.visibility = if (text.length != 0) View.VISIBLE else View.GONE
                chatCount.text = text
            }
            9 -> {
                if (p1 as Boolean) {
                    val chatList = activity.binding.chatList
                    // This runs only for true and a non-empty list and passes the last index, so
                    // an empty list never produces -1.
                    if (chatList.dataSize > 0) {
                        chatList.updateHeaderVisibility(chatList.dataSize - 1)
                    }
                }
            }
            10 -> {
                val dialog = activity.userProfileDialog
                // If no profile dialog is open, the error is dropped.
                dialog?.postErrorMessage(p1 as String?)
            }
            11 -> {
                val count = p1 as Int
                activity.binding.stickerGemAmount.text = activity.getString(2131952479, count)
                // A count of zero or less hides the label, although its text is still updated.
                activity.binding.stickerGemAmount.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
            12 -> {
                activity.binding.tvGemAmount.text = p1 as String?
            }
            13 -> {
                val loading = activity.binding.loading
                loading.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
            }
            14 -> {
                val result = p1 as CallbackResult?
                val viewModel = activity.viewModel
                // A null result passes a null payload together with the fixed fallback string.
                val payload = result?.payload
                val message = activity.getString(2131953286)
                viewModel.postApiError(payload, message)
            }
            15 -> {
                val page = p1 as MessagePage
                val messages = page.messages
                val requestCursor = page.requestCursor
                // Cursor 0 rebuilds the newest end of the list; any other cursor appends the page
                // after the older entries.
                if (requestCursor == 0L) {
                    val chatList = activity.binding.chatList
                    // When nothing is shown yet or the page is empty, the page is simply appended.
                    if (chatList.dataSet.isEmpty() || messages.isEmpty()) {
                        chatList.appendData(messages)
                    } else if ((chatList.dataSet[0] as FanclubMessage).id != (messages[0] as FanclubMessage).id) {
                        // keep the newer entries that are not covered by the loaded page
                        val kept = chatList.dataSet.takeWhile {
                            val fanclubMessage = (it as FanclubMessage)
                            // Entries with id <= 0 never stop the scan and are kept. Example: data
                            // ids [105, 0, 103, 100] with a page starting at 103 keeps [105, 0],
                            // giving [105, 0] + page.
                            !(fanclubMessage.id > 0L && fanclubMessage.id <= (messages[0] as FanclubMessage).id)
                        }
                        chatList.setData(ListUtils.concat(kept, messages))
                    } else {
                        // When the first ids match, the page replaces the whole list, and entries
                        // beyond the page are dropped.
                        chatList.setData(messages)
                    }
                    // Only the cursor 0 path scrolls to the latest entry.
                    activity.binding.chatList.scrollToLatestIfNeeded()
                } else {
                    activity.binding.chatList.appendData(messages)
                }
            }
            16 -> {
                val show = p1 as Boolean
                val parent = activity.binding.bannerLayout.parent as ViewGroup
                val transition: BaseTransition = SlideTransition(48)
                transition.targets.add(activity.binding.bannerLayout)
                // Hiding uses an 800 ms duration, while showing keeps the transition's default.
                if (!show) {
                    transition.duration = 800L
                }
                DelayedTransitions.begin(parent, transition)
                activity.binding.bannerLayout.visibility = if (show) View.VISIBLE else View.GONE
            }
            else -> {
                // Every mode not handled above comes here, and p1 must be an Int id; ids other
                // than the two below do nothing.
                when (p1 as Int) {
                    2131361872 -> {
                        val id = activity.fanclubInfo2.fanclub.id
                        val intent = Intent(activity, FanclubProfileEditActivity::class.java)
                        intent.putExtra("fanclub_id", id)
                        // The result for request code 51000 comes back through the activity's
                        // result handling.
                        activity.startActivityForResult(intent, 51000)
                    }
                    2131361873 -> {
                        val info = activity.fanclubInfo2
                        val intent = Intent(activity, FanclubMembersActivity::class.java)
                        // The whole enter info object is passed as the extra, not only the fanclub
                        // id.
                        intent.putExtra("fanclub_enter_info", info)
                        activity.startActivity(intent)
                    }
                }
            }
        }
        return Unit
    }

}
