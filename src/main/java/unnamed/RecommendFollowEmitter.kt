package unnamed

import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.User

/**
 * 팔로우 추천 대상인 유저라면 추천 팔로우 코멘트를 `commentWithFilterFlow`를 통해 전송합니다.
 *
 * @param user 팔로우 추천 여부를 확인할 유저 계정
 */
suspend fun LiveRoomManager.recommendFollow(user: User) {
    if (followRecommendationChecker.shouldRecommend(user).not()) {
        return
    }

    // Emits only for the current recommend target, even when another user qualifies.
    if (recommendTargetUserId == user.id) {
        commentWithFilterFlow.emit(LiveComment.fromRecommendFollow(user))
    }
}
