package tv.quasalia.android

import com.cookpad.puree.Puree
import tv.quasalia.service.log.ViewHomeOfficialLog

/**
 * HomeOfficialDetailsActivity's first start (not a re-creation): the view of the HOME official
 * content is logged (ViewHomeOfficialLog). GUESS: the tree holds no body of onFirstLaunch.
 */
fun HomeOfficialDetailsActivity.onFirstLaunch() {
    Puree.send(ViewHomeOfficialLog())
}
