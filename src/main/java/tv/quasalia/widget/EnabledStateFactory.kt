/*
 * Each call supplies a new CommentItem created with the flag true.
 */
package tv.quasalia.widget

object EnabledStateFactory : () -> CommentItem {
    override fun invoke() = createEnabledState()

    private fun createEnabledState(): CommentItem = CommentItem.CommentItemFactory.newInstance(true)
}
