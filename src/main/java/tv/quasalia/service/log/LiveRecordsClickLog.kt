/*
 * Logs a click on a live record; it carries no fields besides the event name.
 */
package tv.quasalia.service.log

class LiveRecordsClickLog : BaseLog("click_live_record")
