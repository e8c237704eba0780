package unnamed

/** The live battle invitation sheet (UiEventCollector kind 6): NoticeListFragment, shown as "LiveBattleInvitationBottomSheet". */
typealias BattleInvitationDialog = NoticeListFragment
