/*
 * The three states a connection can report: connected, failed or empty.
 */
package unnamed;

public enum ConnectionState {
    Connected,
    Error,
    Empty
}
