/*
 * A checked exception that carries only a message and adds nothing else.
 */
package unnamed;

public final class UnexpectedStateException extends Exception {
   public UnexpectedStateException(String message) {
      super(message);
   }
}
