/*
 * Builds JSON support objects on demand as a Function0, one kind of object per id. Most ids create
 * a fresh Moshi.Builder and then take one of two routes. Some hand the builder to
 * AppUtils.buildRequest with a response class. Others register custom adapters followed by the
 * reflective Kotlin factory and return the adapter for one class. Id 1 returns a built Moshi, id
 * 26 returns a polymorphic adapter factory keyed on a numeric kind, and id 3 returns the current
 * System.nanoTime value. No branch reuses objects from an earlier call.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.broadcast.avatar.AvatarBackgroundList;
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import tv.quasalia.service.data.collab.CollabErrorResponse;
import tv.quasalia.service.data.collab.CollabUsers;
import tv.quasalia.service.data.directmessage.DirectMessageCreateOptions;
import tv.quasalia.service.data.directmessage.DirectMessageDetail;
import tv.quasalia.service.data.directmessage.DirectMessageEnterInfo;
import tv.quasalia.service.data.directmessage.DirectMessages;
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo;
import tv.quasalia.service.data.directmessage.ThanksMessageCreateOption;
import tv.quasalia.service.data.directmessage.ThanksMessageSentUsers;
import tv.quasalia.service.data.footprint.FootprintResponse;
import tv.quasalia.service.data.footprint.FootprintUnread;
import tv.quasalia.service.data.groupchat.GroupchatInfo;
import tv.quasalia.service.data.groupchat.GroupchatLivers;
import tv.quasalia.service.data.groupchat.GroupchatOwner;
import tv.quasalia.service.data.groupchat.GroupchatPollUnread;
import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites;
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist;
import tv.quasalia.service.data.liveBrowser.ExpandedUrl;
import tv.quasalia.service.data.livearchive.LiveArchiveInfo;
import tv.quasalia.service.data.livearchive.comment.LiveArchiveComment;
import tv.quasalia.service.data.livearchive.comment.LiveArchiveCommentType;
import tv.quasalia.service.data.livebattle.LiveBattleContributors;
import tv.quasalia.service.data.livebattle.LiveBattleErrorResponse;
import tv.quasalia.service.data.moshi.adapter.CollabInvitationStatusAdapter;
import tv.quasalia.service.data.moshi.adapter.GroupchatAccessAdapter;
import tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter;
import tv.quasalia.service.data.moshi.adapter.LiveArchiveVisibilityAdapter;
import tv.quasalia.service.data.moshi.adapter.LiveKindAdapter;
import tv.quasalia.service.data.moshi.adapter.NumberPolymorphicJsonAdapterFactory;
import tv.quasalia.service.data.moshi.adapter.StreamerRankAdapter;
import tv.quasalia.service.data.moshi.adapter.StreamerRankStarGroupAdapter;
import tv.quasalia.service.data.moshi.adapter.SuperfanRankAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class MoshiAdapterSupplier implements Function0 {
    /**
     * Chosen at construction. Ids 0 to 28 have their own branch, and any other value, negative
     * ones included, takes the default branch.
     */
    public final int id;

    public MoshiAdapterSupplier(int i) {
        this.id = i;
    }

    @Override
    // unnamed.lx4
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Moshi.Builder adapterFactory = new Moshi.Builder();
                // Passes the same builder in both parameter positions along with the class to
                // adapt; the other short branches follow this pattern with their own classes.
                return AppUtils.buildRequest(adapterFactory, adapterFactory, AvatarBackgroundList.class);
            case 1:
                Moshi.Builder adapterFactory3 = new Moshi.Builder();
                adapterFactory3.add(new KotlinJsonAdapterFactory());
                // Returns the Moshi itself, not an adapter, with reflective Kotlin support as its
                // only added factory.
                return adapterFactory3.build();
            case 2:
                Moshi.Builder adapterFactory4 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory4, adapterFactory4, AvatarParameters.class);
            case 3:
                // Unrelated to JSON: a boxed reading of the monotonic nanosecond clock, read
                // afresh each time invoke runs.
                return Long.valueOf(System.nanoTime());
            case 4:
                Moshi.Builder adapterFactory6 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory6, adapterFactory6, BrowsingWebSites.class);
            case 5:
                Moshi.Builder adapterFactory8 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory8, adapterFactory8, BrowsingWhitelist.class);
            case 6:
                Moshi.Builder adapterFactory10 = new Moshi.Builder();
                adapterFactory10.add(new StreamerRankAdapter());
                adapterFactory10.add(new CollabInvitationStatusAdapter());
                // Moshi consults added factories in the order given. The rank and
                // invitation-status adapters are therefore asked first, and the reflective factory
                // handles CollabUsers and the remaining types.
                adapterFactory10.add(new KotlinJsonAdapterFactory());
                // Calling build here gives each invoke its own Moshi instance and adapter.
                return adapterFactory10.build().adapter(CollabUsers.class);
            case 7:
                Moshi.Builder adapterFactory11 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory11, adapterFactory11, CollabErrorResponse.class);
            case 8:
                // Same builder setup and target class as id 6.
                Moshi.Builder adapterFactory13 = new Moshi.Builder();
                adapterFactory13.add(new StreamerRankAdapter());
                adapterFactory13.add(new CollabInvitationStatusAdapter());
                adapterFactory13.add(new KotlinJsonAdapterFactory());
                return adapterFactory13.build().adapter(CollabUsers.class);
            case 9:
                // Again the id 6 configuration, returning a CollabUsers adapter.
                Moshi.Builder adapterFactory14 = new Moshi.Builder();
                adapterFactory14.add(new StreamerRankAdapter());
                adapterFactory14.add(new CollabInvitationStatusAdapter());
                adapterFactory14.add(new KotlinJsonAdapterFactory());
                return adapterFactory14.build().adapter(CollabUsers.class);
            case 10:
                Moshi.Builder adapterFactory15 = new Moshi.Builder();
                // Same buildRequest call and class as id 7.
                return AppUtils.buildRequest(adapterFactory15, adapterFactory15, CollabErrorResponse.class);
            case 11:
                Moshi.Builder adapterFactory17 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory17, adapterFactory17, DirectMessageCreateOptions.class);
            case 12:
                Moshi.Builder adapterFactory19 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory19, adapterFactory19, ThanksMessageCreateOption.class);
            case 13:
                Moshi.Builder adapterFactory21 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory21, adapterFactory21, NewDirectMessageInfo.class);
            case 14:
                Moshi.Builder adapterFactory23 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory23, adapterFactory23, ThanksMessageSentUsers.class);
            case 15:
                Moshi.Builder adapterFactory25 = new Moshi.Builder();
                adapterFactory25.add(new SuperfanRankAdapter());
                adapterFactory25.add(new KotlinJsonAdapterFactory());
                // Only the superfan rank adapter precedes the reflective factory for
                // DirectMessageEnterInfo.
                return adapterFactory25.build().adapter(DirectMessageEnterInfo.class);
            case 16:
                Moshi.Builder adapterFactory26 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory26, adapterFactory26, DirectMessages.class);
            case 17:
                Moshi.Builder adapterFactory28 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory28, adapterFactory28, DirectMessageDetail.class);
            case 18:
                Moshi.Builder adapterFactory30 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory30, adapterFactory30, ExpandedUrl.class);
            case 19:
                Moshi.Builder adapterFactory32 = new Moshi.Builder();
                // VipRank supplies nested adapters for its Rank and Group types, and both are
                // added ahead of the reflective factory used for FootprintResponse.
                adapterFactory32.add(new VipRank.Rank.Companion.Adapter());
                adapterFactory32.add(new VipRank.Group.Companion.Adapter());
                adapterFactory32.add(new KotlinJsonAdapterFactory());
                // FootprintResponse gets its adapter directly, while FootprintUnread at id 20 goes
                // through buildRequest instead.
                return adapterFactory32.build().adapter(FootprintResponse.class);
            case 20:
                Moshi.Builder adapterFactory33 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory33, adapterFactory33, FootprintUnread.class);
            case 21:
                Moshi.Builder adapterFactory35 = new Moshi.Builder();
                // Ids 21 and 22 register the same six custom adapters in the same order and differ
                // only in the class whose adapter they return.
                adapterFactory35.add(new StreamerRankAdapter());
                adapterFactory35.add(new StreamerRankStarGroupAdapter());
                adapterFactory35.add(new SuperfanRankAdapter());
                adapterFactory35.add(new GroupchatAccessAdapter());
                adapterFactory35.add(new LiveKindAdapter());
                adapterFactory35.add(new LiveArchiveVisibilityAdapter());
                adapterFactory35.add(new KotlinJsonAdapterFactory());
                return adapterFactory35.build().adapter(GroupchatLivers.class);
            case 22:
                Moshi.Builder adapterFactory36 = new Moshi.Builder();
                adapterFactory36.add(new StreamerRankAdapter());
                adapterFactory36.add(new StreamerRankStarGroupAdapter());
                adapterFactory36.add(new SuperfanRankAdapter());
                adapterFactory36.add(new GroupchatAccessAdapter());
                adapterFactory36.add(new LiveKindAdapter());
                adapterFactory36.add(new LiveArchiveVisibilityAdapter());
                adapterFactory36.add(new KotlinJsonAdapterFactory());
                return adapterFactory36.build().adapter(GroupchatOwner.class);
            case 23:
                Moshi.Builder adapterFactory37 = new Moshi.Builder();
                // Ids 23 and 24 add only IntBoolJsonAdapter before the reflective factory.
                adapterFactory37.add(new IntBoolJsonAdapter());
                adapterFactory37.add(new KotlinJsonAdapterFactory());
                return adapterFactory37.build().adapter(GroupchatPollUnread.class);
            case 24:
                Moshi.Builder adapterFactory38 = new Moshi.Builder();
                adapterFactory38.add(new IntBoolJsonAdapter());
                adapterFactory38.add(new KotlinJsonAdapterFactory());
                return adapterFactory38.build().adapter(GroupchatInfo.class);
            case 25:
                Moshi.Builder adapterFactory39 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory39, adapterFactory39, GroupchatTopicsTemplate.class);
            case 26:
                // All comment kinds except UNKNOWN, kept as a compact read-only map
                Map kindMap = LiveArchiveCommentType.Companion.toMap();
                // The UNKNOWN key is read from the enum itself, so it matches whatever number
                // toMap uses for that kind.
                Integer unknownKind = LiveArchiveCommentType.UNKNOWN.getKind();
                // Works on a LinkedHashMap copy, so removing UNKNOWN leaves the map returned by
                // toMap untouched and keeps its entry order.
                LinkedHashMap kindMapCopy = new LinkedHashMap(kindMap);
                Map subtypes = kindMapCopy;
                subtypes.remove(unknownKind);
                int size = subtypes.size();
                // Two or more remaining kinds keep the LinkedHashMap copy, one remaining kind
                // becomes a singleton map, and none becomes the empty map. For example, if toMap
                // held UNKNOWN plus one other kind, a singleton map of that other kind is passed
                // on.
                if (size != 0) {
                    if (size == 1) {
                        // Exactly one entry exists at this point, so a single next() on the
                        // iterator reads it without running past the end.
                        Map.Entry entry = (Map.Entry) kindMapCopy.entrySet().iterator().next();
                        subtypes = Collections.singletonMap(entry.getKey(), entry.getValue());
                    }
                } else {
                    subtypes = MapsKt.emptyMap();
                }
                // Returns an adapter factory rather than an adapter. It receives
                // LiveArchiveComment, the field name "kind", the filtered map and a KindResolver.
                return new NumberPolymorphicJsonAdapterFactory(LiveArchiveComment.class, "kind", subtypes, new KindResolver(0));
            case 27:
                Moshi.Builder adapterFactory41 = new Moshi.Builder();
                // Id 27 adds a subset of the adapters used by ids 21 and 22, in a different order,
                // before the reflective factory.
                adapterFactory41.add(new LiveKindAdapter());
                adapterFactory41.add(new LiveArchiveVisibilityAdapter());
                adapterFactory41.add(new GroupchatAccessAdapter());
                adapterFactory41.add(new SuperfanRankAdapter());
                adapterFactory41.add(new KotlinJsonAdapterFactory());
                return adapterFactory41.build().adapter(LiveArchiveInfo.class);
            case 28:
                Moshi.Builder adapterFactory42 = new Moshi.Builder();
                adapterFactory42.add(new SuperfanRankAdapter());
                adapterFactory42.add(new KotlinJsonAdapterFactory());
                // Ids 15 and 28 use the same two-factory setup with different target classes.
                return adapterFactory42.build().adapter(LiveBattleContributors.class);
            default:
                Moshi.Builder adapterFactory43 = new Moshi.Builder();
                // Reached by every id outside 0 to 28.
                return AppUtils.buildRequest(adapterFactory43, adapterFactory43, LiveBattleErrorResponse.BattleUnavailable.class);
        }
    }

}
