/*
 * Transition callbacks: onStarted defaults to calling onUpdate with the same transition, and the
 * other five methods have no default.
 */
package unnamed;

public interface TransitionListener2 {
  public default void onStarted(Transition2 transition) {
    onUpdate(transition);
  }

  void onPause(Transition2 transition);
  void onResume(Transition2 transition);
  void onUpdate(Transition2 transition);
  void onStart();
  void onEnd();
}
