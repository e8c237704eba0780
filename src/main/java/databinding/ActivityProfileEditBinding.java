package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.R;
import tv.quasalia.widget.ProfileEditView;

/**
 * View binding of layout activity_profile_edit (ProfileEditActivity): its toolbar, the edit view
 * and the buttons that copy the profile's and the fanclub's URL.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;
    public final ProfileEditView profileEditView;
    public final Button copyUrlButton;
    public final Button fanclubButton;

    private ActivityProfileEditBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        profileEditView = root.findViewById(R.id.profile_edit_view);
        copyUrlButton = root.findViewById(R.id.copy_url_button);
        fanclubButton = root.findViewById(R.id.fanclub_button);
    }

    public static ActivityProfileEditBinding inflate(LayoutInflater inflater) {
        return new ActivityProfileEditBinding(inflater.inflate(R.layout.activity_profile_edit, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
