/*
 * Sealed root of the ranking shapes, so a when over them can be exhaustive.
 */
package tv.quasalia.service.data.event

sealed interface EventUserRankingData
