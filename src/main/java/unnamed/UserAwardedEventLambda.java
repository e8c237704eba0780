/*
 * Zero-argument callbacks for the awarded-event result screen, chosen by kind. Kind 0 builds the
 * view-model factory, 1 reloads the view model, 2 closes the activity, and any other kind opens
 * the event result screen for the same event. Ids come from the activity's intent extras and
 * default to -1 when absent.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import android.content.Intent;

import tv.quasalia.App;
import tv.quasalia.android.EventResultActivity;
import tv.quasalia.android.userpage.UserAwardedEventResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserAwardedEventLambda
   implements Function0 {
    public final UserAwardedEventResultActivity activity;
    public final int kind;

    public UserAwardedEventLambda(UserAwardedEventResultActivity userAwardedEventResultActivity, int kind) {
        this.kind = kind;
        this.activity = userAwardedEventResultActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        UserAwardedEventResultActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultCode = UserAwardedEventResultActivity.$stable;
                // Both ids default to -1. They are captured into the LoadObserver initializer, so
                // the view model is created with the values present when this runs.
                long userId = activity.getIntent().getLongExtra("user_id", -1L);
                long eventId = activity.getIntent().getLongExtra("event_id", -1L);
                Object jsonMediaType = ApiClient2.jsonMediaType;
                App app = App.instance;
                App currentApp = AppContainer.getApp();
                ApiClient2 apiClient = new ApiClient2(currentApp);
                SuspendingAdapter suspendingAdapter = new SuspendingAdapter(apiClient, 15);
                InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                LoadObserver loadObserver = new LoadObserver(2, userId, eventId, suspendingAdapter);
                // The initializer is registered under UserAwardedEventResultViewModel's Kotlin
                // class, so the built factory supplies instances for that class.
                registry.addInitializer(ReflectionSupport.factory.getOrCreateKotlinClass(UserAwardedEventResultViewModel.class), loadObserver);
                return registry.build();
            }
            case 1: {
                int defaultCode = UserAwardedEventResultActivity.$stable;
                ((UserAwardedEventResultViewModel) activity.getViewModel().getValue()).reload(true);
                return unit;
            }
            case 2: {
                int defaultCode = UserAwardedEventResultActivity.$stable;
                activity.finish();
                return unit;
            }
            default: {
                int defaultCode = UserAwardedEventResultActivity.$stable;
                long eventId = activity.getIntent().getLongExtra("event_id", -1L);
                // Logs the id before launching. The new intent carries only event_id, so the
                // result screen receives no user id.
                String message = ContextStringJoiner.join(eventId, "eventId = ");
                Object[] args = new Object[0];
                AppLogger.TREE.log(message, args);
                Intent intent = new Intent(activity, EventResultActivity.class);
                intent.putExtra("event_id", eventId);
                activity.startActivity(intent);
                return unit;
            }
        }
    }
}
