package common

import unnamed.ProfileCropMode
import unnamed.ProfileImageEditor
import unnamed.WallpaperCropMode

/**
 * The profile edit screen's names for ImageCropper's outcome: which image (the profile's header,
 * the wallpaper, or its icon) and, once uploaded, its new address (path). The listener is
 * ImageCropper's listener seen through these names: an upload is onSelected, a removal onCleared,
 * a failure onError (the live thumbnail is not on this screen and is not passed on). Its methods do
 * nothing unless a screen overrides them.
 */
object ImagePicker {

    sealed class Target(val path: String?) {
        class Header(path: String?) : Target(path)
        class Icon(path: String?) : Target(path)

        companion object {
            fun of(info: ProfileImageEditor.ProfileImageEditInfo): Target? = when (info) {
                is WallpaperCropMode -> Header(info.imageUrl)
                is ProfileCropMode -> Icon(info.profileImageUrl)
                else -> null
            }
        }
    }

    interface Listener : ProfileImageEditor.ProfileImageEditListener {
        fun onError(info: Target) {}

        fun onSelected(info: Target) {}

        fun onCleared(info: Target) {}

        override fun onEditFailed(info: ProfileImageEditor.ProfileImageEditInfo) {
            Target.of(info)?.let { onError(it) }
        }

        override fun onCropFinished(info: ProfileImageEditor.ProfileImageEditInfo) {
            Target.of(info)?.let { onSelected(it) }
        }

        override fun onImagePicked(info: ProfileImageEditor.ProfileImageEditInfo) {
            Target.of(info)?.let { onCleared(it) }
        }
    }
}
