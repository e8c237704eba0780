/*
 * Bundles two roles: static helpers that build and throw a chosen exception so a caller can fail
 * in one call, and an instance type that answers several callback interfaces, with kind choosing
 * each callback's behavior. kind is fixed at construction, and INSTANCE uses 0. decodeImage turns
 * encoded bytes into a Bitmap and rewraps library failures as ImageDecoderException. onCompleted
 * ignores kind, and apply and invoke return the same result for every kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.extractor.Extractor;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.EOFException;
import java.io.IOException;
import java.util.ConcurrentModificationException;

import kotlin.NoWhenBranchMatchedException;

import tv.quasalia.App;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.ServerClock;

public final class ConfigurableDispatcher implements FeatureManager.Callback, OnApplyWindowInsetsListener, OnFailureListener, Transform, FeatureStateCallback, Mapper {
    public static final ConfigurableDispatcher INSTANCE = new ConfigurableDispatcher(0);
    /**
     * Set by the creator. onFailure reads 12 and 13 and onApplyWindowInsets reads 7; every other
     * value takes each switch's default.
     */
    public final int kind;

    public ConfigurableDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Decodes the first i bytes of data through media3's BitmapUtil, with null options and -1 as
     * the last argument. ParserException is caught first because it is an IOException subclass;
     * its message carries both lengths, e.g. data.length = 512, input length = 400. Any other
     * IOException is wrapped with no added message.
     */
    public static Bitmap decodeImage(int i, byte[] data) throws ImageDecoderException {
        try {
            return BitmapUtil.decode(data, i, null, -1);
        } catch (ParserException e) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + i + ")", e);
        } catch (IOException e2) {
            throw new ImageDecoderException(e2);
        }
    }

    public static void throwUnsupportedOperation() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Appends i to the caller's builder, which stays changed, and throws with the result as the
     * message; a builder holding "Index: " and i = 3 give "Index: 3".
     */
    public static void throwIllegalArgumentWithIndex(int i, StringBuilder sb) {
        sb.append(i);
        String sb2 = sb.toString();
        throw new IllegalArgumentException(sb2.toString());
    }

    public static void throwAlreadyAttached(Fragment fragment, String str) {
        // The message is str, then the fragment's toString, then the fixed suffix.
        throw new IllegalStateException(new StringBuilder(str).append((Object) fragment.toString()).append((Object) " is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwIllegalStateWithDetail(StringBuilder sb, Object obj, Object obj2) {
        // Both values are appended in order to the caller's builder before it becomes the message.
        sb.append(obj);
        sb.append(obj2);
        String sb2 = sb.toString().toString();
        throw new IllegalStateException(sb2);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgumentForValue(Object obj) {
        // obj.toString runs before the throw, so a null obj raises NullPointerException instead of
        // IllegalArgumentException.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwEndOfFile() {
        // EOFException is checked. Catching it and passing it through sneakyThrow lets it leave
        // this method unchanged without a throws clause.
        try {
            throw new EOFException();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object apply(Object obj) {
        // The switch has only a default, so kind has no effect here.
        switch (this.kind) {
            default:
                Extractor extractor = (Extractor) obj;
                // getClass throws NullPointerException for a null input before the simple name is
                // read.
                extractor.getClass();
                return extractor.getClass().getSimpleName();
        }
    }

    /**
     * Turns Facebook's codeless event matching on or off as the feature check answers.
     */
    @Override
    public void onCompleted(boolean z) {
        if (z) {
            CodelessManager.enable();
            return;
        }
        CodelessManager.disable();
    }

    @Override
    public long invoke() {
        // Both branches read the same clock, so kind does not change the result.
        switch (this.kind) {
            case 19:
                return ServerClock.getCurrentTimeMillis();
            default:
                return ServerClock.getCurrentTimeMillis();
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Kinds 12 and 13 report Block Store delete or save failures through logError; every other
        // kind reports the AppSetId failure through logIssue.
        switch (this.kind) {
            case 12:
                // getClass makes a null exception fail with NullPointerException before anything
                // is logged.
                exc.getClass();
                ErrorReporter.logError(exc, "Failed to delete session from Block Store");
                return;
            case 13:
                exc.getClass();
                ErrorReporter.logError(exc, "Failed to save session to Block Store");
                return;
            default:
                App app = App.INSTANCE;
                exc.getClass();
                ErrorReporter.logIssue(exc, "Failed to get AppSetId");
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Kind 7 applies content insets; any other kind applies edge-to-edge insets. Either way
        // the helper's returned insets are passed back to the caller.
        switch (this.kind) {
            case 7:
                return ActivityUtilsKt.applyContentInsets(v, insets);
            default:
                return ActivityUtilsKt.applyEdgeToEdgeInsets(v, insets);
        }
    }

    // Kotlin's `when` with no matching branch, under the names its callers use.
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failNoBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoMatch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnexpectedType() {
        throw new NoWhenBranchMatchedException();
    }

    // A failed argument check with its message.
    public static void fail(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwArgumentError(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void illegalState(String str) {
        throw new IllegalStateException(str);
    }

    // Reflection that was allowed by the access checks still failed: not recoverable.
    public static void handleIllegalAccess(IllegalAccessException e) {
        throw new IllegalStateException("Unexpected IllegalAccessException occurred", e);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites and the cast is erased, so the original
        // Throwable propagates as it is. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }
}
