package tv.quasalia.android

import unnamed.ScoringEventsViewModel

/*
 * ParticipatedEventsActivity reads its view model (ParticipatedEventsViewModel = ScoringEventsViewModel)
 * under another version's names: these map them to the tree's state (GUESS where the names differ in
 * meaning; see unnamed/ParticipatedEventsParts.kt for what each observer does with it).
 */

/** The list's section: the controller whose adapter the list shows. */
val ScoringEventsViewModel.section get() = controller

val ScoringEventsViewModel.isLoaded get() = emptyState
val ScoringEventsViewModel.isLoading get() = refreshing
val ScoringEventsViewModel.isShowingAll get() = loadingMore
val ScoringEventsViewModel.isPageEnded get() = errorMessage

/** The tapped event's id (the controller's click posts it). */
val ScoringEventsViewModel.loadEvent get() = selectedEventId
