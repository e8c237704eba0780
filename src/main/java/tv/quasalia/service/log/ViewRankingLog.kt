package tv.quasalia.service.log

// ランキングの配信者リスト表示ログ
class ViewRankingLog : BaseLog("view_ranking")
