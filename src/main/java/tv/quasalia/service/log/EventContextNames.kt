package tv.quasalia.service.log

// Lower-case names that callers use for the EventContext constants (files of another package
// import them: `import tv.quasalia.service.log.push`).

val EventContext.Companion.none: EventContext get() = EventContext.None

val EventContext.Companion.live: EventContext get() = EventContext.Live

val EventContext.Companion.home: EventContext get() = EventContext.Home

val EventContext.Companion.push: EventContext get() = EventContext.Push

val EventContext.Companion.myPage: EventContext get() = EventContext.MyPage

val EventContext.Companion.userPage: EventContext get() = EventContext.UserPage
