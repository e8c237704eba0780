package tv.quasalia.service.log

// ライブランキングの配信者リスト表示ログ
class ViewRankingLiveBroadcasterLog : BaseLog("view_ranking_live_broadcaster")
