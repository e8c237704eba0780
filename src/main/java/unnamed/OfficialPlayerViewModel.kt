package unnamed

/**
 * The official player's view model as OfficialPlayerActivity and its controller fragment name it:
 * the tree's MutableStateViewModel (the loaded archive, the last error, the player's state from its
 * PlayerEventListener, the controls' state), which ArchiveLoadCallback fills.
 */
typealias OfficialPlayerViewModel = MutableStateViewModel
