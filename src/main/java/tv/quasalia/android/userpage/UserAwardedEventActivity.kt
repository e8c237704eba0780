/*
 * Sets up an edge-to-edge Compose screen whose FlowStateHolder view model is obtained lazily
 * through the factory and store providers built in init. onCreate styles the system bars first. It
 * then finishes the activity at once if the launching intent lacks the top_n extra, and only
 * otherwise sets the Compose content.
 */
package tv.quasalia.android.userpage

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import unnamed.ActivityContentHelpers
import unnamed.BarStyle
import unnamed.ComposeContentLambda
import unnamed.ComposeSwitchLambda
import unnamed.EdgeToEdgeHelpers
import unnamed.FlowStateHolder
import unnamed.KotlinReflection
import unnamed.LazyViewModelProvider2
import unnamed.SystemBarLambdas
import unnamed.UserAwardedEventFactoryProvider
import unnamed.UserAwardedEventStoreProvider

class UserAwardedEventActivity : FragmentActivity() {
  val viewModel: LazyViewModelProvider2

  init {
    val factoryProducer = UserAwardedEventFactoryProvider(this, 0)
    viewModel = LazyViewModelProvider2(
      KotlinReflection.factory.kotlinClass(FlowStateHolder::class.java),
      UserAwardedEventStoreProvider(this, 0),
      factoryProducer,
      UserAwardedEventStoreProvider(this, 1)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val detectDarkMode = SystemBarLambdas.detectDarkMode
    EdgeToEdgeHelpers.enable(this, BarStyle(0, 0, 1, detectDarkMode), BarStyle(0, 0, 1, detectDarkMode))

    // Without top_n the activity finishes before any content is set, and returning stops the rest
    // of onCreate.
    if (!intent.hasExtra("top_n")) {
      finish()
      return
    }

    ActivityContentHelpers.setContent(this, ComposeContentLambda(ComposeSwitchLambda(this, 5), -392261882, true))
  }
}
