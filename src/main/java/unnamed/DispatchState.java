/*
 * Three-way status: undetermined, dispatching, or not dispatching.
 */
package unnamed;

public enum DispatchState {
   Unknown,
   Dispatching,
   NotDispatching;

   DispatchState() {
   }
}
