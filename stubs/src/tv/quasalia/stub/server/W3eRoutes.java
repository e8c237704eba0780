package tv.quasalia.stub.server;

import tv.quasalia.stub.server.StandInServer.Reply;
import tv.quasalia.stub.server.StandInServer.Request;

/**
 * Part of the API server stand-in: a server error that tests switch on (the stand-in itself never
 * fails on its own). While set, each call whose path starts with the given prefix answers the given
 * status with the error body every other refusal has ("code" and the localized "message").
 */
public final class W3eRoutes {
    /** The status that cuts a call off: the connection closes with no answer (a network failure). */
    static final int CUT_OFF = -1;
    private String failingPrefix;
    private int failingStatus;
    /** How many calls were answered with the chosen status or cut off. */
    public int failedCalls;

    /** Calls under pathPrefix ("/" for all) answer status from now on. */
    public synchronized void fail(String pathPrefix, int status) {
        failingPrefix = pathPrefix;
        failingStatus = status;
    }

    /** Calls under pathPrefix are cut off from now on, as a lost connection cuts them. */
    public synchronized void cutOff(String pathPrefix) {
        fail(pathPrefix, CUT_OFF);
    }

    synchronized Reply answer(Request request) {
        if (failingPrefix == null || !request.path.startsWith(failingPrefix)) {
            return null;
        }
        failedCalls++;
        return Reply.error(failingStatus, "server error " + failingStatus + " on " + request.path);
    }
}
