package unnamed

/** What the confirm dialog's button runs (`ComposeContentLambda8`), before the dialog closes. */
fun interface ConfirmHandler {
    fun confirm()
}
