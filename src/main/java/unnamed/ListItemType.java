/*
 * Four kinds of list entry: banner, thumbnail, paging error and progress.
 */
package unnamed;

public enum ListItemType {
    BANNER,
    THUMBNAIL,
    PAGING_ERROR,
    PROGRESS
}
