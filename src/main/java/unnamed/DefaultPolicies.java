/*
 * Holds two shared PolicyHolder constants, each built once when the class is first initialized.
 */
package unnamed;

public abstract class DefaultPolicies {
   public static final PolicyHolder DEFAULT_POLICY;
   public static final PolicyHolder SECONDARY_POLICY;

   static {
      DEFAULT_POLICY = new PolicyHolder(new ValueFactory(7));
      SECONDARY_POLICY = new PolicyHolder(SharedPolicy.INSTANCE);
   }
}
