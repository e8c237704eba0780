// Stand-in for the Puree log collector (com.cookpad.puree.Puree), which no registry serves. The
// app hands it each log object; this keeps them in order in memory for this process and sends
// nothing. `a` is the name the shrunk callers use for send.
package com.cookpad.puree;

import java.util.ArrayList;
import java.util.List;

public final class Puree {

    private static final List<Object> logs = new ArrayList<>();

    private Puree() {
    }

    public static synchronized void send(Object log) {
        if (log != null) {
            logs.add(log);
        }
    }

    public static void a(Object log) {
        send(log);
    }

    /** The logs sent so far in this process, oldest first. */
    public static synchronized List<Object> getLogs() {
        return new ArrayList<>(logs);
    }
}
