package tv.quasalia.service.log

import unnamed.l7b

/**
 * place is free text, and no set of allowed values is enforced here.
 */
class ClickFanClubPurchaseButtonLog(
        @l7b("place")
        private val place: String
) : BaseLog("click_fanclub_purchase_button")
