/*
 * Log with no fields of its own, named "view_home_official".
 */
package tv.quasalia.service.log

class ViewHomeOfficialLog : BaseLog("view_home_official")
