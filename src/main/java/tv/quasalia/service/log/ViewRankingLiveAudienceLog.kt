package tv.quasalia.service.log

// ライブ視聴者ランキング表示ログ
class ViewRankingLiveAudienceLog : BaseLog("view_ranking_live_audience")
