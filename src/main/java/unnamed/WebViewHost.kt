package unnamed

/**
 * A host of a QuasaliaWebView: the web view itself and the screens that show one. The web view's
 * listener is looked up through the host (ViewIdDelegate kind 13).
 */
interface WebViewHost
