/*
 * Abstract, member-less subclass of fr5, so subclasses get fr5's behavior unchanged.
 */
package unnamed;

public abstract class AbstractBaseAdapter extends fr5 {
}
