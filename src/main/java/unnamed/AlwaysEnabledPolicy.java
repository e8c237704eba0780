/*
 * A BasePolicy that reports itself enabled in every case, whatever owner and target it was built
 * with.
 */
package unnamed;

public final class AlwaysEnabledPolicy extends BasePolicy {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public AlwaysEnabledPolicy(PolicyOwner policyOwner, PolicyTarget policyTarget) {
        super(policyOwner, policyTarget);
    }
}
