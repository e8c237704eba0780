package tv.quasalia.service.log

// 配信者ランク表示イベントログ
class ViewRankingStreamerRankLog : BaseLog("view_ranking_streamer_rank")
