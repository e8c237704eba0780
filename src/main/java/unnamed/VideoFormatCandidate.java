/*
 * Scores one video track format against the track selection parameters so candidates can be ranked
 * and grouped. The constructor derives every field once from the format, the parameters, the
 * support bits in i3, the language str and the flag z; no field changes afterwards.
 * compareCandidates chains those fields into one comparison. getSelectionFlag reports the 0, 1 or
 * 2 level. isSameGroup accepts another candidate only when format.n matches and both seamless and
 * hardwareAccelerated are equal.
 */
package unnamed;

import java.util.Objects;

public final class VideoFormatCandidate extends TrackCandidate2 {
    public final TrackSelectionParameters2 parameters;
    public final boolean overrideAllowed;
    public final boolean withinMaxLimits;
    public final boolean withinMinLimits;
    public final boolean isSupported;
    public final boolean highFrameRate;
    public final int bitrate;
    public final int pixelCount;
    public final int preferredIndex;
    public final int matchScore;
    public final int roleScore;
    public final boolean defaultRole;
    public final int languageScore;
    public final int preferredMimeIndex;
    public final boolean seamless;
    public final boolean hardwareAccelerated;
    public final int codecRank;
    public final int selectionFlag;

    public VideoFormatCandidate(int i, xkc trackGroup, int i2, TrackSelectionParameters2 trackSelectionParameters2, int i3, String str, int i4, boolean z) {
        super(i, trackGroup, i2);
        this.parameters = trackSelectionParameters2;
        boolean z4 = trackSelectionParameters2.widenDecoderSupport;
        ks5 immutableList = trackSelectionParameters2.preferredMimeTypes;
        ks5 immutableList2 = trackSelectionParameters2.preferredLanguages;
        // Mask later tested against i3 for selectionFlag 2: 24 when widenDecoderSupport is set,
        // else 16, so bit 8 counts only in the widened case.
        int i10 = z4 ? 24 : 16;
        this.overrideAllowed = false;
        boolean z2 = false;
        // Stays false when z is false. Otherwise format.u, v, w and j must each be unset (-1) or
        // at most maxWidth, maxHeight, maxFrameRate and maxBitrate; u=1920 with maxWidth=1280
        // fails at the first test.
        if (z) {
            androidx.media3.common.Format bVar = this.format;
            int i5 = bVar.u;
            if (i5 == -1 || i5 <= trackSelectionParameters2.maxWidth) {
                int i12 = bVar.v;
                if (i12 == -1 || i12 <= trackSelectionParameters2.maxHeight) {
                    float f = bVar.w;
                    if (f == -1.0f || f <= trackSelectionParameters2.maxFrameRate) {
                        int i13 = bVar.j;
                        if (i13 == -1 || i13 <= trackSelectionParameters2.maxBitrate) {
                            z2 = true;
                        }
                    }
                }
            }
        }
        this.withinMaxLimits = z2;
        boolean z3 = false;
        // Mirrors the max check with >= against the min values; unset fields pass here too.
        if (z) {
            androidx.media3.common.Format bVar2 = this.format;
            int i6 = bVar2.u;
            if (i6 == -1 || i6 >= trackSelectionParameters2.minWidth) {
                int i14 = bVar2.v;
                if (i14 == -1 || i14 >= trackSelectionParameters2.minHeight) {
                    float f2 = bVar2.w;
                    if (f2 == -1.0f || f2 >= trackSelectionParameters2.minFrameRate) {
                        int i15 = bVar2.j;
                        if (i15 == -1 || i15 >= trackSelectionParameters2.minBitrate) {
                            z3 = true;
                        }
                    }
                }
            }
        }
        this.withinMinLimits = z3;
        this.isSupported = FormatSupport.isSupported(i3, false);
        androidx.media3.common.Format bVar3 = this.format;
        float f3 = bVar3.w;
        // True only for a known w of at least 10; -1 gives false.
        this.highFrameRate = f3 != -1.0f && f3 >= 10.0f;
        this.bitrate = bVar3.j;
        int i7 = bVar3.u;
        int i19;
        // Both u and v must be known: 1920 by 1080 gives 2073600, and either one being -1 gives
        // -1.
        if (i7 != -1 && (i19 = bVar3.v) != -1) {
            this.pixelCount = i7 * i19;
        } else {
            this.pixelCount = -1;
        }
        // Finds the first preferred language with a positive ez2.getLanguageScore. With list [fr,
        // en] and only en scoring 3, preferredIndex is 1 and matchScore is 3; with no match,
        // preferredIndex is Integer.MAX_VALUE and matchScore is 0.
        int i16 = 0;
        int compareTo;
        while (true) {
            if (i16 >= immutableList2.size()) {
                compareTo = 0;
                i16 = Integer.MAX_VALUE;
                break;
            }
            compareTo = ez2.getLanguageScore(this.format, (String) immutableList2.get(i16), false);
            if (compareTo > 0) {
                break;
            }
            i16++;
        }
        this.preferredIndex = i16;
        this.matchScore = compareTo;
        int i9 = this.format.f;
        int i17 = trackSelectionParameters2.preferredRoleFlags;
        TrackOrdering preferredOrder = ez2.PREFERRED_ORDER;
        // Exact nonzero equality scores MAX_VALUE; otherwise the score counts shared bits, so f=5
        // with preferred=4 shares one bit and gives 1.
        this.roleScore = (i9 != 0 && i9 == i17) ? Integer.MAX_VALUE : Integer.bitCount(i9 & i17);
        int i20 = this.format.f;
        // True when format.f is 0 or has bit 1 set.
        this.defaultRole = i20 == 0 || (i20 & 1) != 0;
        // The third argument is true only when ez2.normalizeLanguage returns null for str.
        boolean z5 = ez2.normalizeLanguage(str) == null;
        this.languageScore = ez2.getLanguageScore(this.format, str, z5);
        int compareTo3 = Integer.MAX_VALUE;
        // Index of the first preferred MIME type equal to format.n; a null format.n or no match
        // leaves Integer.MAX_VALUE.
        for (int i11 = 0; i11 < immutableList.size(); i11++) {
            String str2 = this.format.n;
            if (str2 != null && str2.equals(immutableList.get(i11))) {
                compareTo3 = i11;
                break;
            }
        }
        this.preferredMimeIndex = compareTo3;
        // Bits 0x80 and 0x100 of i3 are tested together: seamless only when 0x80 is set and 0x100
        // is clear.
        this.seamless = (i3 & 0x180) == 128;
        this.hardwareAccelerated = (i3 & 64) == 64;
        androidx.media3.common.Format bVar4 = this.format;
        String str3 = bVar4.n;
        int i18 = 0;
        if (str3 != null) {
            // Known MIME strings rank 1 to 5; null or any other string gives 0.
            switch (str3) {
                case "video/hevc":
                    i18 = 3;
                    break;
                case "video/avc":
                    i18 = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    i18 = 2;
                    break;
                case "video/av01":
                    i18 = 4;
                    break;
                case "video/dolby-vision":
                    i18 = 5;
                    break;
                default:
                    i18 = 0;
                    break;
            }
        }
        this.codecRank = i18;
        boolean z6 = this.withinMaxLimits;
        TrackSelectionParameters2 trackSelectionParameters22 = this.parameters;
        int i11 = 0;
        // Flag is 0 when format.f has bit 16384 set, when i3 is not supported under
        // exceedCapabilities, or when the max limits fail and exceedMaxLimits is not set.
        // Otherwise it is 2 only if i3 is supported plainly, both limit checks pass, the bitrate
        // is known, neither force-bitrate option is set and i3 shares a bit with i10; else it is
        // 1.
        if ((bVar4.f & 16384) == 0 && FormatSupport.isSupported(i3, trackSelectionParameters22.exceedCapabilities) && (z6 || trackSelectionParameters22.exceedMaxLimits)) {
            if (FormatSupport.isSupported(i3, false) && this.withinMinLimits && z6 && bVar4.j != -1 && !trackSelectionParameters22.forceLowestBitrate && !trackSelectionParameters22.forceHighestSupportedBitrate && (i3 & i10) != 0) {
                i11 = 2;
            } else {
                i11 = 1;
            }
        }
        this.selectionFlag = i11;
    }

    /**
     * Builds one comparison from the fields in a fixed sequence, from isSupported and the language
     * scores through to seamless and hardwareAccelerated; preferredIndex and preferredMimeIndex
     * use ira.a as their ordering instead of compareInts.
     */
    public static int compareCandidates(VideoFormatCandidate videoFormatCandidate, VideoFormatCandidate videoFormatCandidate2) {
        ira reverseNaturalOrdering = ira.a;
        ComparisonBuilder chain = ComparisonBuilder.START.compareFlags(videoFormatCandidate.isSupported, videoFormatCandidate2.isSupported).compareWith(videoFormatCandidate.preferredIndex, videoFormatCandidate2.preferredIndex, reverseNaturalOrdering).compareInts(videoFormatCandidate.matchScore, videoFormatCandidate2.matchScore).compareInts(videoFormatCandidate.roleScore, videoFormatCandidate2.roleScore).compareFlags(videoFormatCandidate.defaultRole, videoFormatCandidate2.defaultRole).compareInts(videoFormatCandidate.languageScore, videoFormatCandidate2.languageScore).compareFlags(videoFormatCandidate.highFrameRate, videoFormatCandidate2.highFrameRate).compareFlags(videoFormatCandidate.withinMaxLimits, videoFormatCandidate2.withinMaxLimits).compareFlags(videoFormatCandidate.withinMinLimits, videoFormatCandidate2.withinMinLimits).compareWith(videoFormatCandidate.preferredMimeIndex, videoFormatCandidate2.preferredMimeIndex, reverseNaturalOrdering).compareFlags(videoFormatCandidate.seamless, videoFormatCandidate2.seamless).compareFlags(videoFormatCandidate.hardwareAccelerated, videoFormatCandidate2.hardwareAccelerated);
        // Only the first candidate's flags are checked, so codecRank joins the chain whenever the
        // left-hand candidate is seamless and hardware accelerated, whatever the right-hand one
        // is.
        if (videoFormatCandidate.seamless && videoFormatCandidate.hardwareAccelerated) {
            chain = chain.compareInts(videoFormatCandidate.codecRank, videoFormatCandidate2.codecRank);
        }
        return chain.result();
    }

    @Override
    public final int getSelectionFlag() {
        return this.selectionFlag;
    }

    @Override
    public final boolean isSameGroup(TrackCandidate2 trackCandidate2) {
        // The cast throws ClassCastException for any other TrackCandidate2 subtype.
        VideoFormatCandidate videoFormatCandidate = (VideoFormatCandidate) trackCandidate2;
        // overrideAllowed is always false after construction, so a differing format.n always
        // splits candidates; Objects.equals treats two nulls as equal.
        if (!this.overrideAllowed && !Objects.equals(this.format.n, videoFormatCandidate.format.n)) {
            return false;
        }
        if (this.seamless != videoFormatCandidate.seamless || this.hardwareAccelerated != videoFormatCandidate.hardwareAccelerated) {
            return false;
        }
        return true;
    }
}
