package unnamed;

import android.content.Intent;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.util.ViewUtilsKt;

public final class ActivityRoutingListener implements UrlRoutingManager.Listener {

    public final LiveActivitySub activity;

    public ActivityRoutingListener(LiveActivitySub activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        ViewUtilsKt.showErrorToast(activity, R.string.common_invalid_url_toast);
        ErrorReporter.report(exception, null);
    }

    @Override
    public final void onSuccess(androidx.fragment.app.FragmentActivity activity, Class cls, Intent intent) {
        activity.getClass();
        cls.getClass();
        intent.getClass();
        activity.startActivity(intent);
    }

}
