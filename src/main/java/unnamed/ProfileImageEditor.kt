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
    }
}

/** The name under which ProfileImageEditResult and the my-page tab read the edited image. */
typealias ProfileImageInfo = ProfileImageEditor.ProfileImageEditInfo

class ProfileIconInfo(val imagePath: String?, val normalImagePath: String?) : ProfileImageEditor.ProfileImageEditInfo()

class WallpaperInfo(val imagePath: String?) : ProfileImageEditor.ProfileImageEditInfo()

class OtherImageInfo : ProfileImageEditor.ProfileImageEditInfo()
