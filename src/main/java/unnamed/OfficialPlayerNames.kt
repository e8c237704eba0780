package unnamed

// The official player's names that stand under other forms in the tree.

/** `ApiClient(ctx).execute(path, callback)`: a GET of the API path (ApiClient2.execute takes the built URL). */
fun ApiClient2.execute(path: String, callback: ResultCallback6<*>) = execute(ApiClient2.buildApiUrl(path), callback)
