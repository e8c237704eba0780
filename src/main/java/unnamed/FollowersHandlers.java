/*
 * Fills the inherited handlers list with three handler objects, each constructed with this
 * instance, in a fixed order; activity is not set here.
 */
package unnamed;

import tv.quasalia.android.MyFollowersActivity;

public final class FollowersHandlers extends BaseHandlers {
    public MyFollowersActivity activity;

    public FollowersHandlers() {
        Object[] handlerArray = new Object[3];
        RankingUserListener2 listener = new RankingUserListener2(this);
        handlerArray[0] = new RankingUserSink(this);
        handlerArray[1] = listener;
        handlerArray[2] = new RankingUserPresenter(this);
        this.handlers = ListFactory.listOf(handlerArray);
    }
}
