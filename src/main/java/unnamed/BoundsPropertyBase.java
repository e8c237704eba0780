package unnamed;

/**
 * The base type of ChangeBoundsProperties (ViewHelper's compat value); no member of it is called.
 */
public abstract class BoundsPropertyBase {
}
