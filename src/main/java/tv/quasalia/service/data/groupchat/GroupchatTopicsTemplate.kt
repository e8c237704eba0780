package tv.quasalia.service.data.groupchat

import com.squareup.moshi.JsonClass

/** The topic templates a group chat offers to start a conversation with. */
@JsonClass(generateAdapter = true)
data class GroupchatTopicsTemplate(
    val topics: List<Topics> = emptyList(),
) {
    /** One topic: its place in the list, its title and the text it puts in the input. */
    @JsonClass(generateAdapter = true)
    data class Topics(
        val index: Int,
        val title: String = "",
        val content: String = "",
    )
}
