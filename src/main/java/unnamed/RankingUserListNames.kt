package unnamed

/*
 * Names the live ranking page (RankingUserListFragment3) calls on its load observer.
 */

/** Runs the observer's request now: the page posts it after both of its observers are attached. */
operator fun DelayedLifecycleObserver.invoke() = runAfterDelay(0L)
