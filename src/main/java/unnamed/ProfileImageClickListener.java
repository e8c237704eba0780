package unnamed;

import android.view.View;

/** The click listener GenreListBinding variant 0 puts on its cell: a tap hands on to the bound model's click. */
public final class ProfileImageClickListener implements View.OnClickListener {
    public ProfileImageModel model;

    @Override
    public void onClick(View view) {
        model.onClick.onClick(view);
    }
}
