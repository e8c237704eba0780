/*
 * Checks the processes that ActivityManager reports in an error state and acts only on the entry
 * for this app's uid with condition 2. For that entry it captures the main thread's stack as a
 * JSON array of frame strings. It saves an AnrReport only when the trace differs from the last
 * saved one and FetchHandler judges the main thread blocked. The last saved trace is kept in a
 * shared static field, so an unchanged stack is saved only once in a row. The whole check is
 * skipped while this class is in ConfigParserCache.disabledClasses, and any failure is passed to
 * ConfigParserCache.handle.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityMemoryChecker {
    /**
     * Read once at class load and compared with each ProcessErrorStateInfo.uid, so error entries
     * of other apps are ignored.
     */
    public static final int uid = android.os.Process.myUid();
    public static final ScheduledExecutorService scheduler;
    /**
     * Holds the JSON text of the last saved trace and changes only when a report is saved.
     */
    public static String lastStackTrace = "";
    public static final StartupTask startupTask;

    // Reports the main thread's stack when this process is flagged as not responding (condition 2),
    // once per distinct stack trace.
    public static final void checkProcessErrors(ActivityManager activityManager) {
        if (!ConfigParserCache.disabledClasses.contains(ActivityMemoryChecker.class)) {
            try {
                List<ActivityManager.ProcessErrorStateInfo> errorStates = activityManager.getProcessesInErrorState();
                if (errorStates != null) {
                    for (Object entry : errorStates) {
                        ActivityManager.ProcessErrorStateInfo info = (ActivityManager.ProcessErrorStateInfo)entry;
                        if (info.condition != 2 || info.uid != uid) {
                            continue;
                        }

                        String shortMsg = info.shortMsg;
                        Thread mainThread = Looper.getMainLooper().getThread();
                        mainThread.getClass();
                        StackTraceElement[] stackTrace = mainThread.getStackTrace();
                        JSONArray frames = new JSONArray();
                        stackTrace.getClass();
                        for (int i = 0; i < stackTrace.length; ++i) {
                            StackTraceElement element = stackTrace[i];
                            frames.put(element.toString());
                        }

                        String trace = frames.toString();
                        // Both tests must pass. If two checks see the same frames, they build
                        // equal strings, so the second check saves nothing even if the thread is
                        // still blocked.
                        if (!Intrinsics.areEqual(trace, ActivityMemoryChecker.lastStackTrace) && FetchHandler.isThreadBlocked(mainThread)) {
                            ActivityMemoryChecker.lastStackTrace = trace;
                            AnrReport.create(shortMsg, trace).save();
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Failures from the system call, the stack capture or the save are handed on here
                // instead of being thrown to the caller.
                ConfigParserCache.handle(ActivityMemoryChecker.class, throwable);
            }
        }
    }

    static {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        startupTask = new StartupTask(0);
    }
}
