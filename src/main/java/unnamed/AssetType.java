/*
 * Enumerates three asset kinds, each carrying a fixed integer code from 0 to 2.
 */
package unnamed;

public enum AssetType {

    NOT_LOADED(0),
    MOVIE(1),
    IMAGE(2);

    public final int code;

    AssetType(final int code) {
        this.code = code;
    }
}
