package unnamed

/*
 * Written from AvatarConfigMapper (R8's merged one-argument lambdas), in no file of the tree: the inputs of its kinds
 * 3, 5, 6, 8 and 9, with only what those kinds read.
 */

/** A line of a log (kind 3 keeps every line). */
class LogLine

/** The state of a log (kind 5 takes it and does nothing with it). */
class LogStatus

/** An entry of a list that a filter sees (kind 6 keeps every entry but an [ExcludedItem]). */
interface ListItem

/** An entry that a list leaves out. */
class ExcludedItem : ListItem

/** Options a caller tunes in place (kind 8 sets the mode to -1 and the factor to 0.95). */
class TuningOptions {
    var mode: Int = 0

    @JvmField
    var factor: Float = 1f
}

/** The tabs of the turntable's home (kind 9 asks for HOME; no file names another). */
enum class TurntableHomeMainType { HOME }
