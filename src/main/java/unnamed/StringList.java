package unnamed;

/**
 * A shrinker-merged class that several callers name in different roles (LiveEventState's event
 * click holder, EventUserListView's StringList(callback, liveEvent, 13), EligibilityChecker's
 * repository ...). Written as the type only; each role adds its members with its callers.
 */
public class StringList {
}
