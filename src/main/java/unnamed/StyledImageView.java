/*
 * Image view that only keeps a model object and an image theme given at construction, and adds no
 * behaviour.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public final class StyledImageView extends AppCompatImageView {
    public final CampaignParser model;
    public final ImageTheme theme;

    public StyledImageView(Context context, CampaignParser campaignParser, ImageTheme imageTheme) {
        // Passes null attributes to the AppCompat superclass.
        super(context, null);
        this.model = campaignParser;
        this.theme = imageTheme;
    }
}
