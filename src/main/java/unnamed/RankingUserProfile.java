/*
 * Holds display state for one ranked user. bindUser copies a RankingUser into slot objects for
 * rank, score, name, image, level, fan count and more, passing each slot the matching KProperty
 * from propertyDelegates. It also remembers userId, the listener and the movie score flag. Five
 * EventBus handlers (block, unblock, follow, unfollow, fan removal) then rebuild the row through
 * refreshIfCurrentUser when an event reports a change for that same user. bindUserDefaults fills
 * in defaulted arguments from a bit mask.
 */
package unnamed;

import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import kotlin.reflect.KProperty;
import org.greenrobot.eventbus.Subscribe;

public final class RankingUserProfile extends RankingItem {
    /**
     * Index order used throughout: 0 rank, 1 moviePostsCount, 2 score, 3 movieScore, 4
     * isMovieProfile, 5 profileImage, 6 profileName, 7 official, 8 countFan, 9 level, 10
     * superfanRank; bindUser must pair each slot with the entry at its index.
     */
    public static final KProperty[] propertyDelegates;
    public ConfigHolder6 listener;
    public boolean manager;
    public final ValueSlot rank;
    public final a6 moviePostsCount;
    public final SlotValueHolder score;
    public final LongSlot movieScore;
    public final ObservableToggle isMovieProfile;
    public final ValueDispatcher profileImage;
    public final ValueSlot profileName;
    public final ObservableToggle official;
    public final ValueDispatcher countFan;
    public final SlotValueHolder level;
    public final ValueDispatcher superfanRank;
    public long userId;
    private boolean useMovieScore;

    static {
        EventPropertyRef rankRef = new EventPropertyRef(RankingUserProfile.class, "rank", "getRank()I", 0);
        PropertyReferenceFactory typeFactory = PropertyReflection.factory;
        propertyDelegates = new KProperty[]{
            typeFactory.wrapBound(rankRef),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "moviePostsCount", "getMoviePostsCount()J", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "score", "getScore()J", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "movieScore", "getMovieScore()J", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "isMovieProfile", "isMovieProfile()Z", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "profileImage", "getProfileImage()Ljava/lang/String;", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "profileName", "getProfileName()Ljava/lang/String;", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "official", "getOfficial()Z", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "countFan", "getCountFan()I", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "level", "getLevel()I", 0, typeFactory),
            PropertyReferences.createInjectionBinding(RankingUserProfile.class, "superfanRank", "getSuperfanRank()Ltv/quasalia/service/data/fanrank/SuperfanRank;", 0, typeFactory)
        };
    }

    public RankingUserProfile() {
        int[] rankIds = {276};
        this.rank = new ValueSlot(rankIds, 7);
        // -1 is the posts count until the first bindUser, which then writes the holder's field a
        // directly rather than through a slot call.
        Long initialPostsCount = -1L;
        a6 postsCountHolder = new a6();
        postsCountHolder.a = initialPostsCount;
        this.moviePostsCount = postsCountHolder;
        int[] scoreIds = {291};
        this.score = new SlotValueHolder(scoreIds, 8);
        int[] movieScoreIds = {226};
        this.movieScore = new LongSlot(movieScoreIds);
        int[] movieProfileIds = {225};
        this.isMovieProfile = new ObservableToggle(movieProfileIds, 23);
        int[] profileImageIds = {272};
        this.profileImage = new ValueDispatcher(profileImageIds, 5, false);
        int[] profileNameIds = {274};
        this.profileName = new ValueSlot(profileNameIds, 8, false);
        int[] officialIds = {236};
        this.official = new ObservableToggle(officialIds, 2);
        int[] countFanIds = {64};
        this.countFan = new ValueDispatcher(countFanIds, 6);
        int[] levelIds = {190};
        this.level = new SlotValueHolder(levelIds, 7);
        // The superfan rank starts at SuperfanRank.NONE before any user is bound.
        SuperfanRank noRank = SuperfanRank.NONE;
        int[] superfanRankIds = {315};
        this.superfanRank = new ValueDispatcher(noRank, superfanRankIds);
        // Stays -1 until the first bindUser; refreshIfCurrentUser compares each event user's id
        // against this value.
        this.userId = -1L;
    }

    // Bit 2 of the mask drops the listener, bit 4 drops the movie score flag.
    public static void bindUserDefaults(RankingUserProfile target, RankingUser user, ConfigHolder6 listener, boolean useMovieScore, int mask) {
        // Example: bindUser(user, listener) passes mask 4, so useMovieScore becomes false whatever
        // was passed; mask 6 would also replace the listener with null.
        target.bindUser(user, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? false : useMovieScore);
    }

    /** bindUser with the movie score flag at its default (false): the form RankingUserGridView calls. */
    public final void bindUser(RankingUser user, ConfigHolder6 listener) {
        bindUserDefaults(this, user, listener, false, 4);
    }

    /**
     * Rebinds only when the event reports a change and its user is the one bound here. The current
     * rank is passed to fromUser so it is kept. Mask 0 keeps the current listener and the movie
     * score flag from the last bind.
     */
    public final void refreshIfCurrentUser(User user, boolean changed) {
        if (changed && user.id == this.userId) {
            bindUserDefaults(this, RankingUser.Companion.fromUser(user, getRank()), this.listener, this.useMovieScore, 0);
        }
    }

    public final long getMovieScore() {
        // Each getter unboxes its slot's value field, so a slot whose value is null would throw
        // NullPointerException on read.
        return ((Number) this.movieScore.value).longValue();
    }

    public final String getProfileImage() {
        return (String) this.profileImage.value;
    }

    public final String getProfileName() {
        return (String) this.profileName.value;
    }

    public final int getRank() {
        return ((Number) this.rank.value).intValue();
    }

    public final long getScore() {
        return ((Number) this.score.value).longValue();
    }

    public final boolean isMovieProfile() {
        return (Boolean) this.isMovieProfile.value;
    }

    /**
     * Writes every field in a fixed order; each slot call gets this object and the KProperty at
     * the slot's index, so the slot can tie the change to that property.
     */
    public final void bindUser(RankingUser user, ConfigHolder6 listener, boolean useMovieScore) {
        // Throws NullPointerException for a null user before any slot is written.
        user.getClass();
        String profileImagePath = user.getProfileImagePath();
        // A null image path, name or superfan rank throws at its getClass() check; slots written
        // earlier in this method keep their new values.
        profileImagePath.getClass();
        KProperty profileImageProperty = propertyDelegates[5];
        this.profileImage.dispatch(this, profileImageProperty, profileImagePath);
        String name = user.getName();
        name.getClass();
        KProperty profileNameProperty = propertyDelegates[6];
        this.profileName.applyToTarget(this, profileNameProperty, name);
        // Any certStatus above 0 counts as official; 0 and negative values do not.
        boolean certified = user.getCertStatus() > 0;
        KProperty officialProperty = propertyDelegates[7];
        Boolean officialValue = Boolean.valueOf(certified);
        this.official.update(this, officialProperty, officialValue);
        int level = user.getLevel();
        KProperty levelProperty = propertyDelegates[9];
        Integer levelValue = Integer.valueOf(level);
        this.level.emit(this, levelProperty, levelValue);
        this.userId = user.getId();
        SuperfanRank superfanRank = user.getSuperfanRank();
        superfanRank.getClass();
        KProperty superfanRankProperty = propertyDelegates[10];
        this.superfanRank.dispatch(this, superfanRankProperty, superfanRank);
        int rank = user.getRank();
        KProperty rankProperty = propertyDelegates[0];
        Integer rankValue = Integer.valueOf(rank);
        this.rank.applyToTarget(this, rankProperty, rankValue);
        // Example: with useMovieScore true and a user whose movie score is 120 and score 900, the
        // score slot gets 120. The movieScore and isMovieProfile slots are never written by this
        // method.
        long score = useMovieScore ? user.getMovieScore() : user.getScore();
        KProperty scoreProperty = propertyDelegates[2];
        Long scoreValue = Long.valueOf(score);
        this.score.emit(this, scoreProperty, scoreValue);
        // manager is set directly, with no slot call.
        this.manager = user.isManager();
        int countFan = user.getCountFan();
        KProperty countFanProperty = propertyDelegates[8];
        Integer countFanValue = Integer.valueOf(countFan);
        this.countFan.dispatch(this, countFanProperty, countFanValue);
        long moviePostsCount = user.getMoviePostsCount();
        KProperty moviePostsCountProperty = propertyDelegates[1];
        Long moviePostsCountValue = Long.valueOf(moviePostsCount);
        // The KProperty is only null-checked; the value goes straight into the holder's field a.
        moviePostsCountProperty.getClass();
        a6 postsCountHolder = this.moviePostsCount;
        postsCountHolder.a = moviePostsCountValue;
        // Saved so refreshIfCurrentUser can rebind later with the same listener and score choice.
        this.listener = listener;
        this.useMovieScore = useMovieScore;
        // A null listener leaves no click handler.
        this.clickHandler = listener != null ? new RankingClickHandler(listener) : null;
    }

    @Subscribe
    public final void onUserBlock(UserBlockEvent event) {
        // Each @Subscribe handler null-checks its event, then forwards the event's user and
        // changed flag; the five handlers differ only in event type.
        event.getClass();
        refreshIfCurrentUser(event.user, event.changed);
    }

    @Subscribe
    public final void onUserFollow(RoomInfo event) {
        event.getClass();
        refreshIfCurrentUser(event.user, event.changed);
    }

    @Subscribe
    public final void onUserRemoveFan(UserRemoveFanEvent event) {
        event.getClass();
        refreshIfCurrentUser(event.user, event.changed);
    }

    @Subscribe
    public final void onUserUnblock(UserUnblockEvent event) {
        event.getClass();
        refreshIfCurrentUser(event.user, event.changed);
    }

    @Subscribe
    public final void onUserUnfollow(UserUnfollowEvent event) {
        event.getClass();
        refreshIfCurrentUser(event.user, event.changed);
    }
}
