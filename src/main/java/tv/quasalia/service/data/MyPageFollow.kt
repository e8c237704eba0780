package tv.quasalia.service.data

import unnamed.l56

/**
 * follows has no default, so it must be present. cursor defaults to null when absent.
 */
@l56(generateAdapter = true)
data class MyPageFollow(
        val follows: List<MyPageFollowUser>,
        val cursor: String? = null)
