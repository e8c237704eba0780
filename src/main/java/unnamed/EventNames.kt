package unnamed

/** The edited-movie event under the name its list and my-page subscribers use. */
typealias MovieUpdateEvent = tv.quasalia.service.event.MovieUpdatedEvent
