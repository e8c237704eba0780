/*
 * Callback contract for a live room: connect and finish, incoming comments and L1 gifts, removal
 * of one comment by id or all of a user's comments, gift box levels, item set progress, and
 * updates to room info and the viewer list.
 */
package unnamed;

import java.util.List;

import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.LiveViewerInfo;

public interface LiveRoomListener extends RoomEventListener {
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
