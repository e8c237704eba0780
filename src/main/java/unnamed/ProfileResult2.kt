package unnamed

import tv.quasalia.service.data.RankingUser

/**
 * What the event profile request ("target_user" of the live event's broadcaster profile) resumes
 * its waiting coroutine with: the ranking user found, or nothing (an error, a null body or no
 * "target_user" object).
 */
sealed class ProfileResult2

class RestrictedTargetFound(val targetUser: RankingUser) : ProfileResult2()

class RestrictedTargetNotFound : ProfileResult2()

/** TargetUserCallback's names for the two results. */
typealias TargetUserLoaded = RestrictedTargetFound
typealias TargetUserEmpty = RestrictedTargetNotFound
