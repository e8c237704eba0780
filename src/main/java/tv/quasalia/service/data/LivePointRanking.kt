package tv.quasalia.service.data

import unnamed.a56
import unnamed.l56

/**
 * Fields without a name annotation use the property name as the JSON key.
 */
@l56(generateAdapter = true)
data class LivePointRanking(
        @a56(name = "my_score") val myScore: Long,
        @a56(name = "total_score") val totalScore: Long,

        @a56(name = "point_ranking") val pointRanking: List<User>
) {
    data class User(
            val id: Long,

            val name: String,

            @a56(name = "profile_image_url") val profileImageUrl: String,

            val score: Int
    )
}
