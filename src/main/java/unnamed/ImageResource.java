/*
 * Immutable description of an image, with value equality and hashing over its URL, optional
 * permanent id, derived permanent flag, width and height.
 */
package unnamed;

import java.util.Objects;

public final class ImageResource {
    public final String url;
    public final int width;
    public final int height;
    public final String permanentId;
    public final boolean isPermanent;

    public ImageResource(String url, String permanentId, int width, int height) {
        this.url = url;
        this.permanentId = permanentId;
        // Derived here, so isPermanent is true exactly when permanentId is non-null.
        this.isPermanent = permanentId != null;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof ImageResource)) {
            return false;
        }
        ImageResource imageResource = (ImageResource) other;
        // url is dereferenced directly, so a null url on this side throws NullPointerException;
        // permanentId may be null on either side.
        return this.url.equals(imageResource.url) && Objects.equals(this.permanentId, imageResource.permanentId) && this.isPermanent == imageResource.isPermanent && this.width == imageResource.width && this.height == imageResource.height;
    }

    @Override
    public final int hashCode() {
        int hash = DataClassHelpers.hashWithString(31, 31, this.url);
        String str = this.permanentId;
        // A null permanentId adds 0; each later field is folded in by multiplying the running hash
        // by 31 and adding it.
        return ((((((hash + (str == null ? 0 : str.hashCode())) * 31) + (this.isPermanent ? 1 : 0)) * 31) + this.width) * 31) + this.height;
    }

    @Override
    public final String toString() {
        // permanentId itself is left out of the text; only the derived flag appears.
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Resource{, url='").append(this.url).append("', isPermanent=").append(this.isPermanent)
                .append(", width=").append(this.width).append(", height="), this.height, '}');
    }
}
