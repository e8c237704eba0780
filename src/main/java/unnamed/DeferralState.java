/*
 * Four deferral states, declared in ordinal order IGNORED, SCHEDULED, DEFERRED, IMMINENT.
 */
package unnamed;

public enum DeferralState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;


    private DeferralState() {
    }
}
