package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.App
import tv.quasalia.android.R

/*
 * The names the group chat room's merged callbacks (GroupchatTopicsLambda) and its report and close job
 * (StringListUpdateJob) use that no other file holds: the used topic templates kept in the app's
 * preferences (groupchat_used_topics_template: the used topics' indexes as JSON), the room's input as
 * they read and write it, and the room's typed events as the messages its screen shows.
 */

/** Where the used topics are kept: the app's preferences and the JSON of the index set. */
class TopicPreferences(@JvmField val store: AppPreferences, @JvmField val gson: Gson)

/** The room's topic templates used so far (their indexes), read from [preferences] (a TopicPreferences). */
class TopicRepository(@JvmField val preferences: Any) {
    fun getUsedTopics(): Set<Int> {
        val topicPreferences = preferences as TopicPreferences
        val json = topicPreferences.store.groupchatUsedTopicsTemplate.getStringPreference(AppPreferences.DELEGATED_PROPERTIES[76])
        if (json.isEmpty()) {
            return emptySet()
        }
        return runCatching { topicPreferences.gson.fromJson<Set<Int>>(json, object : TypeToken<LinkedHashSet<Int>>() {}.type) }
            .getOrNull() ?: emptySet()
    }
}

/** kotlin.collections' Set.plus under the shrunk name: the set's elements, then [element] (kept in order). */
object SetUtils {
    @JvmStatic
    fun plus(set: Set<*>, element: Any?): LinkedHashSet<Any?> = LinkedHashSet<Any?>(set).apply { add(element) }
}

/** A text range packed as TextRange packs it (start in the high half). */
object RangePacking {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = SelectionRanges.pack(start, end)
}

/** The input's text as the callbacks read it. */
class InputText(@JvmField val text: String)

/** The input's text and packed selection. */
class InputSnapshot(@JvmField val annotatedText: InputText, @JvmField val selection: Long)

/** The room's input (its mention state's text and selection) as the callbacks read and replace it. */
class TextInputState(private val mentionState: MentionState) {
    fun current(): InputSnapshot {
        val value = mentionState.getSelection()
        return InputSnapshot(InputText(value.payload.text), value.selection)
    }

    fun update(value: AnnotatedText) {
        mentionState.updateSelection(value)
    }
}

/** The room's event once a report went through: the message its screen shows. */
val UserReported: String get() = App.instance.getString(R.string.groupchat_message_reported)

/** The room's event once the owner closed the chat. */
val GroupchatClosed: String get() = App.instance.getString(R.string.groupchat_closed)

/** MutableStateFlow.compareAndSet under the shrunk name. */
fun <T> MutableStateFlow<T>.j(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** MutableSharedFlow.tryEmit under the shrunk name (the room's event buffer never drops one). */
fun <T> MutableSharedFlow<T>.l(value: T): Boolean = tryEmit(value)

/** SuspendTask2 kind 13: a message of the room goes (GroupchatTopicsLambda kind 4 with the message's id). */
internal suspend fun deleteGroupchatMessage(messageId: String, viewModel: GroupchatSendViewModel) {
    viewModel.deleteMessageById(messageId)
}
