/*
 * Sets up a Compose-based screen: it styles the system bars, sets the content, launches a
 * coroutine and listens for two fragment results. As a UserActionListener it opens a user's
 * profile when a user is selected. The view model is built lazily on first access, from the class
 * token and the lambdas passed to LazyViewModel.
 */
package tv.quasalia.android.broadcastfinishdialog

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.User

import unnamed.ActivitySuspendBlock
import unnamed.ActivityViewModelLambda
import unnamed.BarAppearance
import unnamed.BarModeDetectors
import unnamed.ComposeActivityContent
import unnamed.ComposeHelpers
import unnamed.ComposeLambdaDispatcher3
import unnamed.FactoryProducerLambda
import unnamed.FragmentResultHandler
import unnamed.LazyValue
import unnamed.LazyViewModel
import unnamed.ReflectionSupport
import unnamed.SelectThanksRecipientsViewModel
import unnamed.SwitchedInvoker
import unnamed.SystemBarsSetup
import unnamed.TrackedComposableLambda
import unnamed.UserActionListener
import unnamed.ViewUtils2
import kotlinx.coroutines.launch

class SelectThanksRecipientsActivity : FragmentActivity(),
    UserActionListener {
    val viewModel: SelectThanksRecipientsViewModel by LazyViewModel(
        ReflectionSupport.factory.kotlinClass(SelectThanksRecipientsViewModel::class.java),
        ActivityViewModelLambda(this, 0),
        FactoryProducerLambda(23),
        ActivityViewModelLambda(this, 1),
    )
    val listFactory = LazyValue(SwitchedInvoker(this, 1))

    override fun onTextAction(event: String) {
    }

    /**
     * Only the selected user's id is passed on; UserActivity gets nothing else from the User
     * object.
     */
    override fun onUserSelected(user: User) {
        startActivity(UserActivity.createIntent(this, user.id))
    }

    override fun onUserRemoved(user: User) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System bar appearance for this screen
        SystemBarsSetup.enable(
            this,
            BarAppearance(0, -7829368, 1, BarModeDetectors.LIGHT_BARS),
            BarAppearance(0, 0, 2, BarModeDetectors.DARK_BARS),
        )

        ComposeActivityContent.setContent(
            this,
            TrackedComposableLambda(ComposeLambdaDispatcher3(this, 2), 261309342, true)
        )

        ComposeHelpers.lifecycleScope(this).launch(
            block = ActivitySuspendBlock(this, null, 1),
        )

        // This activity is the lifecycle owner, so a result is delivered only while the activity
        // is at least started, and the listener is dropped on destroy. Each key string must match
        // the one the sending fragment uses in setFragmentResult.
        supportFragmentManager.setFragmentResultListener("requestThanksSent", this, FragmentResultHandler(this, 0))
        // A second key with its own handler; each FragmentResultHandler is told apart by its kind
        // number, 0 or 1.
        supportFragmentManager.setFragmentResultListener(
            "requestClosed",
            this,
            FragmentResultHandler(this, 1)
        )
    }
}
