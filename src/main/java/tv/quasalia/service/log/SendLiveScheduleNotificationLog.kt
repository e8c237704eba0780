/*
 * Log with no fields of its own, named "send_liveschedule_notification".
 */
package tv.quasalia.service.log

class SendLiveScheduleNotificationLog : BaseLog("send_liveschedule_notification")
