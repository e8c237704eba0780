package tv.quasalia.service.log

/**
 * Marker interface
 */
interface ActionParam
