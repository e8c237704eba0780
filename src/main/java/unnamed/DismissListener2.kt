package unnamed

/**
 * A supertype of LiveBroadcastActivity2 for its dialogs' dismissal; no caller in the build names a
 * member of it yet (LiveSetupFragment, which would, is still missing).
 */
interface DismissListener2
