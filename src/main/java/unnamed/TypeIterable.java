package unnamed;

/** A role that the shrinker merged into several classes; the files call no member of it through this name. */
public interface TypeIterable {
}
