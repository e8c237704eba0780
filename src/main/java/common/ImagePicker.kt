package common

/**
 * The image picker's outcome for an ImagePickerHost: which image (the profile's header or icon)
 * and, once uploaded, its new address (path). The listener's methods do nothing unless a screen
 * overrides them.
 */
object ImagePicker {

    sealed class Target(val path: String?) {
        class Header(path: String?) : Target(path)
        class Icon(path: String?) : Target(path)
    }

    interface Listener {
        fun onError(info: Target) {}

        fun onSelected(info: Target) {}

        fun onCleared(info: Target) {}
    }
}
