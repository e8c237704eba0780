/*
 * Starts session tracking for an AppInstance. After checking that none of its four arguments is
 * null and logging, it makes sure the app is initialized. It then registers
 * LifecycleCallbacks.INSTANCE on the Application and launches a SuspendTask2 coroutine in a scope
 * built from backgroundDispatcher. If the application context is not an Application, it logs an
 * error and does neither.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class SessionsInitializer {
    public final AppInstance firebaseApp;
    public final FirebaseSessionsInitializer sessionRepository;

    public SessionsInitializer(AppInstance firebaseApp2, FirebaseSessionsInitializer firebaseSessionsInitializer, wa2 backgroundDispatcher, ContextHolder3 contextHolder) {
        // Each getClass call throws NullPointerException for a null argument before any field is
        // set.
        firebaseApp2.getClass();
        firebaseSessionsInitializer.getClass();
        backgroundDispatcher.getClass();
        contextHolder.getClass();
        this.firebaseApp = firebaseApp2;
        this.sessionRepository = firebaseSessionsInitializer;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.");
        firebaseApp2.ensureInitialized();
        Context applicationContext = firebaseApp2.context.getApplicationContext();
        // Activity lifecycle callbacks can only be registered on an Application, so any other
        // context skips both the registration and the coroutine.
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(LifecycleCallbacks.INSTANCE);
            ViewUtils2.startCoroutineWithDefaults(CoroutineRunner.scopeOf(backgroundDispatcher), null, null, new SuspendTask2(this, backgroundDispatcher, contextHolder, null, 7), 3);
            return;
        }
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + applicationContext.getClass() + ".");
    }
}
