package unnamed;

/**
 * Where a paged list stands after its last page request: more pages to load (the list ends in a
 * loading row that asks for the next), the request failed (a retry footer), every page loaded, or
 * the first page still loading. The game title list (GameTitleAdapter) picks its trailing row by
 * this order.
 */
public enum PagingState {
    HAS_NEXT,
    ERROR,
    LIMIT_CONTENT,
    LOADING
}
