package unnamed;

import androidx.databinding.BaseObservable;

import java.util.Date;

/**
 * A dated card (CardItemBinding layout 0, cell_live_views): image, title and date; the card's click
 * goes to the item. Its producers are in no file of the build yet, so each brings its own click.
 */
public abstract class DatedCardItem extends BaseObservable implements ClickHandler {
    public Date date;
    public String imageUrl;
    public String title;
}
