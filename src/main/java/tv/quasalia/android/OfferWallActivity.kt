/*
 * Sets up edge-to-edge bars with a fixed style, shows the offer wall as Compose content and adds a
 * lifecycle observer bound to this activity. It extends FragmentActivity directly rather than
 * BaseActivity.
 */
package tv.quasalia.android

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import unnamed.BarStyle
import unnamed.BarStyleLambdas
import unnamed.ComposeActivityHelper
import unnamed.LifecycleObserverHolder
import unnamed.OfferWallContent
import unnamed.UiBuilders

class OfferWallActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiBuilders.enableEdgeToEdge(this, BarStyle(-1, -7829368, 1, BarStyleLambdas.DEFAULT), 2)

        ComposeActivityHelper.setContent(this, OfferWallContent.CONTENT)

        lifecycle.addObserver(LifecycleObserverHolder(this, 4))
    }

    companion object
}
