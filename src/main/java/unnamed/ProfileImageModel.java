package unnamed;

import android.view.View;

import androidx.databinding.BaseObservable;

/**
 * The model of an image cell (cell_concert_ticket_item, GenreListBinding variant 0, variable 203):
 * the image the cell shows and what a tap on the cell does.
 */
public class ProfileImageModel extends BaseObservable {
    public String imageUrl;
    public View.OnClickListener onClick;
}
