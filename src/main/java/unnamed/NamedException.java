/*
 * NamedPair subtype that passes both strings unchanged to the parent constructor.
 */
package unnamed;

public final class NamedException extends NamedPair {
   public NamedException(String s, String s1) {
      super(s, s1);
   }
}
