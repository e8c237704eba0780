/*
 * Keeps the current track selection parameters behind a lock and, when they change or audio
 * capabilities must be rechecked, sends message 10 to the invalidation listener's handler after
 * the lock is released. Static helpers do the selection work: they merge per-group overrides, rank
 * how well a language matches, check audio support bits against offload settings, and build
 * candidate lists for one renderer type to return the best by a comparator.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class DefaultTrackSelector implements TrackSelectorBase {
    public static final ComparatorOrdering PREFERRED_ORDER;
    public PlayerComponents invalidationListener;
    public SelectionCache trackInfoCache;
    public TypedHolder3 spatializer;
    /**
     * Guards parameters and the spatializer read; it is held only for those reads and writes,
     * never while the listener is called.
     */
    public final Object lock;
    public final Context context;
    public final DialogShape selectionOverrides;
    public TrackSelectionParameters2 parameters;
    public AudioAttributes2 audioCapabilities;

    static {
        ReportComparator reportComparator = new ReportComparator(9);
        PREFERRED_ORDER = new ComparatorWrapper(reportComparator);
    }

    public DefaultTrackSelector(Context context) {
        DialogShape factory = new DialogShape();
        TrackSelectionParameters2 defaultParameters = TrackSelectionParameters2.DEFAULT;
        this.lock = new Object();
        // A non-null context is reduced to its application context; null stays null and only
        // causes the channel-constraint warning.
        this.context = context != null ? context.getApplicationContext() : null;
        this.selectionOverrides = factory;
        // Parameters start as TrackSelectionParameters2.DEFAULT whenever that constant is
        // non-null.
        if (defaultParameters != null) {
            this.parameters = defaultParameters;
        } else {
            defaultParameters.getClass();
            BuilderOptions builder = new BuilderOptions(defaultParameters);
            builder.copyFrom(defaultParameters);
            this.parameters = new TrackSelectionParameters2(builder);
        }
        this.audioCapabilities = AudioAttributes2.DEFAULT;
        if (this.parameters.constrainAudioChannels && context == null) {
            FanclubChatController.logWarning("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
    }

    /**
     * Adds to map, keyed by the overridden group's id, the override set for each group in
     * trackGroupArray. An existing entry is kept unless it lists no track indices and the new one
     * lists some: an empty override for an id followed by one listing tracks [0, 2] leaves the
     * second in the map, while the reverse order keeps the first.
     */
    public static void collectOverrides(TrackGroupArray trackGroupArray, TrackSelectionParameters2 trackSelectionParameters2, HashMap map) {
        for (int i = 0; i < trackGroupArray.trackGroupCount; i++) {
            MediaTrackGroup trackGroup = trackGroupArray.getTrackGroup(i);
            TrackOverride trackOverride = (TrackOverride) trackSelectionParameters2.overrides.get(trackGroup);
            if (trackOverride != null) {
                MediaTrackGroup overriddenGroup = trackOverride.group;
                TrackOverride existingOverride = (TrackOverride) map.get(overriddenGroup.id);
                if (existingOverride == null || (existingOverride.trackIndices.isEmpty() && !trackOverride.trackIndices.isEmpty())) {
                    map.put(overriddenGroup.id, trackOverride);
                }
            }
        }
    }

    /**
     * Scores language against bVar.d: 4 for an exact non-empty match, 3 when one normalized value
     * is a prefix of the other, 2 when the parts before the first '-' are equal, 1 in the
     * missing-value case below, else 0. Example: "en" against "en-US" scores 3; "en-GB" against
     * "en-US" scores 2 since both split to "en".
     */
    public static int getLanguageScore(androidx.media3.common.b bVar, String language, boolean z) {
        if (!TextUtils.isEmpty(language) && language.equals(bVar.d)) {
            return 4;
        }
        String strNormalizeLanguage = normalizeLanguage(language);
        String strNormalizeLanguage2 = normalizeLanguage(bVar.d);
        // Either side missing after normalization: only a missing bVar.d with z set earns 1; a
        // missing language with a present bVar.d scores 0.
        if (strNormalizeLanguage2 == null || strNormalizeLanguage == null) {
            return (z && strNormalizeLanguage2 == null) ? 1 : 0;
        }
        if (strNormalizeLanguage2.startsWith(strNormalizeLanguage) || strNormalizeLanguage.startsWith(strNormalizeLanguage2)) {
            return 3;
        }
        int i = Util.SDK_INT;
        return strNormalizeLanguage2.split("-", 2)[0].equals(strNormalizeLanguage.split("-", 2)[0]) ? 2 : 0;
    }

    /**
     * Maps null, empty and "und" alike to null, so callers need only one null check.
     */
    public static String normalizeLanguage(String language) {
        if (TextUtils.isEmpty(language) || TextUtils.equals(language, "und")) {
            return null;
        }
        return language;
    }

    /**
     * Returns false unless i has at least one of bits 512, 1024 or 2048 (3584 is their sum). When
     * flag support is required bit 2048 must be set; when gapless support is required bit 1024
     * must be set unless bVar.G and bVar.H are both 0. Example: i = 1024 fails if
     * requireFlagSupport is set.
     */
    public static boolean isAudioFormatAllowed(TrackSelectionParameters2 trackSelectionParameters2, int i, androidx.media3.common.b bVar) {
        if ((i & 3584) == 0) {
            return false;
        }
        AudioOffloadSettings offloadSettings = trackSelectionParameters2.audioOffloadSettings;
        if (offloadSettings.requireFlagSupport && (i & 2048) == 0) {
            return false;
        }
        return !offloadSettings.gaplessSupportRequired || ((bVar.G == 0 && bVar.H == 0) || (i & 1024) != 0);
    }

    /**
     * For every renderer whose type equals i, eligibility 0 candidates are skipped, 1 stands
     * alone, and 2 gathers later compatible eligibility-2 candidates of the same group into one
     * adaptive list. The list ranked highest by comparator wins; the result pairs a
     * TrackDefinition of its track indices with the renderer index of its first candidate, or is
     * null when nothing is eligible.
     */
    public static Pair selectTrackGroup(int i, RendererTrackInfo rendererTrackInfo, int[][][] iArr, CandidateFactory candidateFactory, Comparator comparator) {
        ArrayList arrayList = new ArrayList();
        int i2 = rendererTrackInfo.rendererCount;
        for (int i3 = 0; i3 < i2; i3++) {
            if (i == rendererTrackInfo.rendererTypes[i3]) {
                TrackGroupArray trackGroupArray = rendererTrackInfo.trackGroups[i3];
                for (int i4 = 0; i4 < trackGroupArray.trackGroupCount; i4++) {
                    MediaTrackGroup trackGroup = trackGroupArray.getTrackGroup(i4);
                    CandidateList candidates = candidateFactory.create(i3, trackGroup, iArr[i3][i4]);
                    int i5 = trackGroup.length;
                    // Marks candidates already absorbed into an earlier adaptive list so they do
                    // not start lists of their own.
                    boolean[] zArr = new boolean[i5];
                    for (int i6 = 0; i6 < i5; i6++) {
                        TrackCandidate2 trackCandidate2 = (TrackCandidate2) candidates.get(i6);
                        int eligibility = trackCandidate2.selectionEligibility();
                        if (!zArr[i6] && eligibility != 0) {
                            AbstractCollection collection;
                            if (eligibility == 1) {
                                collection = ImmutableList.of(trackCandidate2);
                            } else {
                                ArrayList listP = new ArrayList<>();
                                listP.add(trackCandidate2);
                                for (int i7 = i6 + 1; i7 < i5; i7++) {
                                    TrackCandidate2 trackCandidate22 = (TrackCandidate2) candidates.get(i7);
                                    if (trackCandidate22.selectionEligibility() == 2 && trackCandidate2.isCompatibleForAdaptation(trackCandidate22)) {
                                        listP.add(trackCandidate22);
                                        zArr[i7] = true;
                                    }
                                }
                                collection = listP;
                            }
                            arrayList.add(collection);
                        }
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        // Collections.max keeps the first of equally ranked lists.
        List list = (List) Collections.max(arrayList, comparator);
        int[] iArr2 = new int[list.size()];
        for (int i8 = 0; i8 < list.size(); i8++) {
            iArr2[i8] = ((TrackCandidate2) list.get(i8)).trackIndex;
        }
        // Every member of a list comes from one group of one renderer, so the first candidate
        // supplies both for the result.
        TrackCandidate2 trackCandidate23 = (TrackCandidate2) list.get(0);
        return Pair.create(new TrackDefinition(0, trackCandidate23.trackGroup, iArr2), Integer.valueOf(trackCandidate23.rendererIndex));
    }

    public final TrackSelectionParameters2 getParameters() {
        TrackSelectionParameters2 trackSelectionParameters2;
        synchronized (this.lock) {
            trackSelectionParameters2 = this.parameters;
        }
        return trackSelectionParameters2;
    }

    public final void maybeInvalidateAudioCapabilities() {
        PlayerComponents listener;
        boolean z;
        // Sends nothing unless constrainAudioChannels is set, the SDK is 32 or higher, and a
        // spatializer exists and is enabled; the check reads shared state, so it runs under the
        // lock.
        synchronized (this.lock) {
            TypedHolder3 typedHolder3 = this.spatializer;
            z = this.parameters.constrainAudioChannels && Util.SDK_INT >= 32 && typedHolder3 != null && typedHolder3.enabled;
        }
        if (!z || (listener = this.invalidationListener) == null) {
            return;
        }
        listener.handler.sendEmptyMessage(10);
    }

    public final void setParameters(TrackSelectionParameters2 trackSelectionParameters2) {
        // A null argument throws NullPointerException here, before the lock is taken.
        trackSelectionParameters2.getClass();
        boolean z;
        synchronized (this.lock) {
            // Compared with equals, so setting equal parameters swaps the reference but sends no
            // message and logs no warning.
            z = !this.parameters.equals(trackSelectionParameters2);
            this.parameters = trackSelectionParameters2;
        }
        if (z) {
            if (trackSelectionParameters2.constrainAudioChannels && this.context == null) {
                FanclubChatController.logWarning("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
            }
            PlayerComponents listener = this.invalidationListener;
            if (listener != null) {
                listener.handler.sendEmptyMessage(10);
            }
        }
    }
}
