/*
 * Single stateless case of EventUserRankingData that carries no ranking data.
 */
package tv.quasalia.service.data.event

data object EventUserRankingDataUndefined: EventUserRankingData
