/*
 * Resolves a request and handler into a PendingResult; getPending returns one too.
 */
package unnamed;

public interface ResultSource {
    PendingResult resolve(ResultRequest scope, ResultHandler handler);

    PendingResult getPending();
}
