/*
 * Observable profile state for one user, filled from a User by applyUser. Most fields are holders
 * whose setValue takes this object and the matching entry of $$delegatedProperties, so the array
 * order must match the indices used in applyUser. EventBus handlers for block, unblock, follow,
 * unfollow and remove-fan events reapply the event's user, but only when it is the user last
 * applied and the event is enabled. Getters unwrap the holders' values with casts, and a palette
 * indexed by user id picks the wallpaper color.
 */
package unnamed;

import java.util.ArrayList;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.service.data.fanrank.SuperfanStatus;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty;
import org.greenrobot.eventbus.Subscribe;

public final class UserProfileState extends SnapshotDriver {
    /**
     * Property references in a fixed order, from index 0 profileImage to 21 listener; applyUser
     * passes entry n to the holder of the property at position n, for example entry 3 to
     * wallpaperColor.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        // Entry 0 is built directly through the factory; the rest go through PropertyRefs.create
        // with the same factory.
        PropertyReference1Impl profileImageRef = new PropertyReference1Impl(UserProfileState.class, "profileImage", "getProfileImage()Ljava/lang/String;", 0);
        ReflectionFactory factory = Reflection.factory;
        $$delegatedProperties = new KProperty[]{factory.property1(profileImageRef),
                PropertyRefs.create(UserProfileState.class, "profileImageNormal", "getProfileImageNormal()Ljava/lang/String;", 0, factory),
                PropertyRefs.create(UserProfileState.class, "wallpaperImage", "getWallpaperImage()Ljava/lang/String;", 0, factory),
                PropertyRefs.create(UserProfileState.class, "wallpaperColor", "getWallpaperColor()I", 0, factory),
                PropertyRefs.create(UserProfileState.class, "profileName", "getProfileName()Ljava/lang/String;", 0, factory),
                PropertyRefs.create(UserProfileState.class, "profileBio", "getProfileBio()Ljava/lang/String;", 0, factory),
                PropertyRefs.create(UserProfileState.class, "official", "getOfficial()Z", 0, factory),
                PropertyRefs.create(UserProfileState.class, "countFan", "getCountFan()I", 0, factory),
                PropertyRefs.create(UserProfileState.class, "countCoinFree", "getCountCoinFree()I", 0, factory),
                PropertyRefs.create(UserProfileState.class, "countCoinBilled", "getCountCoinBilled()I", 0, factory),
                PropertyRefs.create(UserProfileState.class, "isFollowed", "isFollowed()Z", 0, factory),
                PropertyRefs.create(UserProfileState.class, "isFan", "isFan()Z", 0, factory),
                PropertyRefs.create(UserProfileState.class, "isBlocking", "isBlocking()Z", 0, factory),
                PropertyRefs.create(UserProfileState.class, "linkHomepage", "getLinkHomepage()Ljava/lang/String;", 0, factory),
                PropertyRefs.create(UserProfileState.class, "level", "getLevel()I", 0, factory),
                PropertyRefs.create(UserProfileState.class, "levelExp", "getLevelExp()J", 0, factory),
                PropertyRefs.create(UserProfileState.class, "levelGoal", "getLevelGoal()J", 0, factory),
                PropertyRefs.create(UserProfileState.class, "superfanRank", "getSuperfanRank()Ltv/quasalia/service/data/fanrank/SuperfanRank;", 0, factory),
                PropertyRefs.create(UserProfileState.class, "nextSuperfanRank", "getNextSuperfanRank()Ltv/quasalia/service/data/fanrank/SuperfanRank;", 0, factory),
                PropertyRefs.create(UserProfileState.class, "countMedals", "getCountMedals()J", 0, factory),
                PropertyRefs.create(UserProfileState.class, "vipRank", "getVipRank()Ltv/quasalia/service/data/VipRank;", 0, factory),
                PropertyRefs.create(UserProfileState.class, "listener", "getListener()Ltv/quasalia/viewmodel/UserVModel$ListenerInternal;", 0, factory)};
    }

    public static final ProfileCompanion Companion = new ProfileCompanion();
    /**
     * Filled by the later static block, which runs during class initialization, before any
     * instance exists.
     */
    public static final int[] wallpaperColors;
    public final ValueDispatcher profileImage = new ValueDispatcher(new int[]{272}, 12, false);
    public final ValueSlot profileImageNormal = new ValueSlot(new int[]{273}, 14, false);
    public final SlotValueHolder wallpaperImage = new SlotValueHolder(new int[]{358}, 16, (byte) 0);
    public final ValueDispatcher wallpaperColor = new ValueDispatcher(new int[]{357}, 14);
    public final ValueSlot profileName = new ValueSlot(new int[]{274}, 15, false);
    public final SlotValueHolder profileBio = new SlotValueHolder(new int[]{271}, 17, (byte) 0);
    public final ObservableBoolean2 official = new ObservableBoolean2(new int[]{236}, 3);
    public final ValueSlot countFan = new ValueSlot(new int[]{64}, 16);
    public final SlotValueHolder countCoinFree = new SlotValueHolder(new int[]{62, 60}, 18);
    public final SlotValueHolder countCoinBilled = new SlotValueHolder(new int[]{61, 60}, 12);
    public final ObservableBoolean2 isFollowed = new ObservableBoolean2(new int[]{114, 105}, 2);
    public final ObservableFlag isFan = new ObservableFlag(new int[]{103, 105}, 3);
    public final ObservableToggle isBlocking = new ObservableToggle(new int[]{32, 105}, 3);
    public final ValueDispatcher linkHomepage = new ValueDispatcher(new int[]{193}, 10, false);
    public final ValueSlot level = new ValueSlot(new int[]{190}, 11);
    public final SlotValueHolder levelExp = new SlotValueHolder(new int[]{191}, 13);
    public final ValueDispatcher levelGoal = new ValueDispatcher(new int[]{192}, 11);
    /**
     * applyUser replaces the contents in place, so the list object itself never changes.
     */
    public final ArrayList<Fanclub> fanclubs = new ArrayList<>();
    /**
     * This stays -1 until the first applyUser; event handlers compare against it, so before then
     * no event user matches unless its id is -1.
     */
    public long userId = -1;
    /**
     * isManager and superfanStatus are plain fields that applyUser sets directly rather than
     * through a holder's setValue.
     */
    public boolean isManager;
    /**
     * The rank holders start at SuperfanRank.NONE, and vipRank at the VipRank default, until
     * applyUser sets them.
     */
    public final ValueSlot superfanRank = new ValueSlot(12, SuperfanRank.NONE, new int[]{315});
    public final SlotValueHolder nextSuperfanRank = new SlotValueHolder(SuperfanRank.NONE, new int[]{234}, 14);
    public final ValueSlot countMedals = new ValueSlot(new int[]{65}, 13);
    public SuperfanStatus superfanStatus;
    public final SlotValueHolder vipRank = new SlotValueHolder(VipRank.Companion.getDEFAULT(), new int[]{346}, 15);
    public final ValueDispatcher listener = new ValueDispatcher(new int[]{195}, 13, (byte) 0);

    /**
     * Holder values are stored as Objects, so numeric getters cast to Number and take intValue.
     */
    public final int getCountFan() {
        return ((Number) this.countFan.value).intValue();
    }

    /**
     * Blocking wins over everything else. Otherwise isFan plus following gives MutualFan,
     * following alone gives Following, and anything else gives Unfollowing, including isFan
     * without following.
     */
    public final FanStatus getFanStatus() {
        if (this.isBlocking.value) {
            return FanStatus.Blocking;
        }
        return this.isFan.value && isFollowed() ? FanStatus.MutualFan : isFollowed() ? FanStatus.Following : FanStatus.Unfollowing;
    }

    public final int getLevel() {
        return ((Number) this.level.value).intValue();
    }

    public final ListenerHolder getListener() {
        return (ListenerHolder) this.listener.value;
    }

    public final String getProfileImage() {
        return (String) this.profileImage.value;
    }

    public final String getProfileName() {
        return (String) this.profileName.value;
    }

    public final SuperfanRank getSuperfanRank() {
        return (SuperfanRank) this.superfanRank.value;
    }

    public final String getProfileBio() {
        return (String) this.profileBio.value;
    }

    public final boolean isFollowed() {
        return this.isFollowed.value;
    }

    /**
     * Each of the five event handlers reapplies the event's user with a null listener, which
     * leaves the stored listener holder unchanged.
     */
    @Subscribe
    public final void onUserBlock(UserBlockEvent event) {
        if (event.user.id == this.userId && event.enabled) {
            applyUser(event.user, (UserSelectListener) null);
        }
    }

    @Subscribe
    public final void onUserFollow(RoomInfo event) {
        if (event.user.id == this.userId && event.enabled) {
            applyUser(event.user, (UserSelectListener) null);
        }
    }

    @Subscribe
    public final void onUserRemoveFan(UserRemoveFanEvent event) {
        if (event.user.id == this.userId && event.enabled) {
            applyUser(event.user, (UserSelectListener) null);
        }
    }

    @Subscribe
    public final void onUserUnblock(UserUnblockEvent event) {
        if (event.user.id == this.userId && event.enabled) {
            applyUser(event.user, (UserSelectListener) null);
        }
    }

    @Subscribe
    public final void onUserUnfollow(UserUnfollowEvent event) {
        if (event.user.id == this.userId && event.enabled) {
            applyUser(event.user, (UserSelectListener) null);
        }
    }

    /** The live entry's name for {@link #applyUser}: the streamer's profile in the viewer. */
    public final void bind(User user, UserSelectListener selectListener) {
        applyUser(user, selectListener);
    }

    /**
     * Copies each displayed field of the user into its holder, picking the property entry by that
     * field's index in $$delegatedProperties, not by call order.
     */
    public final void applyUser(User user, UserSelectListener selectListener) {
        String profileImagePath = user.profileImagePath;
        KProperty[] kPropertyArr = $$delegatedProperties;
        this.profileImage.setValue(this, kPropertyArr[0], profileImagePath);
        this.profileImageNormal.setValue(this, kPropertyArr[1], user.getProfileImageNormalPath());
        this.profileName.setValue(this, kPropertyArr[4], user.name);
        // A user counts as official when the cert status is above zero; 1 is official, while 0 or
        // a negative value is not.
        this.official.setValue(this, kPropertyArr[6], Boolean.valueOf(user.getCertStatus() > 0));
        this.countFan.setValue(this, kPropertyArr[7], Integer.valueOf(user.countFan));
        this.countCoinFree.setValue(this, kPropertyArr[8], Integer.valueOf(user.coinsFree));
        this.countCoinBilled.setValue(this, kPropertyArr[9], Integer.valueOf(user.coinsBilled));
        String str = user.bio;
        // A null bio, like a null homepage link below, is stored as an empty string, so these two
        // holders never receive null.
        this.profileBio.setValue(this, kPropertyArr[5], str == null ? "" : str);
        this.isFan.setValue(this, kPropertyArr[11], Boolean.valueOf(user.isFan()));
        this.isFollowed.setValue(this, kPropertyArr[10], Boolean.valueOf(user.isFollow));
        this.isBlocking.setValue(this, kPropertyArr[12], Boolean.valueOf(user.isBlocking()));
        this.level.setValue(this, kPropertyArr[14], Integer.valueOf(user.level));
        this.levelGoal.setValue(this, kPropertyArr[16], Long.valueOf(user.getLevelGoal()));
        this.levelExp.setValue(this, kPropertyArr[15], Long.valueOf(user.getLevelExp()));
        this.isManager = user.isManager;
        this.superfanRank.setValue(this, kPropertyArr[17], user.superfanRank);
        this.nextSuperfanRank.setValue(this, kPropertyArr[18], user.getNextSuperfanRank());
        this.superfanStatus = user.getSuperfanStatus();
        this.countMedals.setValue(this, kPropertyArr[19], Long.valueOf(user.medals));
        String linkHomepage = user.getLinkHomepage();
        this.linkHomepage.setValue(this, kPropertyArr[13], linkHomepage != null ? linkHomepage : "");
        this.wallpaperImage.setValue(this, kPropertyArr[2], user.getWallpaperImagePath());
        // Wallpaper color is picked from the palette by user id
        this.wallpaperColor.setValue(this, kPropertyArr[3], Integer.valueOf(wallpaperColors[(int) (user.id % ((long) wallpaperColors.length))]));
        // userId changes only here, after the holders are set; from then on the event handlers
        // match against the new id.
        this.userId = user.id;
        ArrayList<Fanclub> arrayList = user.fanclubs;
        ArrayList<Fanclub> fanclubs = this.fanclubs;
        // Clearing and then adding all keeps the same list object while replacing its contents
        // with the user's fanclubs.
        fanclubs.clear();
        fanclubs.addAll(arrayList);
        notifyPropertyChanged(0x70);
        String linkHomepage2 = user.getLinkHomepage();
        if (linkHomepage2 == null) {
            String str2 = user.bio;
        }
        this.vipRank.setValue(this, kPropertyArr[20], user.vipRank);
        // The listener holder is created only when a select listener is given; a null one keeps
        // the previous holder.
        if (selectListener != null) {
            this.listener.setValue(this, kPropertyArr[21], new ListenerHolder(selectListener, user, this));
        }
    }

    static {
        // There are eight colors, so the palette index is the user id modulo 8; for example, id 13
        // gives 13 % 8 = 5, the sixth color.
        int[] numArr = new int[8];
        numArr[0] = -8076802;
        numArr[1] = -6432650;
        numArr[2] = -86940;
        numArr[3] = -103836;
        numArr[4] = -3693859;
        numArr[5] = -6498050;
        numArr[6] = -2434435;
        numArr[7] = -11409200;
        wallpaperColors = numArr;
    }
}
