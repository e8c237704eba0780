/*
 * Scores one text track of a track group against the selection parameters and the selected audio
 * language and role, and orders candidates by those scores. The constructor computes every score
 * once. getSelectionEligibility reports whether the track may be picked at all, and compareTo
 * ranks candidates against each other. A candidate never combines with another.
 */
package unnamed;

public final class TrackCandidate extends TrackCandidate2 implements Comparable {
    public final boolean formatSupported;
    public final boolean isDefault;
    public final boolean isForced;
    public final int languageIndex;
    public final int languageScore;
    public final int roleScore;
    public final boolean hasCaptionRoles;
    public final int selectedAudioLanguageScore;
    public final int eligibility;

    public TrackCandidate(int rendererIndex, MediaTrackGroup trackGroup, int trackIndex, TrackSelectionParameters2 parameters, int formatSupport, String selectedAudioLanguage, String selectedAudioRole) {
        super(rendererIndex, trackGroup, trackIndex);
        FixedList languages;
        int score;
        this.formatSupported = CapabilityFlags.isFormatSupported(formatSupport, false);
        FixedList preferredLanguages = parameters.preferredTextLanguages;
        // Ignored selection flags are masked out before the 1 bit is tested for default and the 2
        // bit for forced.
        int maskedFlags = this.format.e & ~parameters.ignoredTextSelectionFlags;
        this.isDefault = (maskedFlags & 1) != 0;
        this.isForced = (maskedFlags & 2) != 0;
        // When an audio role is given, only that string is tried as the language; when no
        // languages are preferred, only the empty string is tried.
        if (selectedAudioRole != null) {
            languages = FixedList.of(selectedAudioRole);
        } else if (preferredLanguages.isEmpty()) {
            languages = FixedList.of("");
        } else {
            languages = preferredLanguages;
        }
        // The first entry with a positive score wins: preferred en and fr scoring 0 and 3 give
        // index 1 and score 3, and no match gives index Integer.MAX_VALUE with score 0.
        int index = 0;
        while (true) {
            if (index >= languages.size()) {
                score = 0;
                index = Integer.MAX_VALUE;
                break;
            }
            score = TrackSelectorUtils.getLanguageScore(this.format, (String) languages.get(index), parameters.selectUndeterminedTextLanguage);
            if (score > 0) {
                break;
            }
            index++;
        }
        this.languageIndex = index;
        this.languageScore = score;
        int preferredRoles;
        if (selectedAudioRole != null) {
            // 1088 is 0x440, the same mask tested for hasCaptionRoles below.
            preferredRoles = 1088;
        } else {
            preferredRoles = parameters.preferredTextRoleFlags;
        }
        int roleFlags = this.format.f;
        // An exact nonzero match scores Integer.MAX_VALUE; otherwise the score counts shared bits,
        // so preferred 0x440 with flags 0x40 gives 1.
        this.roleScore = roleFlags == 0 || roleFlags != preferredRoles ? Integer.bitCount(preferredRoles & roleFlags) : Integer.MAX_VALUE;
        this.hasCaptionRoles = (0x440 & this.format.f) != 0;
        boolean undetermined = TrackSelectorUtils.normalizeLanguage(selectedAudioLanguage) == null;
        this.selectedAudioLanguageScore = TrackSelectorUtils.getLanguageScore(this.format, selectedAudioLanguage, undetermined);
        // The track matches if it has a language score, or has role overlap when no languages are
        // preferred, or is default, or is forced and matches the selected audio language.
        boolean matches = !(this.languageScore <= 0
                && (!preferredLanguages.isEmpty() || this.roleScore <= 0)
                && !this.isDefault
                && (!this.isForced || this.selectedAudioLanguageScore <= 0));
        // Eligibility is 1 only for a matching track whose format support passes the check, which
        // exceedRendererCapabilitiesIfNecessary can relax; otherwise it is 0.
        this.eligibility = CapabilityFlags.isFormatSupported(formatSupport, parameters.exceedRendererCapabilitiesIfNecessary) && matches ? 1 : 0;
    }

    @Override
    public final int getSelectionEligibility() {
        return this.eligibility;
    }

    @Override
    public final boolean canCombineWith(TrackCandidate2 candidate) {
        TrackCandidate other = (TrackCandidate) candidate;
        return false;
    }

    public final int compareCandidate(TrackCandidate other) {
        OrderingBase reverse = ReverseOrder.INSTANCE;
        // Criteria apply in order and the first difference decides: support, language index in
        // reverse order, language score, role score, default, forced, and selected audio language
        // score.
        ComparisonSequence chain = ComparisonSequence.START.compareFalseFirst(this.formatSupported, other.formatSupported)
                .compareWith(Integer.valueOf(this.languageIndex), Integer.valueOf(other.languageIndex), reverse)
                .compareInts(this.languageScore, other.languageScore)
                .compareInts(this.roleScore, other.roleScore)
                .compareFalseFirst(this.isDefault, other.isDefault)
                .compareWith(this.isForced, other.isForced, this.languageScore == 0 ? NaturalOrder.INSTANCE : reverse)
                .compareInts(this.selectedAudioLanguageScore, other.selectedAudioLanguageScore);
        // Caption roles break ties only when roleScore is 0, and the forced comparison above
        // switches order depending on whether languageScore is 0.
        return (this.roleScore == 0 ? chain.compareTrueFirst(this.hasCaptionRoles, other.hasCaptionRoles) : chain).result();
    }

    @Override
    public final int compareTo(Object obj) {
        // Because of the cast, comparing with any other type throws ClassCastException.
        return compareCandidate((TrackCandidate) obj);
    }
}
