package unnamed;

import androidx.databinding.BaseObservable;

/**
 * A series card (CardItemBinding layouts 1 and 2, cell_official_series_item/top): image, title and
 * a badge; the card's click goes to the item. Its producers are in no file of the build yet, so
 * each brings its own click.
 */
public abstract class CardItem extends BaseObservable implements ClickHandler {
    public String imageUrl;
    public String title;
    public boolean badgeVisible;
}
