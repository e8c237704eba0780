/*
 * Defines a single shared menu item type, LOCAL, named "local" with its flag false.
 */
package unnamed;

public final class LocalScope extends MenuItemType {
   public static final LocalScope LOCAL;

   public LocalScope(String name, boolean flag) {
      super(name, flag);
   }

   static {
      LOCAL = new LocalScope("local", false);
   }
}
