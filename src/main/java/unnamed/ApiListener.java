package unnamed;

/**
 * The API client's result callback under the name KaraokeSession gives it: onSuccess with the
 * parsed answer (or the downloaded file), onError with the failed call. It adds nothing to
 * ResultCallback6, so an ApiListener goes wherever the client takes one.
 */
public interface ApiListener extends ResultCallback6<Object> {
}
