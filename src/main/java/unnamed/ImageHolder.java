package unnamed;

import android.view.View;

import tv.quasalia.widget.NetworkImageView;

/** A cell binding with one image that ImageUrlSetter fills (posted to the image's queue). */
public abstract class ImageHolder extends DataBindingBase2 {
    public final NetworkImageView image;

    protected ImageHolder(View root, NetworkImageView image) {
        super(0, root, null);
        this.image = image;
    }
}
