package unnamed;

import android.view.View;
import androidx.fragment.app.Fragment;

/**
 * The fragment ClickActionListener3 belongs to: a terms checkbox and a profile image source pick
 * (DialogClickListener kind 11). No file of the tree holds its layout, its view model's type or what
 * a picked source does, so those stay open: the view model is held as it is read (a field checked
 * for null) and the pick is an abstract member.
 */
public abstract class SettingsFragment extends Fragment {
    public Object viewModel;

    /** The view of this fragment's layout with the given id (null before the view exists). */
    public View findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /** The image source picked in the list dialog that ClickActionListener3 shows. */
    public abstract void onImageSourcePicked(ImageSource source);
}
