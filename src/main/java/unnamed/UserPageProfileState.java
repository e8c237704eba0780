/*
 * Immutable UI state for a user's profile page. The constructor null-checks the required
 * references and stores twenty given values. It also derives three more: an avatar color chosen
 * from UserProfileState.wallpaperColors by user id, a certified flag and a has-badges flag.
 * equals, hashCode and toString cover only the twenty given fields, in declaration order. The
 * derived fields never take part in comparison, but they follow from userId, certStatus and
 * badgeList, so equal states still agree on them.
 */
package unnamed;

import java.util.List;

import tv.quasalia.service.data.Movie;
import kotlin.jvm.internal.Intrinsics;

public final class UserPageProfileState {
    public final int board;
    public final String linkHomepage;
    public final String bio;
    public final long userId;
    public final String userName;
    public final String wallpaperImagePath;
    public final String profileImagePath;
    public final String profileImageNormalPath;
    public final int certStatus;
    public final int userLevel;
    public final int rankLiveBroadcaster;
    public final int rankLiveAudience;
    public final boolean disableBoard;
    public final boolean isBlocking;
    public final boolean isFan;
    public final boolean isFollowed;
    public final boolean isSmsVerified;
    /**
     * Not null-checked in the constructor; equals and hashCode both accept null here.
     */
    public final Movie pinnedMovie;
    public final boolean isNotificationEnabled;
    public final List badgeList;
    /**
     * wallpaperColors entry at userId modulo the array length.
     */
    public final int avatarColor;
    public final boolean isCertified;
    public final boolean hasBadges;

    public UserPageProfileState(int board, String linkHomepage, String bio, long userId, String userName, String wallpaperImagePath, String profileImagePath, String profileImageNormalPath, int certStatus, int userLevel, int rankLiveBroadcaster, int rankLiveAudience, boolean disableBoard, boolean isBlocking, boolean isFan, boolean isFollowed, boolean isSmsVerified, Movie pinnedMovie, boolean isNotificationEnabled, List badgeList) {
        // The five strings go through NullChecks.requireAllNonNull. The two getClass calls throw
        // NullPointerException for a null profileImageNormalPath or badgeList before any field is
        // assigned.
        NullChecks.requireAllNonNull(linkHomepage, bio, userName, wallpaperImagePath, profileImagePath);
        profileImageNormalPath.getClass();
        badgeList.getClass();

        this.board = board;
        this.linkHomepage = linkHomepage;
        this.bio = bio;
        this.userId = userId;
        this.userName = userName;
        this.wallpaperImagePath = wallpaperImagePath;
        this.profileImagePath = profileImagePath;
        this.profileImageNormalPath = profileImageNormalPath;
        this.certStatus = certStatus;
        this.userLevel = userLevel;
        this.rankLiveBroadcaster = rankLiveBroadcaster;
        this.rankLiveAudience = rankLiveAudience;
        this.disableBoard = disableBoard;
        this.isBlocking = isBlocking;
        this.isFan = isFan;
        this.isFollowed = isFollowed;
        this.isSmsVerified = isSmsVerified;
        this.pinnedMovie = pinnedMovie;
        this.isNotificationEnabled = isNotificationEnabled;
        this.badgeList = badgeList;

        UserProfileState.Companion.getClass();
        int[] colorArray = UserProfileState.wallpaperColors;
        // Java's % keeps the sign of userId. Example: with 8 colors, userId 21 picks index 5,
        // while a negative id gives a negative index and an ArrayIndexOutOfBoundsException. An
        // empty array throws ArithmeticException on the division.
        long userIdRem = userId % (long) colorArray.length;
        this.avatarColor = colorArray[(int) userIdRem];
        // Any positive certStatus counts as certified; zero and negatives do not.
        this.isCertified = certStatus > 0;
        this.hasBadges = !badgeList.isEmpty();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPageProfileState)) {
            return false;
        }
        UserPageProfileState otherState = (UserPageProfileState) other;
        if (this.board != otherState.board) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkHomepage, otherState.linkHomepage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bio, otherState.bio)) {
            return false;
        }
        if (this.userId != otherState.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, otherState.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wallpaperImagePath, otherState.wallpaperImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileImagePath, otherState.profileImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileImageNormalPath, otherState.profileImageNormalPath)) {
            return false;
        }
        if (this.certStatus != otherState.certStatus) {
            return false;
        }
        if (this.userLevel != otherState.userLevel) {
            return false;
        }
        if (this.rankLiveBroadcaster != otherState.rankLiveBroadcaster) {
            return false;
        }
        if (this.rankLiveAudience != otherState.rankLiveAudience) {
            return false;
        }
        if (this.disableBoard != otherState.disableBoard) {
            return false;
        }
        if (this.isBlocking != otherState.isBlocking) {
            return false;
        }
        if (this.isFan != otherState.isFan) {
            return false;
        }
        if (this.isFollowed != otherState.isFollowed) {
            return false;
        }
        if (this.isSmsVerified != otherState.isSmsVerified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinnedMovie, otherState.pinnedMovie)) {
            return false;
        }
        if (this.isNotificationEnabled != otherState.isNotificationEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeList, otherState.badgeList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from board times 31 and folds in each further field with multiplier 31, in the
        // same order equals checks them. States that compare equal therefore always hash alike.
        // Strings, longs, ints and booleans each go through their own combine helper.
        int hash = Integer.hashCode(this.board) * 31;
        hash = FragmentEffectUtils.combineStringHash(hash, 31, this.linkHomepage);
        hash = FragmentEffectUtils.combineStringHash(hash, 31, this.bio);
        hash = ExceptionsKt.combineLongHash(hash, 31, this.userId);
        hash = FragmentEffectUtils.combineStringHash(hash, 31, this.userName);
        hash = FragmentEffectUtils.combineStringHash(hash, 31, this.wallpaperImagePath);
        hash = FragmentEffectUtils.combineStringHash(hash, 31, this.profileImagePath);
        hash = FragmentEffectUtils.combineStringHash(hash, 31, this.profileImageNormalPath);
        hash = HashCombiner.combineInt(this.certStatus, hash, 31);
        hash = HashCombiner.combineInt(this.userLevel, hash, 31);
        hash = HashCombiner.combineInt(this.rankLiveBroadcaster, hash, 31);
        hash = HashCombiner.combineInt(this.rankLiveAudience, hash, 31);
        hash = FragmentEffectUtils.combineBooleanHash(hash, 31, this.disableBoard);
        hash = FragmentEffectUtils.combineBooleanHash(hash, 31, this.isBlocking);
        hash = FragmentEffectUtils.combineBooleanHash(hash, 31, this.isFan);
        hash = FragmentEffectUtils.combineBooleanHash(hash, 31, this.isFollowed);
        hash = FragmentEffectUtils.combineBooleanHash(hash, 31, this.isSmsVerified);
        // pinnedMovie is folded in directly: null contributes 0, then the sum is multiplied by 31
        // before the next field.
        hash = (hash + (this.pinnedMovie == null ? 0 : this.pinnedMovie.hashCode())) * 31;
        hash = FragmentEffectUtils.combineBooleanHash(hash, 31, this.isNotificationEnabled);
        // badgeList is added last, with no further multiplication.
        return this.badgeList.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces text of the form UserPageProfileUiState(board=..., linkHomepage=..., ...)
        // listing all twenty given fields in declaration order. The derived fields are left out,
        // and a null pinnedMovie prints as null.
        StringBuilder sb = FragmentEffectUtils.newBuilderWithFourStrings(this.board, "UserPageProfileUiState(board=", ", linkHomepage=", this.linkHomepage, ", bio=");
        sb.append(this.bio);
        sb.append(", userId=");
        sb.append(this.userId);
        FragmentEffectUtils.appendFourStrings(sb, ", userName=", this.userName, ", wallpaperImagePath=", this.wallpaperImagePath);
        FragmentEffectUtils.appendFourStrings(sb, ", profileImagePath=", this.profileImagePath, ", profileImageNormalPath=", this.profileImageNormalPath);
        HashCombiner.appendIntPairs(this.certStatus, this.userLevel, ", certStatus=", ", userLevel=", sb);
        HashCombiner.appendIntPairs(this.rankLiveBroadcaster, this.rankLiveAudience, ", rankLiveBroadcaster=", ", rankLiveAudience=", sb);
        sb.append(", disableBoard=");
        sb.append(this.disableBoard);
        sb.append(", isBlocking=");
        sb.append(this.isBlocking);
        sb.append(", isFan=");
        sb.append(this.isFan);
        sb.append(", isFollowed=");
        sb.append(this.isFollowed);
        sb.append(", isSmsVerified=");
        sb.append(this.isSmsVerified);
        sb.append(", pinnedMovie=");
        sb.append(this.pinnedMovie);
        sb.append(", isNotificationEnabled=");
        sb.append(this.isNotificationEnabled);
        sb.append(", badgeList=");
        sb.append(this.badgeList);
        sb.append(")");
        return sb.toString();
    }
}
