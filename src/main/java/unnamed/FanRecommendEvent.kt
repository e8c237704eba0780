package unnamed

import tv.quasalia.service.data.User

/**
 * EventBus event for a user recommended to fans; CrossSearchActivity logs it with the matching
 * recommended user's kind and similarity.
 */
class FanRecommendEvent(@JvmField val user: User)
