/*
 * Wraps a context and an integer selector as a no-argument function. Each call of invoke picks one
 * branch by the selector: it returns a pixel size, inflates a view, or starts one of several
 * screens. Branches that start a screen return the value held in VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import tv.quasalia.android.CrossSearchActivity;
import tv.quasalia.android.LiveScheduleActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.groupchat.GroupchatTabActivity;
import tv.quasalia.service.log.ViewLiveScheduleLog;
import tv.quasalia.util.Display;
import tv.quasalia.widget.EventGenreListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLaunchAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 give sizes, 2 inflates a layout, 3 to 5 open specific
     * screens, and any other value opens the cross search screen.
     */
    public final int actionId;
    public final Context context;

    public ActivityLaunchAction(Context context, int actionId) {
        this.actionId = actionId;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        Unit unit = VoidResult.INSTANCE;
        Context context = this.context;
        switch (actionId) {
            case 0:
                EventGenreListView.Companion.getClass();
                // Returns 4 dp converted through Display.dpToPx for this context; case 1 does the
                // same with 8 dp.
                return Display.dpToPx(context, 4);
            case 1:
                EventGenreListView.Companion.getClass();
                return Display.dpToPx(context, 8);
            case 2:
                // With no parent and attachToRoot false, the caller gets the detached root view
                // and must add it to a hierarchy itself.
                return LayoutInflater.from(context).inflate(2131559012, null, false);
            case 3:
                IntentFactory intentFactory = WebActivity.intentFactory;
                NetworkHeaders networkHeaders = NetworkHeaders.INSTANCE;
                // Builds the web view intent through the factory's createIntent with a fixed page
                // and the extra integer 12, then starts it from the stored context.
                context.startActivity(IntentFactory.createIntent(intentFactory, context, "https://app.example/webview/ranking", 12));
                return unit;
            case 4:
                context.getClass();
                Intent intent = new Intent(context, GroupchatTabActivity.class);
                context.startActivity(intent);
                return unit;
            case 5:
                ViewLiveScheduleLog.Companion.setContextPendingHomeFromJava();
                LiveScheduleActivity.Companion.getClass();
                // Calling getClass throws NullPointerException on a null context before any intent
                // is built.
                context.getClass();
                Intent intent2 = new Intent(context, LiveScheduleActivity.class);
                // Marks this launch as not coming from a local notification.
                intent2.putExtra("open_from_local_notification", false);
                context.startActivity(intent2);
                return unit;
            // Every selector outside 0 to 5, including negative values, lands here.
            default:
                CrossSearchActivity.Companion.getClass();
                context.getClass();
                Intent intent3 = new Intent(context, CrossSearchActivity.class);
                context.startActivity(intent3);
                return unit;
        }
    }
}
