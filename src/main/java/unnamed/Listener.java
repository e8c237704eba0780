/*
 * Callback that takes one ListenerEvent per accept call.
 */
package unnamed;

public interface Listener {
   void accept(ListenerEvent event);
}
