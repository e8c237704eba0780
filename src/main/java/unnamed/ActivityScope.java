package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.tencent.xmagic.XmagicApi;

/**
 * What a record screen runs on its UI thread once the beauty setup (licence, resources, helper)
 * has finished: the effect engine resumes, unless the screen is already finishing. Its body is in
 * no file (GUESS: onStop pauses the engine and nothing else resumes it).
 */
public final class ActivityScope implements Runnable {
    public static final int DEFAULT_FLAGS = 0;

    public final FragmentActivity activity;
    /** True once the engine has been resumed. */
    public boolean resumed;
    /** The screen's beauty helper, set by the setup before this runs. */
    public BeautyPanelState helper;

    public ActivityScope(FragmentActivity activity, boolean resumed) {
        this.activity = activity;
        this.resumed = resumed;
    }

    @Override
    public void run() {
        XmagicApi api = helper == null ? null : helper.xmagicApi;
        if (api == null || activity.isFinishing()) {
            return;
        }
        api.onResume();
        resumed = true;
    }
}
