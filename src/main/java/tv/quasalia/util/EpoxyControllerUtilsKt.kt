/*
 * Adds a spacer model, height in dp, whose span always equals the total span count.
 */
package tv.quasalia.util

import com.airbnb.epoxy.EpoxyController
import unnamed.SpaceBindingModel_

fun EpoxyController.addSpace(id: Int, heightDp: Float) {
    SpaceBindingModel_()
            .id(id)
            .heightDp(heightDp)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .addTo(this)
}
