package unnamed

/**
 * A fragment that hosts a web page (LiveWebFragment). No file calls a member through it; it only
 * marks the host.
 */
interface WebPageHost
