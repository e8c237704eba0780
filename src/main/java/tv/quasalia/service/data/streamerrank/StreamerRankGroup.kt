package tv.quasalia.service.data.streamerrank

/**
 * The letter groups of the streamer ranks (S1, A1/A2 ... E1/E2) that the ranking switches filter by.
 */
enum class StreamerRankGroup {
    S,
    A,
    B,
    C,
    D,
    E
}
