package unnamed

/** An EventBus subscriber method, as LiveScheduleActivity names the annotation. */
typealias EventSubscriber = org.greenrobot.eventbus.Subscribe
