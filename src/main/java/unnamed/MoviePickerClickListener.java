/*
 * Handles two click actions for a BgmPickerFragment, chosen by kind: 0 requests audio storage
 * permissions and passes a follow-up action to the permission callback, and any other value opens
 * the liked-movie picker and logs the choice. Both do nothing when the fragment has no context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import tv.quasalia.android.LikedMoviePickerActivity;
import tv.quasalia.service.log.MoviePublishLog;
import androidx.activity.result.ActivityResultLauncher;

public final class MoviePickerClickListener implements View.OnClickListener {
    /**
     * 0 selects the permission path; every other value selects the liked-movie picker.
     */
    public final int kind;
    public final BgmPickerFragment host;

    public MoviePickerClickListener(BgmPickerFragment fragment, int i) {
        this.kind = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BgmPickerFragment fragment = this.host;
                Context context = fragment.getContext();
                if (context != null) {
                    ActionRunner2 action = new ActionRunner2(fragment, context, 0);
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    // Only a BaseActivity host can request the permissions here; any other
                    // activity, or none, makes the click do nothing.
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (baseActivity != null) {
                        // Android 13 (SDK 33) and later ask for READ_MEDIA_AUDIO; older levels,
                        // such as SDK 32, ask for both external storage permissions instead.
                        String[] strArr = Build.VERSION.SDK_INT < 33 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_MEDIA_AUDIO"};
                        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                        // The callback receives the action, the requested permissions, the
                        // activity and the fragment, so what follows the grant is decided there.
                        PermissionHelper.requestPermissions(baseActivity, strArr, new AttemptCallback(10, action, strArr, baseActivity, fragment));
                        return;
                    }
                    return;
                }
                return;
            default:
                BgmPickerFragment pickerFragment = this.host;
                Context pickerContext = pickerFragment.getContext();
                if (pickerContext != null) {
                    ActivityResultLauncher launcher = pickerFragment.likedMovieLauncher;
                    // The log entry is written right after the launch, before any movie is picked
                    // or the picker is cancelled.
                    launcher.launch(new Intent(pickerContext, (Class<?>) LikedMoviePickerActivity.class));
                    MoviePublishLog.Companion.tryUpdate(MoviePublishLog.Kind.BGM, MoviePublishLog.Material.Like);
                    return;
                }
                return;
        }
    }
}
