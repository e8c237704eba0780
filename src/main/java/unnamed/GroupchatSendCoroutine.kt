/*
 * Runs one suspending job for a group-chat send screen against state owned by the view model. Each
 * job calls one source; on success it updates uiState, templateState or mentionState, and on
 * failure it sends an error event built by errorEventFor. Sending reads the mention state,
 * validates and rewrites the text, and clears the input only once the repository reports success.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.groupchat.model.GroupchatSendMessage
import tv.quasalia.service.data.groupchat.model.GroupchatUser

/**
 * Coroutine bodies launched by [GroupchatSendViewModel].
 *
 * [kind] selects which of the four blocks runs: channel info, user list,
 * topics template or sending the current message.
 */
@Suppress("unused")
class GroupchatSendCoroutine(
    private val owner: GroupchatSendViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // kind is fixed per instance, so an instance only ever runs one block; 3 and any other
        // unlisted value both reach sendMessage.
        when (kind) {
            BLOCK_FETCH_INFO -> fetchInfo()
            BLOCK_LOAD_USERS -> loadUsers()
            BLOCK_LOAD_TEMPLATE -> loadTemplate()
            else -> sendMessage()
        }
    }

    /** Block 0: loads the channel info and publishes it. */
    private suspend fun fetchInfo() {
        val state = owner.uiState
        val res = owner.fetcher.fetchSingle(owner.channelId)
        // Success and failure each set isChannelInfoError explicitly, so a later successful fetch
        // clears an earlier error flag.
        res.onSuccess { info ->
            state.update { it.copy(isChannelInfoError = false) }
            owner.infoRelay.post(info)
        }
        res.onFailure { e ->
            state.update { it.copy(isChannelInfoError = true) }
            owner.events.send(GroupchatSendViewModel.errorEventFor(owner, e))
        }
    }

    /** Block 1: loads the chat members and updates the manager flag. */
    private suspend fun loadUsers() {
        val state = owner.uiState
        val res = owner.loader.load(owner.channelId)
        res.onSuccess { users ->
            state.update { it.copy(isUserInfoError = false) }
            // Members are published to the mention state first, then the permission flag is
            // computed from the same list.
            owner.mentionState.users.value = users
            // The current user may manage the chat only with the MANAGER role.
            state.update {
                it.copy(
                    hasUserPermission = users.any { u ->
                        u.userId == owner.userId && u.role == GroupchatUser.Role.MANAGER
                    },
                )
            }
        }
        res.onFailure { e ->
            state.update { it.copy(isUserInfoError = true) }
            owner.events.send(GroupchatSendViewModel.errorEventFor(owner, e))
        }
    }

    /** Block 2: loads the topics template into the template state, if any. */
    private suspend fun loadTemplate() {
        val state = owner.templateState
        val res = owner.templateSource.fetchTemplate()
        res.onSuccess { template ->
            state.update { it?.copy(template = template) }
        }
        res.onFailure { e ->
            owner.events.send(GroupchatSendViewModel.errorEventFor(owner, e))
        }
    }

    /** Block 3: validates the input, expands mentions and sends the message. */
    private suspend fun sendMessage() {
        val mentionState = owner.mentionState

        val text = mentionState.currentInput().annotated.text
        // Whitespace-only input such as three spaces counts as empty and is never sent.
        if (text.trim().isEmpty()) {
            owner.events.send(ValidationFailedEvent(ValidationError.Empty))
            return
        }
        // Length counts code points, not chars, so a character outside the basic plane counts
        // once; 500 passes and 501 is rejected.
        if (text.codePoints().count() > 500L) {
            owner.events.send(ValidationFailedEvent(ValidationError.OverLength))
            return
        }

        // All isAll mentions collapse into one flag and the rest give their userIds, so two user
        // mentions plus an all-mention yield Mention(true, [id1, id2]).
        val mentionDto = if (mentionState.currentMentions().isNotEmpty()) {
            val hasAll = mentionState.currentMentions().any { it.isAll }
            val ids = mentionState.currentMentions().filter { !it.isAll }.map { it.userId }
            GroupchatSendMessage.Mention(hasAll, ids)
        } else {
            null
        }
        val out = buildString {
            append(mentionState.currentInput().annotated.text)
            // Each mention's text range is replaced by its @-tag.
            for (mention in mentionState.currentMentions().sortedWith(MentionComparator(24))) {
                // Each range holds offsets into the original text, and every replace shifts the
                // text after it, so the comparator's order decides which offsets still line up.
                val range = mention.range
                // For user 42 the literal is " @42 ", padded with a space on each side.
                val literal = if (mention.isAll) " @ALL " else " @${mention.userId} "
                replace(range.start, range.end, literal)
            }
        }
        val message = GroupchatSendMessage(out, mentionDto)
        val res = owner.repository.sendMessage(message)
        res.onSuccess {
            // Picker, input, mentions and suggestions are reset only after a successful send; on
            // failure the typed text and mentions stay as they were.
            mentionState.pickerVisible.value = false
            mentionState.input.value = InputValue("")
            mentionState.mentions.value = emptyList<Any?>()
            mentionState.suggestions.value = emptyList()
            owner.clearInput()
        }
        res.onFailure { e ->
            owner.events.send(GroupchatSendViewModel.errorEventFor(owner, e))
        }
    }

    private companion object {
        /**
         * These ids match kind; sending has no constant because the else branch handles it.
         */
        const val BLOCK_FETCH_INFO = 0
        const val BLOCK_LOAD_USERS = 1
        const val BLOCK_LOAD_TEMPLATE = 2
    }
}
