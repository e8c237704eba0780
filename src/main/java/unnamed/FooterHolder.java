package unnamed;

/** Supertype of the bonus timer's footer states (EmptyHolder is one); no members of its own. */
public abstract class FooterHolder {
}
