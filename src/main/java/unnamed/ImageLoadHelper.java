/*
 * One class implements many unrelated interfaces, and its shared instances are told apart only by
 * policyId, which toString reads for ids 5 and 7. Its instance methods give small fixed answers: a
 * new ArrayDeque per createInstance, a zero offset, a digest update that adds nothing, a lifecycle
 * that starts each listener at once, and a file codec built on ParcelFileDescriptor. Window
 * metrics resolve a context to an Activity, an input-method service or the Application and measure
 * it accordingly. Static helpers build two activity Intents, turn a bitmap into an alpha mask,
 * decode base64 image data URLs and choose a video encoding size.
 */
package unnamed;
import kotlin.Pair;

import androidx.window.layout.WindowMetrics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayDeque;

import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.MediaCodecUtils;
import tv.quasalia.util.ViewUtilsKt;
import androidx.lifecycle.LifecycleOwner;

public final class ImageLoadHelper implements SnapshotPolicy, InstanceFactory, WindowMetricsProvider, com.bumptech.glide.manager.Lifecycle, TypeIterable, TypeFactory, FileSerializer, com.bumptech.glide.load.Option.CacheKeyUpdater, TypedElement {
    /**
     * Holds a new plain Object and shares nothing with the numbered instances below.
     */
    public static final DefaultHolder DEFAULT = new DefaultHolder(new Object());
    /**
     * Constants for ids 2 to 8; only 5 and 7 get their own toString text.
     */
    public static final ImageLoadHelper POLICY_2 = new ImageLoadHelper(2);
    public static final ImageLoadHelper POLICY_3 = new ImageLoadHelper(3);
    public static final ImageLoadHelper POLICY_4 = new ImageLoadHelper(4);
    public static final ImageLoadHelper POLICY_5 = new ImageLoadHelper(5);
    public static final ImageLoadHelper POLICY_6 = new ImageLoadHelper(6);
    public static final ImageLoadHelper POLICY_7 = new ImageLoadHelper(7);
    public static final ImageLoadHelper POLICY_8 = new ImageLoadHelper(8);
    public final int policyId;


    /**
     * Fixes the id at 11.
     */
    public ImageLoadHelper(SizeBound min, SizeBound max) {
        int i = 11;
        this.policyId = i;
        LandmarkGeometry.check(0.0f <= 0.0f);
    }
    public ImageLoadHelper(int i) {
        this.policyId = i;
    }

    public static final Bitmap toAlphaMask(Bitmap source) {
        Point point = VideoPlayer.DEFAULT_POINT;
        if (source == null) {
            return null;
        }
        // ALPHA_8 keeps only the alpha channel, so drawing the source at 0,0 copies its
        // transparency into a mask of the same width and height.
        Bitmap mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ALPHA_8);
        new Canvas(mask).drawBitmap(source, 0.0f, 0.0f, null);
        return mask;
    }

    public void logError(String str) {
        Logger logger = Logger.INSTANCE;
        // Passes the message with level 6 to the shared Logger instance.
        Logger.log(Logger.INSTANCE, str, 6);
    }

    @Override
    public final String toString() {
        switch (this.policyId) {
            case 5:
                return "NeverEqualPolicy";
            case 7:
                return "Start";
            default:
                // Any other id falls back to Object's class name and hash text.
                return super.toString();
        }
    }

    public static Intent createFollowersIntent(Context context, User user, MyFollowersParams myFollowersParams) {
        Intent intent = new Intent(context, MyFollowersActivity.class);
        if (user != null) {
            // The user extra is added only when a user is given, while initialPage and initialSort
            // are always put, as null when params is null.
            intent.putExtra("user", user);
        }
        intent.putExtra("initialPage", myFollowersParams != null ? myFollowersParams.initialPage : null);
        intent.putExtra("initialSort", myFollowersParams != null ? myFollowersParams.initialSort : null);
        return intent;
    }

    public static Intent createFanclubChatIntent(Context context, FanclubEnterInfo fanclubEnterInfo, String str) {
        Intent intent = new Intent(context, FanclubChatActivity.class);
        // Both extras are put unconditionally, null values included.
        intent.putExtra("fanclub_enter_info", fanclubEnterInfo);
        intent.putExtra("preset_message", str);
        return intent;
    }

    @Override
    public Object createInstance() {
        // Returns a fresh empty ArrayDeque on every call, so callers never share one.
        return new ArrayDeque();
    }

    @Override
    public int computeOffset(int i, int i2, int i3, int i4) {
        // Every set of inputs maps to offset 0.
        return 0;
    }

    /**
     * Adds nothing to the digest, so this option never changes a cache key.
     */
    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        // The listener is started as soon as it is added and, with removeListener doing nothing,
        // is never told to stop.
        listener.onStart();
    }

    public static ByteArrayInputStream decodeDataUrl(String str) {
        // Checks run in order: the data:image prefix, then a comma, then the ;base64 marker before
        // that comma.
        if (str.startsWith("data:image")) {
            // Example: for "data:image/png;base64,..." the text before the first comma is
            // "data:image/png;base64", which ends in ";base64", so everything after the comma is
            // decoded with flags 0.
            int commaIndex = str.indexOf(',');
            if (commaIndex != -1) {
                if (str.substring(0, commaIndex).endsWith(";base64")) {
                    byte[] bytes = Base64.decode(str.substring(commaIndex + 1), 0);
                    return new ByteArrayInputStream(bytes);
                }
                // Each failed check goes to ConfigurableDispatcher.throwIllegalArgument with its
                // own message, and null is returned after that call.
                ConfigurableDispatcher.throwIllegalArgument("Not a base64 image data URL.");
                return null;
            }
            ConfigurableDispatcher.throwIllegalArgument("Missing comma in data URL.");
            return null;
        }
        ConfigurableDispatcher.throwIllegalArgument("Not a valid image data URL.");
        return null;
    }

    /* Set aside: nothing calls these two, and their task (ObservableTask kind 14), observers, actions and
       BaseScreen are in no file of the tree.
    public static void observeWithSpinner(LifecycleOwner host, long id, Action successAction, Action failureAction, Action finishAction) {
        Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext(host);
        // Without a lifecycle context no spinner is shown and no task starts.
        if (lifecycleContext != null) {
            String message = lifecycleContext.getString(2131952879);
            SpinnerDialog spinner = ViewUtilsKt.showSpinner(lifecycleContext, message);
            ObservableTask task = new ObservableTask(host, 14);
            SpinnerObserver successObserver = new SpinnerObserver(19, spinner, successAction, finishAction);
            // Both outcome observers are registered before the task starts.
            LiveDataUtilsKt.observeOn(task.successEvent, host, successObserver);
            SpinnerErrorObserver failureObserver = new SpinnerErrorObserver(spinner, failureAction, id, finishAction, 1);
            LiveDataUtilsKt.observeOn(task.failureEvent, host, failureObserver);
            task.start(lifecycleContext, new TaskCallback(id, task, 6));
        }
    }

    public static void observeWithSpinnerOnScreen(ImageLoadHelper helper, BaseScreen screen, long id, Action failureAction) {
        observeWithSpinner(screen, id, new ScreenMessageAction(screen, "", 8), failureAction, new ScreenAction(screen, 4));
    }
    */

    // Walks the context wrappers down to an Activity or another UI context.
    @Override
    public WindowMetrics computeWindowMetrics(Context context, DensityProvider densityProvider) {
        Context current = context;
        while (true) {
            if (!(current instanceof ContextWrapper)) {
                // Example: an Application is a ContextWrapper, so the walk goes down to its base
                // context; that base is not a wrapper, so current falls back to the Application
                // itself and passes the check below.
                current = context;
                break;
            }
            if (current instanceof Activity || current instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) current;
            // A wrapper with no base context ends the walk at that wrapper.
            if (wrapper.getBaseContext() == null) {
                break;
            }
            current = wrapper.getBaseContext();
        }
        if (current instanceof Activity) {
            return computeActivityWindowMetrics((Activity) current, densityProvider);
        }
        // Only an Application or InputMethodService reaches the display path; any other context is
        // rejected here.
        if (!(current instanceof InputMethodService) && !(current instanceof Application)) {
            ConfigurableDispatcher.throwIllegalArgument("Must provide a UiContext or Application Context");
            return null;
        }
        // Non-activity metrics use the full real size of the given context's default display, with
        // bounds anchored at 0,0.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Rect rect = new Rect(0, 0, point.x, point.y);
        return new WindowMetrics(rect, densityProvider.getDensity(context));
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {
    }

    @Override
    public WindowMetrics computeActivityWindowMetrics(Activity activity, DensityProvider densityProvider) {
        // For an Activity the bounds come from the window library's BoundsHelper for that
        // activity's current window, rather than the whole display.
        Rect windowBounds = androidx.window.layout.util.BoundsHelper.Companion.getInstance().currentWindowBounds(activity);
        androidx.window.core.Bounds bounds = new androidx.window.core.Bounds(windowBounds);
        float density = densityProvider.getDensity(activity);
        return new WindowMetrics(bounds, density);
    }

    @Override
    public TypeDescriptor getType() {
        // Calling this always throws IllegalStateException.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public boolean equivalent(Object obj, Object obj2) {
        // No two values are ever treated as equivalent, not even an object and itself.
        return false;
    }

    @Override
    public Class getType2() {
        // Declares ParcelFileDescriptor as the type handled by readFromFile and writeToFile.
        return ParcelFileDescriptor.class;
    }

    public static Size pickVideoSize(boolean z) {
        boolean hasQualcommCodec = MediaCodecUtils.hasQualcommCodec();
        boolean z3 = false;
        // Asks for 1280x720 only when z is true and a Qualcomm codec is present; otherwise it asks
        // for 854x480.
        Pair floatRange = z && hasQualcommCodec ? new Pair(1280, 720) : new Pair(854, 480);
        int intValue = ((Number) floatRange.getFirst()).intValue();
        int intValue2 = ((Number) floatRange.getSecond()).intValue();
        int supportedClosestWidth = MediaCodecUtils.getSupportedClosestWidth(intValue, intValue2);
        // A result of -1 returns null and -2 falls back to 640x360; any other width is paired with
        // the requested height, so a returned 1152 for the 720 request gives 1152x720.
        if (supportedClosestWidth == -1) {
            return null;
        }
        if (supportedClosestWidth != -2) {
            z3 = true;
        }
        return !z3 ? new Size(640, 360) : new Size(supportedClosestWidth, intValue2);
    }

    @Override
    public Object readFromFile(File file) throws FileNotFoundException {
        // Opens the file with mode flag 268435456 and returns the descriptor; a missing file
        // throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public void writeToFile(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }
}
