package tv.quasalia.service

/**
 * Written from its callers (in no file of the tree): the movie maker's media albums. An [Album] is
 * one MediaStore bucket (MaterialImportActivity's album lists); a [CheckedItem] is an item of a
 * checkable grid (MaterialGridView, its CheckableGridAdapter), here a MediaStoreService.MediaObject.
 */
class Albums {
    class Album(val id: String, val name: String)

    interface CheckedItem
}
