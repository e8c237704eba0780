package unnamed;

/** The contract of BaseCustomView; the shrinker left no members in it, and nothing calls any. */
public interface CustomViewContract {
}
