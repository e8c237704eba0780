package tv.quasalia.service.log

/** Sent when the live schedule screen opens from a local schedule notification (LiveScheduleActivity). */
class OpenLiveScheduleNotificationLog : BaseLog("open_live_schedule_notification")
