/*
 * Shows a scrolling list of notification records. bindItem fills one SessionRecord per row:
 * avatar, movie thumbnail, date, tap handler and a description chosen by the notification's kind.
 * Most kinds pass through buildMessage, which puts the related users' names into a format string
 * and colours the leading name. The relUser field is written early in bindItem and read at its end
 * to build the row's profile state. getCursor returns the last loaded record, and getStableId and
 * getGroupId tell loading rows apart from notification rows.
 */
package tv.quasalia.widget

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import tv.quasalia.R
import tv.quasalia.service.data.Notification
import tv.quasalia.service.data.User
import tv.quasalia.util.Format

import unnamed.ArrayUtils
import unnamed.DataBindingBase2 as DataBindingBase
import unnamed.ExceptionLogger
import unnamed.InfiniteScrollAdapter
import unnamed.NotificationListener
import unnamed.SessionRecord
import unnamed.TaggedHolder2
import unnamed.UserProfileState
import unnamed.UserSelectListener
import unnamed.f1
import unnamed.DecorationItemDecoration

class NotificationListView(context: Context, attrs: AttributeSet?) : InfiniteScrollAdapter(context, attrs, 0) {
    /**
     * Pairs view type 3 with the item_notification_v2 layout; getGroupId reports this type for
     * every non-loading position, and bindItem binds only rows of this type.
     */
    val viewData = BaseRecyclerView.ViewData(3, R.layout.item_notification_v2)
    @JvmField
    var listener: NotificationListener? = null
    @JvmField
    var userListener: UserSelectListener? = null

    init {
        addItemDecoration(DecorationItemDecoration(context, attrs))
    }
    /**
     * Written by bindItem with the first related user of the row being bound, or null when
     * relUsers is null or empty, and read later in the same call.
     */
    var relUser: User? = null

    companion object {
        @JvmStatic
        fun getRelUserName(notification: Notification, i: Int): String? {
            val relUser = notification.relUsers?.let { ArrayUtils.getOrNull(i, it) as User? }
            val name = relUser?.name
            return if (name != null && name.isNotEmpty()) {
                name
            } else null
        }
    }

    /**
     * Takes one of three paths: both of the first two names present; more than one related user
     * with at most one name; otherwise. Colouring always starts at offset 0 of the formatted body,
     * so it lands on the name only when strFormat puts its argument first.
     */
    fun buildMessage(strFormat: String, notification: Notification): SpannableString {
        // Counts every related user, named or not, and picks the "others" wording when it is above
        // one.
        val count = notification.relUsers?.count() ?: 0
        val str1 = getRelUserName(notification, 0)
        val str2 = getRelUserName(notification, 1)

        if (str1 != null && str2 != null) {
            // Each name is wrapped in common_string_format_snapshot_with_comma, both are joined
            // through resource 2131953349, and the result becomes strFormat's single argument.
            val body = String.format(strFormat, String.format(context.getString(2131953349), context.getString(R.string.common_string_format_snapshot_with_comma, str1), context.getString(R.string.common_string_format_snapshot_with_comma, str2)))
            val span = SpannableString(body)
            val color = ResourcesCompat.getColor(resources, 2131100524, null)
            span.setSpan(ForegroundColorSpan(color), 0, str1.length, 0)

            // the second name follows the first one and a three-character separator
            val start = str1.length + 3
            // For "Ann" and "Bo", start is 6 and end is 8; if the body is shorter, a crash report
            // records the body and both names and end is cut to the body length.
            var end = start + str2.length
            if (end > span.length) {
                val log = "spannableMsg: $span, first: $str1, second: $str2"
                FirebaseCrashlytics.getInstance().recordException(IndexOutOfBoundsException(log))
                end = span.length
            }
            span.setSpan(ForegroundColorSpan(color), str1.length + 3, end, 0)

            return span
        }

        if (count > 1) {
            val other: String?
            val bodyArg = if (str1.isNullOrEmpty() && str2.isNullOrEmpty()) {
                other = null
                context.getString(R.string.user_string_and_others, count)
            } else {
                // One name plus the localized "and other" phrase; the name that exists is the one
                // coloured.
                other = str1 ?: str2 ?: ""
                String.format(context.getString(2131953349), context.getString(R.string.common_string_format_snapshot_with_comma, other), String.format(context.getString(R.string.common_string_and), context.getString(R.string.user_string_other)))
            }

            val body = String.format(strFormat, bodyArg)
            val span = SpannableString(body)
            // When other is null the span covers 0..0 and colours nothing.
            span.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, 2131100524, null)), 0, other?.length ?: 0, 0)

            return span
        }

        // Covers at most one related user: the named one, or user_string_other when there is none,
        // in which case the span length is 0.
        val username = str1 ?: str2 ?: ""
        val target = if (username.isNotEmpty()) {
            context.getString(R.string.common_string_format_snapshot_with_comma, username)
        } else {
            context.getString(R.string.user_string_other)
        }
        val body = String.format(strFormat, target)
        val span = SpannableString(body)
        span.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, 2131100524, null)), 0, username.length, 0)

        return span
    }

    /**
     * The last loaded notification serves as the paging cursor; with no items there is none.
     */
    override fun getCursor(): Notification? {
            if (this.itemCount > 0) {
                return getLastData() as Notification?
            }
            return null
        }

    /**
     * Two setListener overloads exist, chosen by parameter type: this one sets the tap listener
     * and the other sets the user listener.
     */
    fun setListener(listener: NotificationListener) {
        this.listener = listener
    }

    override fun bindItem(holder: DataBindingBase, position: Int, viewType: Int) {
        if (viewType == viewData.viewType) {
            // A fresh SessionRecord is built on every bind, so no row data carries over from a
            // recycled holder.
            val record = getItem(position) as Notification?
            val vh = SessionRecord()
            if (record != null) {
                relUser = record.relUsers?.firstOrNull()
                if (relUser != null) {
                    // A row with a related user gets the galaxy drawable and its profile image
                    // path; a row without one gets the base drawable and no image path.
                    vh.sortOrder = R.drawable.galaxy
                    vh.notifyPropertyChanged(73)
                    vh.already = relUser?.profileImagePath ?: ""
                    vh.notifyPropertyChanged(340)
                } else {
                    vh.sortOrder = R.drawable.base
                    vh.notifyPropertyChanged(73)
                    relUser = null
                }

                // The thumbnail and memo are set only when the related movie has a thumbnailUrl.
                record.relMovie?.also {
                    if (it.thumbnailUrl != null) {
                        vh.thumbnailUrl = it.thumbnailUrl
                        vh.notifyPropertyChanged(220)
                        vh.category = it.memo
                        vh.notifyPropertyChanged(221)
                    }
                }
                // Kind selects the format string; kinds 20 and 15 and unknown kinds build their
                // text without buildMessage.
                when (record.kind) {
                    1 -> {
                        val strFormat = context.getString(R.string.notification_string_format_read_on)
                        vh.description = buildMessage(strFormat, record)
                    }
                    2 -> {
                        val strFormat = context.getString(R.string.notification_string_format_read_off)
                        vh.description = buildMessage(strFormat, record)
                    }
                    3 -> {
                        val strFormat = context.getString(R.string.notification_string_format_move_on)
                        vh.description = buildMessage(strFormat, record)
                    }
                    4 -> {
                        val strFormat = context.getString(R.string.notification_string_format_on)
                        vh.description = buildMessage(strFormat, record)
                    }
                    5 -> {
                        val strFormat = context.getString(R.string.notification_string_format_follow)
                        vh.description = buildMessage(strFormat, record)
                    }
                    6 -> {
                        val strFormat = context.getString(R.string.notification_string_format_ready_on)
                        vh.description = buildMessage(strFormat, record)
                    }
                    20 -> {
                        vh.description = context.getString(R.string.gift_string_income)
                    }
                    12 -> {
                        val strFormat = context.getString(R.string.notification_string_format_latest_notice)
                        vh.description = buildMessage(strFormat, record)
                    }
                    13 -> {
                        val strFormat = context.getString(2131953322)
                        vh.description = buildMessage(strFormat, record)
                    }
                    14 -> {
                        val strFormat = context.getString(R.string.notification_string_format_msg_firebase_birthday)
                        vh.description = buildMessage(strFormat, record)
                    }
                    15 -> {
                        // Kind 15 builds two strings, each coloured over its own name, and
                        // concatenates them; setSpan failures are logged, leaving that text
                        // uncoloured.
                        val name1 = getRelUserName(record, 0)
                        val name2 = getRelUserName(record, 1)

                        if (name1 != null && name2 != null) {
                            val str1 = String.format(context.getString(R.string.chat_string_new_user_name), name1)
                            val span1 = SpannableString(str1)
                            val str2 = String.format(context.getString(R.string.user_string_user_name_format), name2)
                            val span2 = SpannableString(str2)
                            try {
                                span1.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, 2131100524, null)), 0, name1.length, 0)
                                span2.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, 2131100524, null)), 0, name2.length, 0)
                            } catch (ex: Exception) {
                                ExceptionLogger.log(ex, null)
                            }
                            vh.description = TextUtils.concat(span1, span2)
                        } else {
                            // The raw message is shown unless it is empty or the literal text
                            // "null", which both become "...".
                            vh.description = if (record.message.isNotEmpty() && record.message != "null") {
                                record.message
                            } else {
                                "..."
                            }
                        }
                    }
                    16 -> {
                        val strFormat = context.getString(R.string.notification_string_format_favorite)
                        vh.description = buildMessage(strFormat, record)
                    }
                    else -> {
                        val body = if (record.message.isNotEmpty() && record.message != "null") {
                            record.message
                        } else {
                            "..."
                        }
                        vh.description = body
                    }
                }
                // Runs after every branch has set the description.
                vh.notifyPropertyChanged(216)
                if (record.createdDate != null) {
                    // The date is set and announced only when createdDate is present.
                    vh.author = Format(context).formatDateSmart(record.createdDate)
                    vh.notifyPropertyChanged(67)
                }
            }
            val notification = record!!
            listener?.let { vh.tapHandler = View.OnClickListener { _ -> it.onNotification(notification) } } // TaggedHolder2 kind 25: the row's tap
            holder.setVariable(235, vh)
            // Variable 338 is cleared with null when the row has no related user, so a reused
            // holder does not keep the previous row's profile.
            relUser?.also {
                holder.setVariable(338, UserProfileState().apply { applyUser(it, userListener) })
            } ?: holder.setVariable(338, null)
            // The flag is true only for the row at position 0.
            holder.setVariable(331, position == 0)
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context).apply {
        // f1 receives LinearLayoutManager.VERTICAL, so rows stack top to bottom.
        f1(LinearLayoutManager.VERTICAL)
    }

    override fun getColumnSpan(groupId: Int): Int {
        return if (groupId == viewData.viewType) {
            viewData.layoutId
        } else {
            // Groups other than the notification type defer to the superclass.
            super.getColumnSpan(groupId)
        }
    }

    override fun getStableId(position: Int): Long {
        // Loading rows get RecyclerView.NO_ID; every other position is cast to a non-null
        // Notification and uses its id.
        return if (isLoadingItem(position)) {
            RecyclerView.NO_ID
        } else {
            val record = getItem(position) as Notification
            record.id
        }
    }

    override fun getGroupId(position: Int): Int {
        return if (isLoadingItem(position)) {
            super.getGroupId(position)
        } else {
            viewData.viewType
        }
    }

    fun setListener(listener: UserSelectListener) {
        userListener = listener
    }
}
