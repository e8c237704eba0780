// Part of the stand-in for the LINE SDK (not served): its sign-in status, under the shrunk name
// the app's callers use. The callers read SUCCESS as ordinal 0 and CANCEL as 1.
package unnamed;

public enum LineLoginStatus {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
