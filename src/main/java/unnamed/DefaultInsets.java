/*
 * A single shared instance of a bib subclass that adds no members.
 */
package unnamed;

final public class DefaultInsets extends bib {

    public static final DefaultInsets INSTANCE = new DefaultInsets();
}
