package unnamed;

/**
 * The API callback under the name the unnamed callers implement; ApiClient2 takes it as a
 * ResultCallback6.
 */
public interface ApiCallback<T> extends ResultCallback6<T> {
}
