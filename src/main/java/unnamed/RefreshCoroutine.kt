/*
 * Refreshes one of the holder model's two sources: kind 0 refreshes the primary source and any
 * other kind the secondary one.
 */
package unnamed

class RefreshCoroutine(

    private val kind: Int,

    private val holder: RefreshHolder,
) {

    companion object {
        private const val REFRESH_PRIMARY = 0
    }

    suspend fun invoke(): Any? = when (kind) {
        REFRESH_PRIMARY -> refreshPrimary(holder)
        else -> refreshSecondary(holder)
    }

    private suspend fun refreshPrimary(refresh: RefreshHolder) {
        refresh.model.primarySource.refresh()
    }

    private suspend fun refreshSecondary(refresh: RefreshHolder) {
        refresh.model.secondarySource.refresh()
    }

}
