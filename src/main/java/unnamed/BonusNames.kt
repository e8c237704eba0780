package unnamed

/**
 * The listener of the bonus and login API calls (BonusApi): the same callback ApiClient2 takes,
 * onSuccess with the answer and onError with the failed call (null when no call could be made).
 */
typealias BonusListener<T> = ResultCallback6<T>

/** The untyped form the bonus rows of tv.quasalia.service.bonus.Bonus hand on (its answer as is). */
typealias BonusCallback = ResultCallback6<Any?>
