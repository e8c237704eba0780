package unnamed;

/**
 * The result that {@link ErrorHandler2#onResult} hands to its handler. No file reads anything from
 * it (that signature is its only use), so it carries no members.
 */
public class xc0 {
}
