package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/*
 * Written from their caller (in no file of the tree): the movie editor's logs (MovieEditor2Activity).
 * Their log and field names are in no file of the tree (GUESS from the class names, as the other logs are named).
 */

/** A tap on one of the editor's buttons, by its name ("Record", "Import", "BGM"). */
class ClickEvent(
        @SerializedName("button")
        val button: String
) : BaseLog("movie_editor_click")

/** A movie exported (encoded and muxed) by the editor. */
class ExportEvent : BaseLog("movie_export")

/** The exported movie's size: its length in ms, its size in thousands of bytes, whether it fits and whether it was re-encoded. */
class MovieSizeEvent(
        @SerializedName("duration") val duration: Int,
        @SerializedName("size") val size: Int,
        @SerializedName("saved") val saved: Boolean,
        @SerializedName("transcoded") val transcoded: Boolean
) : BaseLog("movie_size")
