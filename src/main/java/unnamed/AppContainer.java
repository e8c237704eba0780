package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import tv.quasalia.App;

/**
 * Static access to the application instance (one of the names under which the code reaches
 * App.instance).
 */
public final class AppContainer {
    private AppContainer() {
    }

    /** A fully rounded shape (the login bonus day's highlight). */
    public static final androidx.compose.ui.graphics.Shape roundShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();

    /** A content box restarted through WebPagePreviewLambda's branch 0 (WebPagePreviewParts.containerContent). */
    public static void containerContent(androidx.compose.ui.Modifier modifier, ContentParams interactionSource, kotlin.jvm.functions.Function1 state,
            kotlin.jvm.functions.Function1 onAction, boolean enabled, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer composer, int changed) {
        WebPagePreviewParts.containerContent(modifier, interactionSource, state, onAction, enabled, content, composer, changed);
    }

    public static App getApp() {
        return App.instance;
    }

    public static App getInstance() {
        return App.instance;
    }

    /** The application as a Context (the account deletion's analytics reset). */
    public static android.content.Context appContext() {
        return App.instance;
    }

    /** A ViewModelProvider for an activity or fragment; a null factory means the owner's default factory. */
    public static ViewModelProvider viewModelProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        return factory == null ? new ViewModelProvider(owner) : new ViewModelProvider(owner, factory);
    }

    public static ViewModelProvider getProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        return viewModelProvider(owner, factory);
    }

    public static ViewModelProvider activityProviderOf(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        return viewModelProvider(owner, factory);
    }

    public static ViewModelProvider providerOf(ViewModelStoreOwner owner) {
        return viewModelProvider(owner, null);
    }

    public static ViewModelProvider provider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        return viewModelProvider(owner, factory);
    }
}
