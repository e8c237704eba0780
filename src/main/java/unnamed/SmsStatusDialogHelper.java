package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged static helpers under a shrunk holder's name. Only the members the app's own files
 * call are here; the Kotlin compiler's lookup tracker copy (ScopedDescriptorScope.recordLookup)
 * is another job.
 */
public final class SmsStatusDialogHelper {
    private SmsStatusDialogHelper() {
    }

    /** androidx's OnBackPressedDispatcher.addCallback(owner, enabled = true, onBackPressed). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static OnBackPressedCallback addBackCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1 onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, (Function1<OnBackPressedCallback, Unit>) onBackPressed);
    }
}
