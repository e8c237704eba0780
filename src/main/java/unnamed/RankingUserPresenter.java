/*
 * Handles clicks on ranking-user rows for a followers host and keeps the row position it is bound
 * to. Both open actions go through host.activity and do nothing while it is null. The bind and
 * unbind callbacks are empty.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.android.UserActivity;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.reflect.KProperty;

public final class RankingUserPresenter implements RowAware, FollowerItemListener, ItemLifecycleListener {

    public final OneShotPropertyDelegate rowDelegate;
    public final FollowersHandlers host;
    /**
     * Holds one KProperty for "row", built once in the static block and passed to the delegate on
     * every get and set.
     */
    public static final KProperty[] PROPERTIES;

    static {
        final EventPropertyRef eventPropertyRef = new EventPropertyRef(RankingUserPresenter.class, "row", "getRow()I", 0);
        PROPERTIES = new KProperty[] { kotlin.jvm.internal.Reflection.mutableProperty1(eventPropertyRef) };
    }

    public RankingUserPresenter(final FollowersHandlers host) {
        super();
        this.host = host;
        // The row reads as -1 until setRow is called.
        this.rowDelegate = new OneShotPropertyDelegate<Integer>(-1);
    }

    @Override
    public final void onBind() {
    }

    @Override
    public final void openFollower(final RankingUser rankingUser) {
        rankingUser.getClass();
        final MyFollowersActivity activity = this.host.activity;
        if (activity != null) {
            activity.showManagerDialog(rankingUser);
        }
    }

    @Override
    public final void openUserProfile(final long userId) {
        final Context context = this.host.activity;
        if (context != null) {
            UserActivity.Companion.getClass();
            context.startActivity(UserProfileIntents.newIntent(context, userId));
        }
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final void setRow(final int row) {
        this.rowDelegate.setValue(this, RankingUserPresenter.PROPERTIES[0], row);
    }

    @Override
    public final int getRow() {
        // The delegate returns an Object, so the value is read as a Number and unboxed to int.
        return ((Number) this.rowDelegate.getValue(this, RankingUserPresenter.PROPERTIES[0])).intValue();
    }

}
