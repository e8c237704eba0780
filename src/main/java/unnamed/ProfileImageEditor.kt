package unnamed

/**
 * The profile image edit flow's result types and listener: which image was edited (the icon, the
 * wallpaper or another image) with the paths the server gave it.
 */
object ProfileImageEditor {

    sealed class ProfileImageEditInfo

    /** Every step defaults to doing nothing; the hub reacts to the ones it needs. */
    interface ProfileImageEditListener {
        fun onEditFailed(info: ProfileImageEditInfo) {}

        fun onCropFinished(info: ProfileImageEditInfo) {}

        fun onImagePicked(info: ProfileImageEditInfo) {}

        /** ImageCropper's callbacks' names: an image set (uploaded) is onCropFinished, a removed one onImagePicked. */
        fun removeListener(info: ProfileImageEditInfo) = onCropFinished(info)

        fun onWallpaperLoaded(info: ProfileImageEditInfo) = onCropFinished(info)

        fun addListener(info: ProfileImageEditInfo) = onImagePicked(info)
    }
}

/** The name under which ProfileImageEditResult and the my-page tab read the edited image. */
typealias ProfileImageInfo = ProfileImageEditor.ProfileImageEditInfo

/** The edited images are ImageCropper's crop modes (ImageCropperNames.kt). */
typealias ProfileIconInfo = ProfileCropMode

typealias WallpaperInfo = WallpaperCropMode

typealias OtherImageInfo = ThumbnailCropMode
