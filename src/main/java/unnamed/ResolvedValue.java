package unnamed;

/** The value type that ValueProvider kind 0 reads from its state; no file reads a member of it. */
public class ResolvedValue {
}
