/*
 * Static helpers in one class: app and view model lookups, code-to-name and code-to-size tables, a
 * mask pattern test, StringBuilder steps, ways to resume a coroutine continuation, and release of
 * handles by type. The class has no fields, so the methods share no state. The only call between
 * them is that sizeOfDataType calls dataTypeName to name an unsupported code in its error report.
 */
package unnamed;
import androidx.compose.runtime.ComposerImpl;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.JsonAdapter;

public abstract class AppUtils {
    /** The application (App.instance), as the broadcast screens read it. */
    public static tv.quasalia.App getApp() {
        return tv.quasalia.App.instance();
    }

    /** The application; it is there from the process start, so this never fails once App is created. */
    public static tv.quasalia.App requireApp() {
        return tv.quasalia.App.instance();
    }

    /** The view model provider of owner: with factory, or with the owner's default factory when it is null. */
    public static androidx.lifecycle.ViewModelProvider viewModelProvider(androidx.lifecycle.ViewModelStoreOwner owner,
            androidx.lifecycle.ViewModelProvider.Factory factory) {
        return factory == null ? new androidx.lifecycle.ViewModelProvider(owner) : new androidx.lifecycle.ViewModelProvider(owner, factory);
    }

    /**
     * Maps the index that d71.D gives for i to a byte size: 0 and 1 give 4, 2 and 7 give 1, 3
     * gives 8, 6 gives 2, and 4 and 5 give -1. Any other index reports an error that names i
     * through dataTypeName and then returns 0. A caller therefore gets -1 for indexes 4 and 5, and
     * 0 after a report.
     */
    public static final int sizeOfDataType(int i) {
    	switch (d71.D(i)) {
    		case 0:
            case 1:
    			return 4;
            case 2:
            case 7:
    			return 1;
            case 3:
    			return 8;
    		case 4:
            case 5:
    			return -1;
            case 6:
    			return 2;
    	}
        ErrorReporter.report("DataType error: DataType ", dataTypeName(i), " is not supported yet");
    	return 0;
    }

    // Whether the given mask pattern applies at (x, y).
    public static boolean matchesPattern(int patternId, int x, int y) {
        // Uses integer division and remainder. For example, pattern 5 at x=3, y=4 gives 3/2=1 and
        // 4/3=1, a sum of 2, which is even, so the result is true. Any id outside 1 to 7,
        // including 0, takes the default formula.
        switch (patternId) {
            case 1: return (x + y) % 2 == 0;
            case 2: return x % 2 == 0;
            case 3: return y % 3 == 0;
            case 4: return (x + y) % 3 == 0;
            case 5: return (x / 2 + y / 3) % 2 == 0;
            case 6: return (x * y) % 6 == 0;
            case 7: return (x * y) % 6 < 3;
            default: return ((x + y) + (x * y) % 3) % 2 == 0;
        }
    }

    // Accepts only 1 to 4; any other value throws.
    public static int normalizeIndex(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i != 3) {
            if (i != 4) {
                // throw null raises a NullPointerException, so that is the exception a caller sees
                // for any input other than 1 to 4.
                throw null;
            }
            return 4;
        }
        return 3;
    }

    /**
     * Passes all three arguments straight to PathBuilder.apiUrl and returns its URL.
     */
    public static HttpUrl hashKey(long userId, String prefix, String suffix) {
        return PathBuilder.apiUrl(userId, prefix, suffix);
    }

    /**
     * The KotlinJsonAdapterFactory is added to builder before moshiBuilder is built. The adapter
     * for javaClass comes from that built Moshi, so the factory reaches it when both arguments are
     * the same builder.
     */
    public static <T> JsonAdapter<T> buildRequest(Moshi.Builder builder, Moshi.Builder moshiBuilder, Class<T> javaClass) {
        builder.add(new KotlinJsonAdapterFactory());
        return moshiBuilder.build().adapter(javaClass);
    }

    public static BigIntValue combineWith(BigIntValue a, BigIntValue b, BigIntValue c) {
        // Starts from a.copy(), adds b, then adds c to that result, and returns the final value.
        return a.copy().plus(b).plus(c);
    }

    public static androidx.fragment.app.FragmentTransaction beginFragmentTransaction(androidx.fragment.app.FragmentManager tVar, androidx.fragment.app.FragmentManager fragmentManager) {
        // getClass() is called only to throw NullPointerException when tVar is null. The
        // transaction itself comes from fragmentManager.
        tVar.getClass();
        return fragmentManager.beginTransaction();
    }

    /**
     * Appends value and then str, and returns the whole builder text, including anything already
     * in sb2. For example, sb2 holding "n=" with value 5 and str ";" returns "n=5;".
     */
    public static String appendAndGet(int value, String str, StringBuilder sb2) {
        sb2.append(value);
        sb2.append(str);
        return sb2.toString();
    }

    public static String concat3(String a, String b, String c) { return a + b + c; }

    /**
     * prefix goes first and the current contents of base follow, in a new builder. append(Object)
     * only reads base through toString, so base is left as it was.
     */
    public static String prependTo(StringBuilder base, String prefix) {
        return new StringBuilder(prefix).append((Object) base).toString();
    }

    /**
     * Example: an empty sb2 with "id=", 42 and "&" returns "id=42&".
     */
    public static String appendLongSegment(StringBuilder sb2, String firstPart, long number, String lastPart) {
        sb2.append(firstPart);
        sb2.append(number);
        sb2.append(lastPart);
        return sb2.toString();
    }

    public static String appendFour(StringBuilder sb2, String p1, String p2, String p3, String p4) {
        sb2.append(p1);
        sb2.append(p2);
        sb2.append(p3);
        sb2.append(p4);
        return sb2.toString();
    }

    /**
     * Returns nothing; the caller reads sb afterwards. Example: a=3, b=4, sep="x" and suffix=")"
     * append "3x4)".
     */
    public static void appendPair(int a, int b, String sep, String suffix, StringBuilder sb) {
        sb.append(a);
        sb.append(sep);
        sb.append(b);
        sb.append(suffix);
    }

    public static void bindWithCallbacks(int value, ComposerImpl composerImpl, Function2 role, ComposerImpl composer1, Function1 callbacks) {
        // value and role go to composerImpl through applyKeyed before callbacks go to composer1
        // through applyCallbacks.
        ImageResourceLoader.applyKeyed(composerImpl, value, role);
        ImageResourceLoader.applyCallbacks(composer1, callbacks);
    }

    public static void logDebug(int value, String prefix, String tag) {
        // The message is prefix followed by value, logged at debug level under tag. For example,
        // prefix "count " and value 3 log "count 3".
        Log.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void resumeWithResult(Object r, CancellableContinuation cancellable) {
        // r is wrapped by ResultBoxes.box before resuming, unlike resumeWithFailure and
        // resumeWithValue, which pass their argument on as is.
        cancellable.resumeWith(ResultBoxes.box(r));
    }

    public static void resumeWithFailure(Object failure, CancellableContinuation cancellable) {
        // resumeWith takes Result's inner form: the raw value (here the app's Failure), not a boxed Result.
        cancellable.resumeWith(failure);
    }

    public static void resumeWithUnit(Unit unit, CancellableContinuation cancellable) {
        // Same as resumeWithResult, but typed for Unit, which is boxed the same way.
        cancellable.resumeWith(ResultBoxes.box(unit));
    }

    /**
     * Releases the handle according to its runtime type: close for AutoCloseable, shutdown and a
     * wait for an ExecutorService, recycle for TypedArray, and release for MediaMetadataRetriever.
     * Any other type goes to CollectionsThrower.fail.
     */
    public static void closeQuietly(Cursor cursor) throws Exception {
        if (cursor instanceof AutoCloseable) {
            cursor.close();
        } else if (cursor instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) cursor;
            // The shared ForkJoinPool common pool is left running, and an executor that has
            // already terminated is not shut down again.
            if (executor != ForkJoinPool.commonPool() && !executor.isTerminated()) {
                executor.shutdown();
                boolean interrupted = false;
                boolean terminated = false;
                // Waits in one-day steps until the executor terminates. The first interrupt
                // switches to shutdownNow; later interrupts only continue the wait.
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException exception) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here and the caller still sees the interrupt.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } else if (cursor instanceof TypedArray) {
            ((TypedArray) cursor).recycle();
        } else if (cursor instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) cursor).release();
        } else {
            CollectionsThrower.fail();
        }
    }

    public static void resumeWithValue(Object value, CancellableContinuation cancellable) {
        // resumeWith takes Result's inner form: the raw value (or a failure ResultKt.createFailure made).
        cancellable.resumeWith(value);
    }

    /**
     * Example: a=10, sep=":" and d=2 append "10:2". Nothing is returned.
     */
    public static void appendTriple(StringBuilder builder, long a, String sep, int d) {
        builder.append(a);
        builder.append(sep);
        builder.append(d);
    }

    public static String getCacheLevelName(int i) {
        // Codes 1 to 5 map to cache level names. Any other code returns the four-letter string
        // "null", not a null reference.
        switch (i) {
            case 1: return "LOCAL";
            case 2: return "REMOTE";
            case 3: return "DATA_DISK_CACHE";
            case 4: return "RESOURCE_DISK_CACHE";
            case 5: return "MEMORY_CACHE";
            default: return "null";
        }
    }

    public static String dataTypeName(int value) {
        // Codes 1 to 8 name data types, and sizeOfDataType puts this name in its error report.
        // Unknown codes give the string "null".
        switch (value) {
            case 1: return "FLOAT32";
            case 2: return "INT32";
            case 3: return "UINT8";
            case 4: return "INT64";
            case 5: return "STRING";
            case 6: return "BOOL";
            case 7: return "INT16";
            case 8: return "INT8";
            default: return "null";
        }
    }

    public static String stageName(int i) {
        // Codes 1 to 6 name stages in order from INITIALIZE to FINISHED. Other codes give the
        // string "null".
        switch (i) {
            case 1: return "INITIALIZE";
            case 2: return "RESOURCE_CACHE";
            case 3: return "DATA_CACHE";
            case 4: return "SOURCE";
            case 5: return "ENCODE";
            case 6: return "FINISHED";
            default: return "null";
        }
    }

    /** Appends first, firstLabel, second and secondLabel (an outlined toString step). */
    public static void appendInts(int first, int second, String firstLabel, String secondLabel, StringBuilder sb) {
        sb.append(first);
        sb.append(firstLabel);
        sb.append(second);
        sb.append(secondLabel);
    }

    /**
     * Appends value and then tail, and returns the builder's full text, including what was in sb
     * before.
     */
    public static String finishWithInt(int value, String tail, StringBuilder sb) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /** The app-wide playback state (LiveActivitySub keeps its picture-in-picture flag there). */
    public static AppPlaybackState playbackState() {
        return AppPlaybackState.INSTANCE;
    }
}
