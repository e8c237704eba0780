package tv.quasalia.stub.server;

import java.util.concurrent.CountDownLatch;

import tv.quasalia.stub.server.StandInServer.Reply;
import tv.quasalia.stub.server.StandInServer.Request;

/**
 * Part of the API server stand-in: a server error that tests switch on (the stand-in itself never
 * fails on its own). While set, each call whose path starts with the given prefix answers the given
 * status with the error body every other refusal has ("code" and the localized "message"). A held
 * prefix keeps its calls unanswered until released (an answer still out while the app moves on).
 */
public final class W3eRoutes {
    /** The status that cuts a call off: the connection closes with no answer (a network failure). */
    static final int CUT_OFF = -1;
    private String failingPrefix;
    private int failingStatus;
    /** How many calls were answered with the chosen status or cut off. */
    public int failedCalls;
    private String heldPrefix;
    private CountDownLatch held = new CountDownLatch(0);
    /** How many calls under the held prefix have come in (each waits for {@link #release()}). */
    public volatile int heldCalls;

    /** Calls under pathPrefix ("/" for all) answer status from now on. */
    public synchronized void fail(String pathPrefix, int status) {
        failingPrefix = pathPrefix;
        failingStatus = status;
    }

    /** Calls under pathPrefix are cut off from now on, as a lost connection cuts them. */
    public synchronized void cutOff(String pathPrefix) {
        fail(pathPrefix, CUT_OFF);
    }

    /**
     * Calls under pathPrefix wait from now on, unanswered, until {@link #release()}: an answer still out
     * while the app moves on (a screen closed, a second tap).
     */
    public synchronized void hold(String pathPrefix) {
        heldPrefix = pathPrefix;
        heldCalls = 0;
        held = new CountDownLatch(1);
    }

    /** The held calls go on to their answers, and later calls are answered at once. */
    public synchronized void release() {
        heldPrefix = null;
        held.countDown();
    }

    /** Waits while the request's path is held (the server's stop ends the wait). */
    void awaitRelease(Request request) {
        CountDownLatch latch;
        synchronized (this) {
            if (heldPrefix == null || !request.path.startsWith(heldPrefix)) {
                return;
            }
            heldCalls++;
            latch = held;
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    synchronized Reply answer(Request request) {
        if (failingPrefix == null || !request.path.startsWith(failingPrefix)) {
            return null;
        }
        failedCalls++;
        return Reply.error(failingStatus, "server error " + failingStatus + " on " + request.path);
    }
}
