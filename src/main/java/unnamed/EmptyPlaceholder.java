/*
 * A concrete PlaceholderBase with no added state, built through the base no-argument constructor.
 */
package unnamed;

public final class EmptyPlaceholder extends PlaceholderBase {

   public EmptyPlaceholder() {
        super();
   }

}
