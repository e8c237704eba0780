package unnamed

import android.view.View
import tv.quasalia.service.data.Live

/**
 * A live cell's view model (variable 196 of cell_live, LiveCellBinding): the live it shows and what a
 * tap on the cell does. The lists build a new one for each bind.
 */
class PlayerOverlayController {
    var live: Live? = null
        private set

    var onClick: View.OnClickListener? = null

    fun bind(live: Live) {
        this.live = live
    }
}
