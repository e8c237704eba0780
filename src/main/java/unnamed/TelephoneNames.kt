package unnamed

/*
 * Names FlowCollectLambda2 calls on its receiver: the phone number screen (TelephoneFragment, whose
 * class is in no file of the tree and which nothing opens), its session's update and its load.
 */

/** The phone number screen as FlowCollectLambda2 uses it: its session and its load. */
interface TelephoneFragment {
    val session: TelephoneSession

    suspend fun load()
}

/** The phone number screen's session: its update. */
interface TelephoneSession {
    suspend fun update()
}
