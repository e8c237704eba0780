package unnamed

import android.view.View

/*
 * The recruiting events rows' names (CellEventsRecruitModel, RecruitItemViewHolder), written from
 * their callers: they are in no file of the tree.
 */

/** The recruiting events row's listener (CellEventsRecruitModel's listener variable, 195); nothing calls a member of it. */
interface EventsRecruitListener

/** A recruiting event item's binding as its holder (RecruitItemViewHolder) takes it: its root view. */
class RecruitItemBinding(@JvmField val root: View)
