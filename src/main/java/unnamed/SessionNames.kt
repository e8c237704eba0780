package unnamed

/** The signed-in session under the name the hub and its callbacks use (EntranceActivity, LoginBonusCallback). */
typealias UserSession = AuthTokenStore
