package unnamed

/**
 * What a first coin came from (AnalyticsTracker.trackFirstGetEvent's "kind" property). Only its
 * kind text is read; its values are in no file of the tree.
 */
class PieceKind(@JvmField val kind: String)
