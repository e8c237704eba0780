/*
 * Immutable state for a user's profile page that keeps seventeen profile values and derives
 * display flags and a palette value from them in the constructor. The flags turn empty strings,
 * zero or negative numbers and an empty badge list into booleans. equals, hashCode and toString
 * cover only the seventeen stored inputs. The derived fields follow entirely from those inputs, so
 * two states that compare equal also agree on every flag and on paletteValue.
 */
package unnamed;

import java.util.List;

import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.myPage.UserPageLiveSchedule;

public final class MyPageProfileUiState {
    public final String promoterName;
    public final UserPageLiveSchedule liveSchedule;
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
    public final VipRank vipRank;
    public final boolean isSmsVerified;
    /**
     * Must be non-null, and hasBadges records whether it is empty.
     */
    public final List badgeList;
    public final Movie pinnedMovie;
    public final int paletteValue;
    public final boolean hasPromoterName;
    public final boolean hasBio;
    public final boolean hasContact;
    public final boolean hasUserName;
    public final boolean isCertified;
    public final boolean hasRank;
    public final boolean hasBadges;

    public MyPageProfileUiState(String promoterName, UserPageLiveSchedule liveSchedule, String linkHomepage, String bio, long userId, String userName, String wallpaperImagePath, String profileImagePath, String profileImageNormalPath, int certStatus, int userLevel, int rankLiveBroadcaster, int rankLiveAudience, VipRank vipRank, boolean isSmsVerified, List badgeList, Movie pinnedMovie) {
        // promoterName is not part of this call, but its length call below throws on null anyway.
        // liveSchedule, vipRank and pinnedMovie may be null, and hashCode counts a null one as 0.
        NullChecks.requireAllNonNull(linkHomepage, bio, userName, wallpaperImagePath, profileImagePath);
        // Calling getClass on a null reference throws NullPointerException, which rejects a null
        // normal image path or badge list before any field is assigned.
        profileImageNormalPath.getClass();
        badgeList.getClass();
        this.promoterName = promoterName;
        this.liveSchedule = liveSchedule;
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
        this.vipRank = vipRank;
        this.isSmsVerified = isSmsVerified;
        this.badgeList = badgeList;
        this.pinnedMovie = pinnedMovie;
        // Pick a palette entry derived from the user id
        AvatarPalette.Companion.getClass();
        int[] palette = AvatarPalette.VALUES;
        // The remainder is smaller than the array length, so the cast to int loses nothing and the
        // same userId always selects the same entry. With a five-entry array, for example, userId
        // 12 picks index 2.
        this.paletteValue = palette[(int) (userId % palette.length)];
        // A non-empty promoter name sets the flag, and a null one throws here.
        this.hasPromoterName = promoterName.length() > 0;
        boolean hasLink = linkHomepage.length() > 0;
        this.hasBio = bio.length() > 0;
        // True when either the homepage link or the bio is non-empty; the link test itself is not
        // stored as a field.
        this.hasContact = hasLink || this.hasBio;
        this.hasUserName = userName.length() > 0;
        // Any positive status counts as certified, while zero or a negative value does not.
        this.isCertified = certStatus > 0;
        // One positive rank of either kind is enough to set the flag.
        this.hasRank = rankLiveAudience > 0 || rankLiveBroadcaster > 0;
        this.hasBadges = !badgeList.isEmpty();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyPageProfileUiState)) {
            return false;
        }
        MyPageProfileUiState that = (MyPageProfileUiState) other;
        // promoterName can call equals directly because the constructor has already dereferenced
        // it. The derived flags and paletteValue are skipped, since they follow from the fields
        // compared here.
        return this.promoterName.equals(that.promoterName) && ObjectEquality.areEqual(this.liveSchedule, that.liveSchedule) && ObjectEquality.areEqual(this.linkHomepage, that.linkHomepage) && ObjectEquality.areEqual(this.bio, that.bio) && this.userId == that.userId && ObjectEquality.areEqual(this.userName, that.userName) && ObjectEquality.areEqual(this.wallpaperImagePath, that.wallpaperImagePath) && ObjectEquality.areEqual(this.profileImagePath, that.profileImagePath) && ObjectEquality.areEqual(this.profileImageNormalPath, that.profileImageNormalPath) && this.certStatus == that.certStatus && this.userLevel == that.userLevel && this.rankLiveBroadcaster == that.rankLiveBroadcaster && this.rankLiveAudience == that.rankLiveAudience && ObjectEquality.areEqual(this.vipRank, that.vipRank) && this.isSmsVerified == that.isSmsVerified && ObjectEquality.areEqual(this.badgeList, that.badgeList) && ObjectEquality.areEqual(this.pinnedMovie, that.pinnedMovie);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, with 31 as the
        // multiplier. liveSchedule, vipRank and pinnedMovie each add 0 when null.
        int result = this.promoterName.hashCode() * 31;
        UserPageLiveSchedule userPageLiveSchedule = this.liveSchedule;
        result = HashSupport.addString(HashSupport.addString(HashSupport.addString(HashSupport.addString(LongHashSupport.addLong(HashSupport.addString(HashSupport.addString((result + (userPageLiveSchedule == null ? 0 : userPageLiveSchedule.hashCode())) * 31, 31, this.linkHomepage), 31, this.bio), 31, this.userId), 31, this.userName), 31, this.wallpaperImagePath), 31, this.profileImagePath), 31, this.profileImageNormalPath);
        result = IntHashSupport.addInt(this.certStatus, result, 31);
        result = IntHashSupport.addInt(this.userLevel, result, 31);
        result = IntHashSupport.addInt(this.rankLiveBroadcaster, result, 31);
        result = IntHashSupport.addInt(this.rankLiveAudience, result, 31);
        VipRank rank = this.vipRank;
        result = ObjectHashSupport.addObject(HashSupport.addBoolean((result + (rank == null ? 0 : rank.hashCode())) * 31, 31, this.isSmsVerified), 31, this.badgeList);
        Movie movie = this.pinnedMovie;
        // pinnedMovie is the last term and is added without a further multiplication.
        return result + (movie != null ? movie.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels name only the stored constructor fields, so the derived flags and
        // paletteValue never appear in the text.
        StringBuilder builder = new StringBuilder("MyPageProfileUiState(promoterName=");
        builder.append(this.promoterName);
        builder.append(", liveSchedule=");
        builder.append(this.liveSchedule);
        builder.append(", linkHomepage=");
        HashSupport.appendAll(builder, this.linkHomepage, ", bio=", this.bio, ", userId=");
        builder.append(this.userId);
        builder.append(", userName=");
        builder.append(this.userName);
        HashSupport.appendAll(builder, ", wallpaperImagePath=", this.wallpaperImagePath, ", profileImagePath=", this.profileImagePath);
        LongHashSupport.appendWithInt(builder, ", profileImageNormalPath=", this.profileImageNormalPath, ", certStatus=", this.certStatus);
        IntHashSupport.appendInts(this.userLevel, this.rankLiveBroadcaster, ", userLevel=", ", rankLiveBroadcaster=", builder);
        return builder.append(", rankLiveAudience=").append(this.rankLiveAudience).append(", vipRank=").append(this.vipRank).append(", isSmsVerified=")
                .append(this.isSmsVerified).append(", badgeList=").append(this.badgeList).append(", pinnedMovie=").append(this.pinnedMovie).append(")").toString();
    }
}
