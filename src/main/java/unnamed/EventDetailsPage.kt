package unnamed

/**
 * The tab an event's detail screen opens on (EventDetailsActivity's "page" extra): the event URL
 * e/<id>/summary, e/<id>/live, or the user ranking otherwise.
 */
enum class EventDetailsPage {
    Summary,
    Live,
    UserRanking
}
