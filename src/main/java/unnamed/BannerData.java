/*
 * Immutable value holding a single url string; equality, hashing and the text form all come from
 * that url alone, so url must not be null.
 */
package unnamed;

public final class BannerData implements BannerContent {

    public final String url;

    public BannerData(String str) {
        this.url = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two banners are equal only when the other object is a BannerData whose url equals this
        // one.
        if (!(obj instanceof BannerData) || !this.url.equals(((BannerData) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return HashCombiner.concat("Banner(url=", this.url, ")");
    }
}
