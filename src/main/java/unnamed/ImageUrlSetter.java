/*
 * Runnable that, for every kind, calls setImageUrl on holder.image with the stored url when it
 * runs.
 */
package unnamed;

public final class ImageUrlSetter implements Runnable {
    public final int kind;
    public final String url;
    public final ImageHolder holder;

    public ImageUrlSetter(ImageHolder holder, String url, int i) {
        this.kind = i;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void run() {
        // All three branches make the same call, so kind does not change what happens.
        switch (this.kind) {
            case 0:
                this.holder.image.setImageUrl(this.url);
                break;
            case 1:
                this.holder.image.setImageUrl(this.url);
                break;
            default:
                this.holder.image.setImageUrl(this.url);
                break;
        }
    }
}
