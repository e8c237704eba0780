/*
 * Row kinds for a paged list: item, footer, paging error and progress.
 */
package unnamed;

public enum PagingItemType {
    ITEM,
    FOOTER,
    PAGING_ERROR,
    PROGRESS;
}
