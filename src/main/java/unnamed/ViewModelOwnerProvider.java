/*
 * Lazily supplies one of two SettingActivity objects chosen by which: 0 yields the activity's
 * ViewModelStore, any other value its default ViewModel creation extras.
 */
package unnamed;

import tv.quasalia.android.SettingActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider<T> extends Lambda<T> implements Function0<T> {

    public final int which;

    public final SettingActivity activity;

    public ViewModelOwnerProvider(SettingActivity activity, int which) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.which = which;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        int which = this.which;
        SettingActivity settingActivity = this.activity;
        switch (which) {
            case 0:
                // The cast is unchecked, so the caller's T must match the branch chosen, or a
                // ClassCastException surfaces where the result is used.
                return (T) settingActivity.getViewModelStore();
            default:
                return (T) settingActivity.getDefaultViewModelCreationExtras();
        }
    }
}
