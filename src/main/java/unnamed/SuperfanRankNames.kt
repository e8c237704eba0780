package unnamed

/*
 * SuperfanRankViewModel2 (the first commit's month ranking model) under the names SwitchCallback kind 26
 * reads the page answer into. Kind 26 casts its target to MonthRankingViewModel, the name the build's
 * written month ranking model holds; when SuperfanRankViewModel2 comes in it takes that name
 * (SuperfanRankViewModel2.loadRanking observes the answer with kind 26), and these are its members then.
 */
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.rankingUsers: MutableLiveValue<ArrayList<tv.quasalia.service.data.fanrank.MonthRankingUser>>
    get() = rankItems as MutableLiveValue<ArrayList<tv.quasalia.service.data.fanrank.MonthRankingUser>>
val SuperfanRankViewModel2.page: MutableLiveValue<*> get() = selectedPage
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.superfanRank: MutableLiveValue<tv.quasalia.service.data.fanrank.SuperfanRank>
    get() = selectedRank as MutableLiveValue<tv.quasalia.service.data.fanrank.SuperfanRank>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.score: MutableLiveValue<Int> get() = rankPosition as MutableLiveValue<Int>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.month: MutableLiveValue<Int> get() = fanCount as MutableLiveValue<Int>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.prevMonth: MutableLiveValue<Int> get() = superfanCount as MutableLiveValue<Int>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.nextMonth: MutableLiveValue<Int> get() = totalCount as MutableLiveValue<Int>
var SuperfanRankViewModel2.nextCursor: Long
    get() = lastPosition
    set(value) { lastPosition = value }
var SuperfanRankViewModel2.period: Long
    get() = lastFanCount
    set(value) { lastFanCount = value }
var SuperfanRankViewModel2.prevPeriod: Long
    get() = lastSuperfanCount
    set(value) { lastSuperfanCount = value }
var SuperfanRankViewModel2.nextPeriod: Long
    get() = lastTotalCount
    set(value) { lastTotalCount = value }
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.superfanRanking: MutableLiveValue<Any?> get() = superfanItems as MutableLiveValue<Any?>
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel2.pointRanking: MutableLiveValue<Any?> get() = fanItems as MutableLiveValue<Any?>
