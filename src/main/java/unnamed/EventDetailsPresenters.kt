package unnamed

/*
 * Three row kinds of an event's details list (EventDetailsItems' delegates 1, 2 and 4) that no file
 * of the tree holds: only their construction is called. The rows they present (the static item, the
 * event's info, its link) come with the event's summary page, which is not in the tree.
 */

/** EventDetailsItems' delegate 1: a row with no state of its own. */
class StaticItemPresenter

/** EventDetailsItems' delegate 2: the event's info row. */
class EventInfoPresenter(val owner: EventDetailsItems)

/** EventDetailsItems' delegate 4: the event's link row. */
class EventLinkPresenter(val owner: EventDetailsItems)
