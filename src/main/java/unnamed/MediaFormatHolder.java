/*
 * Wraps a media3 Format as an Atom whose getType returns a fixed constant.
 */
package unnamed;

public final class MediaFormatHolder implements Atom {
    public final androidx.media3.common.Format format;

    public MediaFormatHolder(androidx.media3.common.Format bVar) {
        this.format = bVar;
    }

    @Override // unnamed.Atom
    public final int getType() {
        return 1718776947;
    }
}
