/*
 * Adds and removes listeners for picture-in-picture mode changes.
 */
package unnamed;

public interface rd9 {
    void addOnPictureInPictureModeChangedListener(d72 listener);

    void removeOnPictureInPictureModeChangedListener(d72 listener);
}
