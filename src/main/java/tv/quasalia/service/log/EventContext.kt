/*
 * Names the screen or entry point an event came from. Each value wraps one key string, and the
 * companion holds the fixed contexts plus lower-case aliases for some of them. It also holds
 * JVM-named members through which Java reads or builds a context as its bare key.
 */
package tv.quasalia.service.log

@JvmInline
value class EventContext(private val key: String) {

    companion object {

        val None = EventContext("none")

        val HomeLive = EventContext("home_live")

        val HomeLiveHistory = EventContext("home_live_history")

        val HomeEvent = EventContext("home_event")

        val HomeFollow = EventContext("home_follow")

        val HomeFollowHistory = EventContext("home_follow_history")

        val UserPage = EventContext("userpage")

        val MyPage = EventContext("mypage")

        val EventLive = EventContext("event_live")

        val Url = EventContext("url")

        val Push = EventContext("push")

        val EventsResult = EventContext("events_result")

        val Notification = EventContext("notification")

        val Live = EventContext("live")

        val LiveviewLive = EventContext("liveview_live")

        val BroadCast = EventContext("broadcast")

        val Home = EventContext("home")

        // The same contexts under the lower-case names the log classes and screens use.
        @get:JvmName("none") val none get() = None

        @get:JvmName("live") val live get() = Live

        @get:JvmName("home") val home get() = Home

        @get:JvmName("userPage") val userPage get() = UserPage

        @get:JvmName("myPage") val myPage get() = MyPage

        @get:JvmName("push") val push get() = Push

        // The Java forms (Java passes an EventContext as its key): the home live contexts and the constructor.
        @get:JvmName("getHomeLive_IZJiUzw") val homeLiveKey: String get() = HomeLive.key

        @get:JvmName("getHomeLiveHistory_IZJiUzw") val homeLiveHistoryKey: String get() = HomeLiveHistory.key

        /**
         * keyOf returns its argument unchanged, so a context built from Java is only its string,
         * and any string is accepted, even one outside the listed keys.
         */
        @JvmStatic @JvmName("constructor_impl") fun keyOf(key: String): String = key
    }
}
