// Part of the stand-in for the LINE SDK (not served): the response code of an API call
// (unnamed.LineApiResponse), under the shrunk name the app's callers use.
package unnamed;

public enum ResponseCode {
    SUCCESS,
    NETWORK_ERROR
}
