/*
 * Event log with no fields of its own, only the event name app_is_installed.
 */
package tv.quasalia.service.log

class AppIsInstalledLog : BaseLog("app_is_installed")
