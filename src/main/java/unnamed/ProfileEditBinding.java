package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.R;
import tv.quasalia.widget.NetworkImageView;

/**
 * View binding of layout profile_edit (the content of ProfileEditView): the images, the name and
 * homepage inputs, the bio, the gender and birth year spinners and the rows that open them.
 */
public final class ProfileEditBinding implements ViewBinding {
    private final View root;
    public final View wallpaper;
    public final NetworkImageView wallpaperImage;
    public final View profile;
    public final NetworkImageView profileImage;
    public final EditText nameInput;
    public final View bio;
    public final TextView bioText;
    public final View gender;
    public final Spinner genderSpinner;
    public final View birth;
    public final Spinner birthSpinner;
    public final EditText homepageInput;
    public final View pinnedMovie;
    public final NetworkImageView pinnedMovieImage;
    public final TextView liveThumbnailLabel;
    public final NetworkImageView liveThumbnailImage;
    public final TextView liveThumbnailHint;
    public final Button done;

    private ProfileEditBinding(View root) {
        this.root = root;
        wallpaper = root.findViewById(R.id.wallpaper);
        wallpaperImage = root.findViewById(R.id.wallpaper_image);
        profile = root.findViewById(R.id.profile);
        profileImage = root.findViewById(R.id.profile_image);
        nameInput = root.findViewById(R.id.name_input);
        bio = root.findViewById(R.id.bio);
        bioText = root.findViewById(R.id.bio_text);
        gender = root.findViewById(R.id.gender);
        genderSpinner = root.findViewById(R.id.gender_spinner);
        birth = root.findViewById(R.id.birth);
        birthSpinner = root.findViewById(R.id.birth_spinner);
        homepageInput = root.findViewById(R.id.homepage_input);
        pinnedMovie = root.findViewById(R.id.pinned_movie);
        pinnedMovieImage = root.findViewById(R.id.pinned_movie_image);
        liveThumbnailLabel = root.findViewById(R.id.live_thumbnail_label);
        liveThumbnailImage = root.findViewById(R.id.live_thumbnail_image);
        liveThumbnailHint = root.findViewById(R.id.live_thumbnail_hint);
        done = root.findViewById(R.id.done);
    }

    public static ProfileEditBinding bind(View root) {
        return new ProfileEditBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
