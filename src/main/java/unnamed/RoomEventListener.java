package unnamed;

import java.util.List;

import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.LiveViewerInfo;

/**
 * A live room's events as RoomSocketListener hands them on (the same callbacks as
 * LiveRoomListener, which extends it: the notifier's listener is one object under both names).
 */
public interface RoomEventListener {
    void onConnect();

    void onFinish();

    void onGiftBoxLevelUpdate(List<Integer> levels);

    void onReceiveComment(LiveComment liveComment);

    void onReceiveL1Gift(L1Gift l1Gift);

    void onRemoveComment(String commentId);

    void onRemoveCommentsByUser(long userId);

    void onUpdateItemSets(int current, int total);

    void onUpdateRoomInfo(LiveRoomInfo liveRoomInfo);

    void onUpdateViewerList(LiveViewerInfo liveViewerInfo);
}
