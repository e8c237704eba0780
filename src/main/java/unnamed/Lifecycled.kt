package unnamed

/**
 * Marks a fragment that InjectableFragment hands to EventFlowUtils.inject when it is created
 * (LiveProfileDialog is one).
 */
interface Lifecycled
