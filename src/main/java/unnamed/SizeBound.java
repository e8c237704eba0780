package unnamed;

/** A size bound handed to a size policy; the files read no member of it. */
public final class SizeBound {
}
