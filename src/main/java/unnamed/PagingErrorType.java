/*
 * Two error kinds, FIRST_ERROR and PAGING_ERROR, with no extra state.
 */
package unnamed;

public enum PagingErrorType {
    FIRST_ERROR, PAGING_ERROR;
}
