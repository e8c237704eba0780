package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;

/**
 * The manager dialog's request (ManagerActionFragment's confirm, MovieEditClickListener kind 0; the
 * first commit's DispatchingLambda kind 0, which stays out): REGISTER assigns the user as a manager
 * of the host's lives, UNREGISTER_FROM_LIVE unassigns them, REVOKE unassigns the host from the user's
 * lives (the two ids swapped). The answer goes to the observer's callback.
 */
public final class ManagerActionRequest implements Function1<ApiClient2, Unit> {
    private final ManagerActionFragment fragment;
    private final DelayedLifecycleObserver observer;

    public ManagerActionRequest(ManagerActionFragment fragment, DelayedLifecycleObserver observer) {
        this.fragment = fragment;
        this.observer = observer;
    }

    @Override
    public Unit invoke(ApiClient2 client) {
        long hostId = fragment.getHostId();
        long userId = fragment.user.id;
        String path = fragment.getAction() == ManagerAction.REGISTER ? "/v5/live_manager/assign" : "/v5/live_manager/unassign";
        boolean revoke = fragment.getAction() == ManagerAction.REVOKE;
        HttpUrl.Builder builder = ApiClient2.newApiUrlBuilder(path);
        builder.addQueryParameter("liver_user_id", Long.toString(revoke ? userId : hostId));
        builder.addQueryParameter("manager_user_id", Long.toString(revoke ? hostId : userId));
        client.post(builder.build(), null, observer.updateRunnable);
        return Unit.INSTANCE;
    }
}
