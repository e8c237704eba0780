package unnamed

/** The signed-in session under the name the hub and its callbacks use (EntranceActivity, LoginBonusCallback). */
typealias UserSession = AuthTokenStore

/** The same session as the medal exchange names it (SwitchCallback kind 17: current(context)?.userId). */
typealias UserAccount = AuthTokenStore
