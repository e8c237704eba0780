/*
 * Abstract binding that holds a Compose view and an image view, plus content and background
 * models; subclasses define how setContent and setState apply a new model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViewHolder extends DataBindingBase2 {
    public final ComposeView composeView;
    public final ImageView imageView;
    public static final int DEFAULT_VALUE = 0;
    public BackgroundModel state;
    public ContentModel content;

    public ComposeViewHolder(ViewScope viewScope, View view, ComposeView composeView, ImageView imageView) {
        super(2, view, viewScope);
        this.composeView = composeView;
        this.imageView = imageView;
    }

    public abstract void setContent(ContentModel contentModel);

    public abstract void setState(BackgroundModel backgroundModel);
}
