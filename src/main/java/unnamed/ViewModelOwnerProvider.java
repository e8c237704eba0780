package unnamed;

import tv.quasalia.android.SettingActivity;
import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerProvider extends ni6 implements Function0 {

    public final int which;

    public final SettingActivity activity;

    public ViewModelOwnerProvider(SettingActivity activity, int which) {
        super(0);
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        SettingActivity settingActivity = this.activity;
        // 0 returns the activity's ViewModelStore. Any other value returns its default creation
        // extras.
        switch (which) {
            case 0:
                return settingActivity.getViewModelStore();
            default:
                return settingActivity.getDefaultViewModelCreationExtras();
        }
    }
}
