/*
 * Acts as a multipurpose holder whose role depends on which constructor built it and what `target`
 * holds: a flag-set builder over a SparseBooleanArray, a camera zoom-range controller, a
 * quoted-text writer over an LruBucket char buffer, a text-direction check, a recycler that posts
 * to a main-looper Handler, a menu panel callback, an event logger and an index joiner. The shared
 * `enabled` flag means something different in each role: frozen marker, zoom-override support,
 * reentrancy guard, failure marker or first-item marker. `mode` picks the constructor setup and
 * the toString output. Each method casts `target` to the type its role expects, so callers must
 * only use the methods that match how the instance was built.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import androidx.appcompat.view.menu.MenuBuilder;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.SparseBooleanArray;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.internal.play_billing.zzji;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class ConfigHolder5 implements StateApplier, IoBiConsumer, ZoomController, PanelCallback {

    public boolean enabled;
    public int mode;
    /**
     * Untyped so one class can serve every role; each method casts it, and a mismatched cast
     * throws ClassCastException.
     */
    public Object target;

    /**
     * Copies `enabled` onto the event unless the session is in phase 13, then moves the pending
     * bucket's state code: enabling maps code 6 to 3 and code 7 to 5; disabling maps 2 to 7, and
     * 3, 4 or 5 to 8.
     */
    @Override
    public void applyState(Object o) {
        ControlEvent event = (ControlEvent) o;
        SessionState sessionState = (SessionState) target;

        // Nothing happens when the event already matches, so repeated calls with the same flag
        // have no effect.
        if (sessionState.phase != 13 && event.active != enabled) {
            event.active = enabled;
            LruBucket pending = sessionState.pending;

            if (enabled) {
                // `size` holds a state value here, not a count; fromCode turns it into the code
                // compared below.
                int code = ObjectCleanupHelper.fromCode(pending.size);
                if (code == 6) {
                    pending.size = 3;
                }
                else if (code == 7) {
                    pending.size = 5;
                    DualQueue notificationsBuffer = event.queues;
                    long timestamp = event.timestamp;
                    ArrayDeque readyQueue = (ArrayDeque) notificationsBuffer.readyQueue;
                    ArrayDeque waitQueue = (ArrayDeque) notificationsBuffer.waitQueue;

                    if (!waitQueue.isEmpty()) {
                        Waiter waiter = (Waiter) waitQueue.peekLast();
                        throw null;
                    } else {
                        waitQueue.clear();
                        if (!readyQueue.isEmpty()) {
                            Waiter waiter = (Waiter) readyQueue.peekFirst();
                            throw null;
                        } else {
                            // With both queues empty, the session clock restarts at the event
                            // timestamp with zero offset, marked active and paused.
                            PlaybackClock clock = ((SessionState) pending.buffer).clock;
                            clock.active = true;
                            clock.startTime = timestamp;
                            clock.offset = 0L;
                            clock.paused = true;
                        }
                    }
                }
            }
            else {
                int state = pending.size;
                SessionState ctx = (SessionState) pending.buffer;
                int code = ObjectCleanupHelper.fromCode(state);
                if (code == 2) {
                    pending.size = 7;
                }
                else if (code == 3 || code == 4) {
                    pending.size = 8;
                    // Only codes 3 and 4 also deactivate the clock; code 5 reaches the same state
                    // but leaves the clock as it is.
                    ctx.clock.active = false;
                }
                else if (code == 5) {
                    pending.size = 8;
                }

            }
        }
    }

    /**
     * Fails the StateChecks test once build has set `enabled`; appending a key that is already
     * present leaves it true.
     */
    public void putFlag(int flag) {
        StateChecks.checkNotFrozen(!enabled);
        SparseBooleanArray result = (SparseBooleanArray) target;
        result.append(flag, true);
    }

    /**
     * Copies each key of newFlags in index order; the bound reads the wrapped array's size, and
     * the keys come through keyAt.
     */
    public void addAllFrom(FlagSet newFlags) {
        for (int i = 0; i < newFlags.flags.size(); i++) {
            putFlag(newFlags.keyAt(i));
        }
    }

    public void addAll(int... flag) {
        for (int f : flag) {
            putFlag(f);
        }
    }

    @Override
    public float getMinZoom() {
        // Reads the bound from the zoom ratio range that the CameraInfoHolder constructor stores;
        // unboxing fails if target holds no Float Range.
        return (Float) ((Range)target).getLower();
    }

    @Override
    public float getMaxZoom() {
        return (Float) ((Range)target).getUpper();
    }

    @Override
    public void applyZoomOverrides(CameraRequestBuilder builder) {
        // The ratio is reset to 1.0 on every call; the settings-override key is added only on API
        // 34 or later and only when the camera reported zoom override support.
        builder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f);
        if (enabled && Build.VERSION.SDK_INT >= 34) {
            builder.setOption(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM
            );
        }
    }

    /**
     * Mode 8 builds a recycler whose Handler runs on the main looper; every other mode starts an
     * empty flag set for putFlag and build.
     */
    public ConfigHolder5(int mode) {
        this.mode = mode;

        switch (this.mode) {
            case 8:
                target = new Handler(
                        Looper.getMainLooper(),
                        new MessageCallback(1)
                );
                return;
            default:
                target = new SparseBooleanArray();
        }
    }

    /**
     * Leaves target null and enabled false, so target must be set before any method that casts it
     * is called.
     */
    public ConfigHolder5(int mode, boolean ignored) {
        this.mode = mode;
    }

    /**
     * Freezes the builder: a second build, or any later putFlag, fails the not-frozen check.
     */
    public FlagSet build() {
        StateChecks.checkNotFrozen(!enabled);
        enabled = true;
        return new FlagSet((SparseBooleanArray) target);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the format unchanged when disabled or unsupported by target; otherwise rebuilds it
     * as a cues format whose cue type comes from target, and whose codecs text is the source value
     * followed by a space and the language, or the source value alone when the language is null.
     */
    public androidx.media3.common.Format toCueFormat(androidx.media3.common.Format format) {
        if (!enabled || !((FanclubProfileEditCompanion)target).supportsFormat(format)) {
            return format;
        } else {
            FormatBuilder formatBuilder = format.a();
            String language = format.k;
            formatBuilder.mimeType = MimeTypeUtils.normalize("application/x-media3-cues");
            formatBuilder.cueType = ((FanclubProfileEditCompanion) target).cueTypeFor(format);
            formatBuilder.codecs = format.n
                    + (language != null ? " " + language : "");
            formatBuilder.subsampleOffsetUs = Long.MAX_VALUE;
            return formatBuilder.build();
        }
    }

    /**
     * Returns true when the first strong character in text[0, end) is right-to-left and false when
     * it is left-to-right; if target is null or no strong character is found, it returns
     * `enabled`. Example: "12 abc" skips the digits and space and returns false at 'a'.
     */
    public boolean isLeftToRight(CharSequence text, int end) {
        // Rejects null text, a negative end or an end past the text length.
        if (text == null || end < 0 || text.length() - end < 0) {
            CollectionsThrower.throwIllegalArgument();
            return false;
        } else if ((ObjectPool)target == null) {

            return isEnabled();
        } else {
            // 0: first strong character is right-to-left, 1: left-to-right, 2: none found yet
            int textDir = 2;

            // The loop stops at the first strong character because textDir leaves 2; digits,
            // spaces and punctuation keep the scan going.
            for (int i = 0; i < end && textDir == 2; ++i) {
                byte dir = Character.getDirectionality(text.charAt(i));
                ConfigHolder5 defaultHeuristic = TextDirections.defaultHeuristic;

                if (
                        dir == Character.DIRECTIONALITY_LEFT_TO_RIGHT ||
                        dir == Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING ||
                        dir == Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE
                ) {
                    textDir = 1;
                } else if (
                        dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                        dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ||
                        dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING ||
                        dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE
                ) {
                    textDir = 0;
                } else {
                    textDir = 2;
                }
            }

            if (textDir == 0) {
                return true;
            } else if (textDir == 1) {
                return false;
            } else {
                return isEnabled();
            }
        }
    }

    public void reset() {
        enabled = false;
    }

    /**
     * Writes the value as decimal text; for example, byte -5 appends "-5".
     */
    public void writeByte(byte value) {
        append(String.valueOf((long)value));
    }

    /**
     * Grows the buffer for one more char, then stores the char at size and advances size.
     */
    public void writeChar(char value) {
        LruBucket stringBuilder = (LruBucket)target;
        stringBuilder.ensureCapacity(stringBuilder.size, 1);
        ((char[]) stringBuilder.buffer)[stringBuilder.size++] = value;
    }

    public void writeInt(int i) {
        append(String.valueOf((long)i));
    }

    public void writeLong(long l) {
        append(String.valueOf(l));
    }

    public void writeShort(short s) {
        append(String.valueOf((long)s));
    }

    /**
     * Writes the string as a quoted literal. A fast path copies the whole text after the opening
     * quote; at the first character flagged in ESCAPE_FLAGS, it rewrites from that position one
     * character at a time.
     */
    public void writeString(String string) {
        string.getClass();

        LruBucket stringBuilder = (LruBucket) target;
        // Reserves room for the text plus both quotes; room for escape sequences is reserved as
        // each one is written.
        stringBuilder.ensureCapacity(stringBuilder.size, string.length() + 2);
        char[] buffer = (char[]) stringBuilder.buffer;
        int bufferIndex = stringBuilder.size;

        buffer[bufferIndex++] = '"';
        int stringLength = string.length();
        string.getChars(0, stringLength, buffer, bufferIndex);
        stringLength += bufferIndex;

        for (int i = bufferIndex; i < stringLength; i++) {
            char c = buffer[i];
            // Flag 0 means copy the char as is, 1 means write the full sequence from ESCAPES, and
            // any other value is the character written after a backslash.
            if (c < JsonEscaper.ESCAPE_FLAGS.length && JsonEscaper.ESCAPE_FLAGS[c] != 0) {
                int stringLength2 = string.length();
                // j restarts at the flagged character's index in the source string, so the
                // characters already copied before it stay in place.
                for (int j = i - bufferIndex; j < stringLength2; j++) {
                    // Two chars of room cover both the plain copy and the backslash form.
                    stringBuilder.ensureCapacity(i, 2);
                    char c2 = string.charAt(j);
                    if (c2 >= JsonEscaper.ESCAPE_FLAGS.length || JsonEscaper.ESCAPE_FLAGS[c2] == 0) {
                        buffer = (char[]) stringBuilder.buffer;
                        int bufferIndex2 = i + 1;
                        buffer[i] = c2;
                        i = bufferIndex2;
                    } else if (JsonEscaper.ESCAPE_FLAGS[c2] == 1) {
                        String escape = JsonEscaper.ESCAPES[c2];
                        escape.getClass();
                        stringBuilder.ensureCapacity(i, escape.length());
                        escape.getChars(0, escape.length(), (char[]) stringBuilder.buffer, i);
                        i = escape.length() + i;
                        stringBuilder.size = i;
                    } else {
                        buffer = (char[]) stringBuilder.buffer;
                        buffer[i] = '\\';
                        i++;
                        buffer[i] = (char) JsonEscaper.ESCAPE_FLAGS[c2];
                        i++;
                        stringBuilder.size = i;
                    }
                }
                stringBuilder.ensureCapacity(i, 1);
                ((char[]) stringBuilder.buffer)[i] = '"';
                stringBuilder.size = i + 1;
                return;
            }
        }

        // No character needed escaping, so the closing quote goes directly after the copied text.
        buffer[stringLength] = '"';
        stringBuilder.size = stringLength+1;
    }

    @Override
    public String toString() {
        // Mode 6 prints FALL_THROUGH when enabled and the target's string form otherwise; other
        // modes use the default Object text.
        switch (mode) {
            case 6:
                return enabled ? "FALL_THROUGH" : String.valueOf(target);
            default:
                return super.toString();
        }
    }


    private void append(String str) {
        LruBucket stringBuilder = (LruBucket)target;
        stringBuilder.append(str);
    }

    /**
     * If a recycle is already running on this holder, or the caller asks to defer, the object is
     * posted as message 1 to the Handler instead; otherwise `enabled` is held true during the
     * inline recycle so nested calls defer.
     */
    public synchronized void recycleSafely(final Recyclable recyclable, boolean pauseDisplay) {
        if (this.enabled || pauseDisplay) {
            ((Handler)this.target).obtainMessage(1, recyclable).sendToTarget();
            return;
        }

        this.enabled = true;
        recyclable.recycle();
        this.enabled = false;
    }

    public static final int[] VALID_CODES = new int[] { 8, 13, 11, 2, 0, 1, 7 };

    /**
     * Adds the code only if it appears among the seven VALID_CODES and is not yet in the list, so
     * each valid code appears once; for example, 13 is added and 3 is ignored.
     */
    public static void addIfValid(int code, ArrayList list) {
        if (IntArrayUtils.indexOf(VALID_CODES, code, 0, 7) != -1 && !list.contains(code)) {
            list.add(Integer.valueOf(code));
        }
    }

    /**
     * Stores the camera's zoom ratio range and enables the zoom override only on API 34 or later
     * when the camera lists zoom among its available settings overrides.
     */
    public ConfigHolder5(CameraInfoHolder holder) {
        mode = 1;
        enabled = false;
        target = (Range<Float>) holder.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        enabled = Build.VERSION.SDK_INT >= 34 && isZoomOverrideEnabled(holder) ? true : false;
    }

    private boolean isZoomOverrideEnabled
            (CameraInfoHolder holder) {
        int[] availableSettingsOverrides = ((CameraCharacteristics) holder.holder.characteristics).get(
                CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES);
        // A camera that does not report the key yields null and counts as lacking the override.
        if (availableSettingsOverrides != null) {
            for (int override : availableSettingsOverrides) {
                if (override == CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM) {
                    return true;
                }
            }
        }

        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {
    }

    @Override
    public void onReset() {
    }

    /**
     * `enabled` marks a failed initialization, so logging is skipped with a warning; any Throwable
     * thrown by the logger is caught and only warned about.
     */
    public void logEvent(zzji event) {
        if (enabled) {
            android.util.Log.w("BillingLogger",
                    "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((EventLogger) target).log(
                    new LogEvent(
                            event,
                            Priority.DEFAULT,
                            null
                    ),
                    new Dispatcher(0)
            );
        } catch (Throwable th) {
            android.util.Log.w("BillingLogger", "logging failed.");
        }
    }

    public ConfigHolder5(Object holder, boolean enabled, int modex) {
        mode = modex;
        target = holder;
        this.enabled = enabled;
    }

    /**
     * Resolves to the constructor that ignores its flag, so mode becomes 9 and `enabled` comes
     * only from isBluenet.
     */
    public ConfigHolder5(ObjectPool bluenetEnv, boolean isBluenet) {
        this(bluenetEnv, 9, false);
        this.enabled = isBluenet;
    }

    /**
     * Mode 4 starts with a CollectionInfoCompat whose native info is a new plain Object.
     */
    public ConfigHolder5(ConfigSource source, SourceOptions sourceOptions) {
        mode = 4;
        enabled = false;
        target = new CollectionInfoCompat();
        ((CollectionInfoCompat)target).nativeInfo = new Object();
    }

    /**
     * Forwards the open to the window callback with id 108, the same id closePanel uses, and
     * always reports the panel as handled.
     */
    @Override
    public boolean onPanelOpened(MenuBuilder menu) {
        ((ToolbarPanelHolder)target).callback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * `enabled` is a reentrancy guard: nested calls made while closing return at once. It hides
     * the menu presenter, dismisses its popup if showing, notifies the callback, then clears the
     * guard.
     */
    @Override
    public void closePanel(MenuBuilder menu, boolean allMenusAreClosing) {
        ToolbarPanelHolder panelFeature = (ToolbarPanelHolder)target;

        if (!enabled) {
            enabled = true;

            MediaDecorView decorToolbar = panelFeature.decor.toolbar;
            ActionMenuView menuView = decorToolbar.menuView;
            if (menuView != null) {
                PopupHost menuPresenter = menuView.t;
                if (menuPresenter != null) {
                    menuPresenter.hide();
                    OverflowPopup subPopup = menuPresenter.popup;
                    if (subPopup != null && subPopup.isShowing()) {
                        subPopup.dialog.dismiss();
                    }
                }
            }

            panelFeature.callback.onPanelClosed(108, menu);
            enabled = false;
        }
    }

    /**
     * Joins indices with ", ", where `enabled` marks the first item, which gets no separator; for
     * example, with enabled true, accepting 3 and then 5 gives "3, 5".
     */
    @Override
    public void accept(Element element, int i) {
        StringBuilder stringBuilder = (StringBuilder)target;
        if (enabled) {
            enabled = false;
        } else {
            stringBuilder.append(", ");
        }
        stringBuilder.append(i);
    }

    /**
     * The flag is ignored, so `enabled` stays false.
     */
    public ConfigHolder5(Object holder, int mode, boolean ignored) {
        this.mode = mode;
        target = holder;
    }

    /**
     * Unlike the three-argument form, `enabled` starts true.
     */
    public ConfigHolder5(Object holder, int mode) {
        this.mode = mode;
        target = holder;
        enabled = true;
    }
}
