/*
 * Derives two camera-quirk flags and uses each one to switch off a text normalization step. Kind 3
 * reads preview-intent and video-snapshot quirks from the list. Any other kind reads the
 * auto-flash capture quirk from the list and a crash quirk from DeviceQuirkHolder. normalizeString
 * uses autoFlashCaptureQuirk, and sanitizeEntries uses videoSnapshotQuirk.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class QuirkFlags {
    public static final QuirkFlags ENABLED;
    public static final QuirkFlags DISABLED;
    public final boolean autoFlashCaptureQuirk;
    public final boolean videoSnapshotQuirk;

    public QuirkFlags(boolean _autoFlashCaptureQuirk, boolean _videoSnapshotQuirk) {
        this.autoFlashCaptureQuirk = _autoFlashCaptureQuirk;
        this.videoSnapshotQuirk = _videoSnapshotQuirk;
    }

    public QuirkFlags(QuirkList _quirkList, int _kind) {
        switch (_kind) {
            // Every path through this block returns, so kind 3 never falls into the default case.
            case 3: {
                // True when any preview-intent quirk asks for its workaround.
                boolean autoFlashCaptureQuirk_;
                // The first pass keeps only entries whose class is assignable to
                // CaptureIntentPreviewQuirk. The second pass stops at the first one that reports
                // true, and an empty list leaves the flag false.
                ArrayList availableQuirks_ = new ArrayList();
                Iterator iterator_ = _quirkList.quirks.iterator();
                while (true) {
                    if (iterator_.hasNext()) {
                        QuirkEntry quirk_ = (QuirkEntry)iterator_.next();
                        Class<?> quirkClass_ = CaptureIntentPreviewQuirk.class;
                        if (quirkClass_.isAssignableFrom(quirk_.getClass())) {
                            availableQuirks_.add(quirk_);
                        }
                    } else {
                        iterator_ = availableQuirks_.iterator();
                        while (true) {
                            if (iterator_.hasNext()) {
                                if (((CaptureIntentPreviewQuirk)iterator_.next()).workaroundByCaptureIntentPreview()) {
                                    autoFlashCaptureQuirk_ = true;
                                } else {
                                    continue;
                                }
                            } else {
                                autoFlashCaptureQuirk_ = false;
                            }
                            break;
                        }
                        this.autoFlashCaptureQuirk = autoFlashCaptureQuirk_;
                        this.videoSnapshotQuirk = _quirkList.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                        return;
                    }
                }
            }
            default:
                this.autoFlashCaptureQuirk = _quirkList.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // This flag ignores _quirkList and comes from the shared DeviceQuirkHolder.quirks;
                // find returning null means false.
                this.videoSnapshotQuirk = DeviceQuirkHolder.quirks.find(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }

    /**
     * Always trims first, then normalizes only when autoFlashCaptureQuirk is false. For example, '
     * Ab ' stays Ab with the flag set, or becomes TextNormalizer.normalize(Ab) without it. A null
     * input throws NullPointerException from trim.
     */
    public String normalizeString(String _input) {
        String trimmedInput_ = _input.trim();
        return !this.autoFlashCaptureQuirk ? TextNormalizer.normalize(trimmedInput_) : trimmedInput_;
    }

    /**
     * Rewrites keys in place over indices 0 to size-1, skipping keys that EntryList.isReserved
     * accepts. A null list or a set videoSnapshotQuirk makes it a no-op. With size 3 and only
     * keys[1] reserved, keys[0] and keys[2] are normalized.
     */
    public void sanitizeEntries(EntryList _entries) {
        if (_entries != null && !this.videoSnapshotQuirk) {
            for (int i = 0; i < _entries.size; i++) {
                if (!EntryList.isReserved(_entries.keys[i])) {
                    String[] keys_ = _entries.keys;
                    keys_[i] = TextNormalizer.normalize(keys_[i]);
                }
            }
        }
    }

    static {
        QuirkFlags quirkFlagsOff = new QuirkFlags(false, false);
        DISABLED = quirkFlagsOff;
        QuirkFlags quirkFlagsOn = new QuirkFlags(true, true);
        ENABLED = quirkFlagsOn;
    }
}
