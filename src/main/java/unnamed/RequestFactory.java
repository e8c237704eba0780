/*
 * Builds a tt6 request from a given AccessToken2.
 */
package unnamed;

public interface RequestFactory {
    tt6 createRequest(AccessToken2 accessToken);
}
