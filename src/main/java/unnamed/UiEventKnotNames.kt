package unnamed

/** The live battle invitation sheet (UiEventCollector kind 6): NoticeListFragment, shown as "LiveBattleInvitationBottomSheet". */
typealias BattleInvitationDialog = NoticeListFragment

/** The live screen whose state kind 7 follows (LiveStateCollector's activity). */
typealias LiveStateScreen = BaseLiveActivity

/** The ad wall dialog whose events kind 19 handles (it reads "recommended_from"). */
typealias RecommendDialog = AdDialogFragment
