package unnamed

/**
 * kotlin.text's String functions under their R8 names (StringsKt's facade as the URL strategies call it):
 * n0 = startsWith, g0 = endsWith. Other members are added as their callers come in.
 */
object xvb {
    @JvmStatic
    fun n0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun g0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
