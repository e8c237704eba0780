package unnamed

/**
 * Marks a fragment that InjectableFragment hands to EventFlowUtils.inject when it is created, and a
 * dialog (BaseDialogFragment) that takes the app's events (EventBus) while it is created
 * (LiveProfileDialog is one).
 */
interface Lifecycled
