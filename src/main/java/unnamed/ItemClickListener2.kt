package unnamed

/**
 * The recommend list's pick listener: the dialog that shows the list. A picked thumbnail
 * (ClickActionListener5 kind 19) sends its index to this fragment's activity and closes it.
 */
class ItemClickListener2(@JvmField val fragment: ImageViewerDialogFragment)
