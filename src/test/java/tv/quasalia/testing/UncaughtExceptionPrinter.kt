package tv.quasalia.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Firebase Crashlytics' uncaught-exception handler (set by each test that starts Firebase) hands a background thread's
 * uncaught exception on to the default handler it found, and ends the JVM with System.exit(1) when there was none, as
 * in a plain JVM: surefire then loses the fork mid-run. This gives the run a default handler that prints the
 * exception, as the JVM does itself, so the thread ends and the tests go on (surefire's `listener` property).
 */
class UncaughtExceptionPrinter : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught exception in thread \"${thread.name}\":")
                error.printStackTrace()
            }
        }
    }
}
