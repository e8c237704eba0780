package a.a.a

/** Written from its caller (in no file of the tree): a loading list's modes, as MovieCommentActivity names them. */
class b_2 {
    /** Where the list loads more: SCROLL_TO_TOP loads older rows when the list is scrolled to its top. */
    enum class a_2 {
        SCROLL_TO_TOP,
    }
}
