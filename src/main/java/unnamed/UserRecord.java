package unnamed;

/** The user half of TimestampUserPair; the shrinker left no members in it, and its users call none. */
public abstract class UserRecord {
}
