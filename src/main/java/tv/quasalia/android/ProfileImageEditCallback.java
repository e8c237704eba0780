/*
 * Forwards image-edit callbacks as ProfileImageEditResult values into the entrance view model's
 * profileImageEditResult.
 */
package tv.quasalia.android;

import tv.quasalia.service.data.ProfileImageEditResult;

import unnamed.EditedImage;
import unnamed.ImageEditListener;

public final class ProfileImageEditCallback implements ImageEditListener {
    public final EntranceActivity activity;

    public ProfileImageEditCallback(EntranceActivity entranceActivity) {
        this.activity = entranceActivity;
    }

    @Override
    public final void addListener(EditedImage editedImage) {
        // postValue delivers the value on the main thread, so this may be called from any thread.
        // addListener sends the flag as false.
        this.activity.getEntranceViewModel().profileImageEditResult.postValue(new ProfileImageEditResult(editedImage, false));
    }

    @Override
    public final void removeListener(EditedImage editedImage) {
        // Same as addListener, but with the flag set to true.
        this.activity.getEntranceViewModel().profileImageEditResult.postValue(new ProfileImageEditResult(editedImage, true));
    }
}
