/*
 * Pairs a list row type with an optional user, defaulting to PAGING_ERROR and null.
 */
package tv.quasalia.service.data.fanrank

import unnamed.ItemType as ListItemType

class MonthRankingUserListItem(
    var type: ListItemType = ListItemType.PAGING_ERROR,
    var user: MonthRankingUser? = null
)
