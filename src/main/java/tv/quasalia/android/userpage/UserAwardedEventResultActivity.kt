/*
 * Sets up an edge-to-edge Compose screen backed by a UserAwardedEventResultViewModel, obtained
 * lazily through the providers built in init. Unlike the awarded-event activity, it checks no
 * intent extra, so onCreate sets the content right after styling the system bars.
 */
package tv.quasalia.android.userpage

import android.os.Bundle
import unnamed.ActivityContentHelpers
import unnamed.BarStyle
import unnamed.ComposeContentLambda
import unnamed.ComposeSwitchLambda
import unnamed.EdgeToEdgeHelpers
import unnamed.KotlinReflection
import unnamed.LazyViewModelProvider2
import unnamed.SystemBarLambdas
import unnamed.UserAwardedEventResultFactoryProvider
import unnamed.UserAwardedEventResultStoreProvider
import unnamed.UserAwardedEventResultViewModel
import unnamed.ViewModelStoreOwner2

class UserAwardedEventResultActivity : ViewModelStoreOwner2() {
  val viewModel: LazyViewModelProvider2

  init {
    val factoryProducer = UserAwardedEventResultFactoryProvider(this, 0)
    viewModel = LazyViewModelProvider2(
      KotlinReflection.factory.kotlinClass(UserAwardedEventResultViewModel::class.java),
      UserAwardedEventResultStoreProvider(this, 0),
      factoryProducer,
      UserAwardedEventResultStoreProvider(this, 1)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val detectDarkMode = SystemBarLambdas.detectDarkMode
    // Both bars get identical style arguments and share one dark-mode detector.
    EdgeToEdgeHelpers.enable(this, BarStyle(0, 0, 1, detectDarkMode), BarStyle(0, 0, 1, detectDarkMode))

    ActivityContentHelpers.setContent(this, ComposeContentLambda(ComposeSwitchLambda(this, 6), 1140758412, true))
  }
}
