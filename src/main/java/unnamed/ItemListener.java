/*
 * Receives the selected toggle; unless overridden, it reports not expanded, not cancelable and
 * enabled.
 */
package unnamed;

public interface ItemListener extends KeyEventSource {
   void onItemSelected(ToggleTarget toggle);

   default boolean isExpanded() {
      return false;
   }

   default boolean isCancelable() {
      return false;
   }

   default boolean isEnabled() {
      return true;
   }
}
