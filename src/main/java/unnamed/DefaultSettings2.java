/*
 * Exposes the shared default ImageLoadHelper instance as an interface constant.
 */
package unnamed;

public interface DefaultSettings2 {
    public static final ImageLoadHelper defaults = ImageLoadHelper.defaultInstance;
}
