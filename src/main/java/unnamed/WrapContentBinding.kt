package unnamed

/** WrapContentDialogFragment's binding: the binding of its layout, dialog_mirroring_overlay_permission. */
typealias WrapContentBinding = MirroringOverlayPermissionBinding
