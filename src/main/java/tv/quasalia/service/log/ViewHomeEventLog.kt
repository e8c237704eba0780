/*
 * Log with no fields of its own, named "view_home_event".
 */
package tv.quasalia.service.log

class ViewHomeEventLog : BaseLog("view_home_event")
