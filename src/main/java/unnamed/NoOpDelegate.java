/*
 * Delegate whose seven lifecycle callbacks all throw IllegalStateException, so any call to it is
 * treated as an error. Only the constructor does work, passing version and the two hashes up to
 * OpenDelegate.
 */
package unnamed;

public final class NoOpDelegate extends OpenDelegate {
   @Override
   public final void onAttach(StateHolder host) {
      // getClass runs first, so a null host fails with NullPointerException rather than the
      // IllegalStateException below.
      host.getClass();
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final SourceAppInfo onCreateState(StateHolder host) {
      host.getClass();
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onDetach(StateHolder host) {
      host.getClass();
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onEnter(StateHolder host) {
      host.getClass();
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onExit(StateHolder host) {
      host.getClass();
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onStart(StateHolder host) {
      host.getClass();
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onStop(StateHolder host) {
      host.getClass();
      throw new IllegalStateException("NOP delegate should never be called");
   }

   public NoOpDelegate(int version, String hash, String legacyHash) {
      super(version, hash, legacyHash);
   }
}
