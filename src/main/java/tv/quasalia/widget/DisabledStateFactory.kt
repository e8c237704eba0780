/*
 * Each call supplies a new CommentItem created with the flag false.
 */
package tv.quasalia.widget

object DisabledStateFactory : () -> CommentItem {
    override fun invoke() = createDisabledState()

    private fun createDisabledState(): CommentItem = CommentItem.CommentItemFactory.newInstance(false)
}
