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

/**
 * Each id builds a new builder and one adapter or factory. Nothing is shared between calls. Ids
 * above 28 fall through to the default case, so an unexpected id does not throw here.
 */
public final class MoshiAdapterSupplier implements Function0 {
    public final int id;

    public MoshiAdapterSupplier(int i) {
        this.id = i;
    }

    @Override
    // unnamed.lx4
    public final Object invoke() {
        switch (this.id) {
            case 0:
                AdapterFactory adapterFactory = new AdapterFactory(1);
                // Cases that need no custom adapters pass the same builder as both arguments.
                return AppUtils.createAdapter(adapterFactory, adapterFactory, AvatarBackgroundList.class);
            case 1:
                AdapterFactory adapterFactory3 = new AdapterFactory(1);
                // Unlike the other cases, this one returns the built MoshiAdapterFactory itself,
                // not an adapter for one class.
                adapterFactory3.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory3);
            case 2:
                AdapterFactory adapterFactory4 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory4, adapterFactory4, AvatarParameters.class);
            case 3:
                // This case is not an adapter. It returns a boxed System.nanoTime reading, which
                // is only meaningful as a difference between two readings.
                return Long.valueOf(System.nanoTime());
            case 4:
                AdapterFactory adapterFactory6 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory6, adapterFactory6, BrowsingWebSites.class);
            case 5:
                AdapterFactory adapterFactory8 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory8, adapterFactory8, BrowsingWhitelist.class);
            case 6:
                AdapterFactory adapterFactory10 = new AdapterFactory(1);
                // The type-specific adapters are registered before the general AdapterFactory2(3).
                // Keep new adapters ahead of that factory as well.
                adapterFactory10.addAdapter(new StreamerRankAdapter());
                adapterFactory10.addAdapter(new CollabInvitationStatusAdapter());
                adapterFactory10.addFactory(new AdapterFactory2(3));
                // Cases 6, 8 and 9 build identical CollabUsers adapters, and cases 7 and 10 build
                // identical CollabErrorResponse adapters. A change to one case must be copied to
                // its twins.
                return new MoshiAdapterFactory(adapterFactory10).adapter(CollabUsers.class);
            case 7:
                AdapterFactory adapterFactory11 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory11, adapterFactory11, CollabErrorResponse.class);
            case 8:
                AdapterFactory adapterFactory13 = new AdapterFactory(1);
                adapterFactory13.addAdapter(new StreamerRankAdapter());
                adapterFactory13.addAdapter(new CollabInvitationStatusAdapter());
                adapterFactory13.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory13).adapter(CollabUsers.class);
            case 9:
                AdapterFactory adapterFactory14 = new AdapterFactory(1);
                adapterFactory14.addAdapter(new StreamerRankAdapter());
                adapterFactory14.addAdapter(new CollabInvitationStatusAdapter());
                adapterFactory14.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory14).adapter(CollabUsers.class);
            case 10:
                AdapterFactory adapterFactory15 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory15, adapterFactory15, CollabErrorResponse.class);
            case 11:
                AdapterFactory adapterFactory17 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory17, adapterFactory17, DirectMessageCreateOptions.class);
            case 12:
                AdapterFactory adapterFactory19 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory19, adapterFactory19, ThanksMessageCreateOption.class);
            case 13:
                AdapterFactory adapterFactory21 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory21, adapterFactory21, NewDirectMessageInfo.class);
            case 14:
                AdapterFactory adapterFactory23 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory23, adapterFactory23, ThanksMessageSentUsers.class);
            case 15:
                AdapterFactory adapterFactory25 = new AdapterFactory(1);
                adapterFactory25.addAdapter(new SuperfanRankAdapter());
                adapterFactory25.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory25).adapter(DirectMessageEnterInfo.class);
            case 16:
                AdapterFactory adapterFactory26 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory26, adapterFactory26, DirectMessages.class);
            case 17:
                AdapterFactory adapterFactory28 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory28, adapterFactory28, DirectMessageDetail.class);
            case 18:
                AdapterFactory adapterFactory30 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory30, adapterFactory30, ExpandedUrl.class);
            case 19:
                AdapterFactory adapterFactory32 = new AdapterFactory(1);
                // FootprintResponse needs both VipRank adapters, one for the rank and one for the
                // group.
                adapterFactory32.addAdapter(new VipRank.Rank.Companion.Adapter());
                adapterFactory32.addAdapter(new VipRank.Group.Companion.Adapter());
                adapterFactory32.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory32).adapter(FootprintResponse.class);
            case 20:
                AdapterFactory adapterFactory33 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory33, adapterFactory33, FootprintUnread.class);
            case 21:
                AdapterFactory adapterFactory35 = new AdapterFactory(1);
                // Cases 21 and 22 register the same six adapters for GroupchatLivers and
                // GroupchatOwner. Keep the two lists in step.
                adapterFactory35.addAdapter(new StreamerRankAdapter());
                adapterFactory35.addAdapter(new StreamerRankStarGroupAdapter());
                adapterFactory35.addAdapter(new SuperfanRankAdapter());
                adapterFactory35.addAdapter(new GroupchatAccessAdapter());
                adapterFactory35.addAdapter(new LiveKindAdapter());
                adapterFactory35.addAdapter(new LiveArchiveVisibilityAdapter());
                adapterFactory35.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory35).adapter(GroupchatLivers.class);
            case 22:
                AdapterFactory adapterFactory36 = new AdapterFactory(1);
                adapterFactory36.addAdapter(new StreamerRankAdapter());
                adapterFactory36.addAdapter(new StreamerRankStarGroupAdapter());
                adapterFactory36.addAdapter(new SuperfanRankAdapter());
                adapterFactory36.addAdapter(new GroupchatAccessAdapter());
                adapterFactory36.addAdapter(new LiveKindAdapter());
                adapterFactory36.addAdapter(new LiveArchiveVisibilityAdapter());
                adapterFactory36.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory36).adapter(GroupchatOwner.class);
            case 23:
                AdapterFactory adapterFactory37 = new AdapterFactory(1);
                // Cases 23 and 24 add only IntBoolJsonAdapter.
                adapterFactory37.addAdapter(new IntBoolJsonAdapter());
                adapterFactory37.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory37).adapter(GroupchatPollUnread.class);
            case 24:
                AdapterFactory adapterFactory38 = new AdapterFactory(1);
                adapterFactory38.addAdapter(new IntBoolJsonAdapter());
                adapterFactory38.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory38).adapter(GroupchatInfo.class);
            case 25:
                AdapterFactory adapterFactory39 = new AdapterFactory(1);
                return AppUtils.createAdapter(adapterFactory39, adapterFactory39, GroupchatTopicsTemplate.class);
            case 26:
                // All comment kinds except UNKNOWN, kept as a compact read-only map
                Map kindMap = LiveArchiveCommentType.Companion.toMap();
                Integer unknownKind = LiveArchiveCommentType.UNKNOWN.getKind();
                // The removal below works on this copy, so the map returned by toMap() is left
                // unchanged.
                LinkedHashMap kindMapCopy = new LinkedHashMap(kindMap);
                Map subtypes = kindMapCopy;
                subtypes.remove(unknownKind);
                int size = subtypes.size();
                // After removal, zero entries become the shared empty map and one entry becomes a
                // singletonMap. Two or more keep the LinkedHashMap copy in toMap() order. For
                // example, 3 kinds including UNKNOWN leave 2, so the copy is used.
                if (size != 0) {
                    if (size == 1) {
                        Map.Entry entry = (Map.Entry) kindMapCopy.entrySet().iterator().next();
                        subtypes = Collections.singletonMap(entry.getKey(), entry.getValue());
                    }
                } else {
                    subtypes = MapsKt.emptyMap();
                }
                // The subtype is chosen from the numeric JSON property named "kind", looked up in
                // the subtype map.
                return new NumberPolymorphicJsonAdapterFactory(LiveArchiveComment.class, "kind", subtypes, new KindResolver(0));
            case 27:
                AdapterFactory adapterFactory41 = new AdapterFactory(1);
                adapterFactory41.addAdapter(new LiveKindAdapter());
                adapterFactory41.addAdapter(new LiveArchiveVisibilityAdapter());
                adapterFactory41.addAdapter(new GroupchatAccessAdapter());
                adapterFactory41.addAdapter(new SuperfanRankAdapter());
                adapterFactory41.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory41).adapter(LiveArchiveInfo.class);
            case 28:
                AdapterFactory adapterFactory42 = new AdapterFactory(1);
                adapterFactory42.addAdapter(new SuperfanRankAdapter());
                adapterFactory42.addFactory(new AdapterFactory2(3));
                return new MoshiAdapterFactory(adapterFactory42).adapter(LiveBattleContributors.class);
            default:
                AdapterFactory adapterFactory43 = new AdapterFactory(1);
                // Any id not listed above builds the BattleUnavailable adapter.
                return AppUtils.createAdapter(adapterFactory43, adapterFactory43, LiveBattleErrorResponse.BattleUnavailable.class);
        }
    }

}
