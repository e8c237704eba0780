package tv.quasalia.service.data.streamerrank

/**
 * A tier of streamer ranks (S holds S1, A holds A1 and A2, and so on) whose ranking the app
 * requests; [value] is the tier's path segment in the ranking URL.
 */
enum class StreamerRankGroup(val value: String) {
    S("s"),
    A("a"),
    B("b"),
    C("c"),
    D("d"),
    E("e")
}
