/*
 * Builds the user profile page from one data-bound layout whose several ComposeViews each get
 * their own content, all disposed when the view tree's lifecycle is destroyed. Two view-model
 * flows are mapped and turned into lazily started StateFlows that feed the badge and streamer-rank
 * views. onCreateView inflates, composes and launches coroutines. onViewCreated then binds the
 * shared UserPageViewModel and attaches click listeners. openUrl and showAlert are helpers for
 * launching a browser and showing a confirm dialog.
 */
package tv.quasalia.android.userpage

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import tv.quasalia.util.showErrorToast
import unnamed.DataBindingUtil as BindingInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import unnamed.ComposableBlock as ComposeContentLambda
import unnamed.setContent
import unnamed.ComposeHelpers
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import unnamed.ClickActionHandler
import unnamed.RankUiKt
import unnamed.ComposeUiUtils2
import unnamed.UserPageDetailContent as ContentLambda3
import unnamed.ErrorReporter
import unnamed.FlowOperators
import unnamed.KotlinReflection
import unnamed.LazyViewModelProvider2
import unnamed.UserPageMappedFlow as MappedFlow
import unnamed.UserPageProfileClicks as ProfileClickListener
import unnamed.ProfileViewModelProducer
import kotlinx.coroutines.flow.SharingStarted
import unnamed.StateContentLambda
import unnamed.UserBoardAction
import unnamed.UserPageLambda
import unnamed.UserPageProfileBinding
import unnamed.UserPageProfileSuspendLambda
import unnamed.UserPageStreamerRankUiState
import unnamed.UserPageViewModel
import unnamed.ViewUtils2

class UserPageProfileFragment : Fragment() {

  lateinit var binding: UserPageProfileBinding

  val viewModelLazy: Lazy<*> = ComposeUiUtils2.createViewModelLazy(
    this,
    KotlinReflection.factory.kotlinClass(UserPageViewModel::class.java),
    ProfileViewModelProducer(this, 0),
    ProfileViewModelProducer(this, 1),
    ProfileViewModelProducer(this, 2)
  )

  /**
   * Each read goes through the lazy, so the view model is created on the first read, which is the
   * statusFlow access in onCreateView.
   */
  val viewModel: UserPageViewModel
    get() = viewModelLazy.value as UserPageViewModel

  fun openUrl(url: String) {
    // Returns without doing anything when the fragment has no context, such as after it is
    // detached.
    val context = context ?: return
    try {
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (exception: ActivityNotFoundException) {
      ErrorReporter.report(exception, null)
      context.showErrorToast(R.string.network_warning_browser_not_found)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BindingInflater.inflate(inflater, R.layout.fragment_user_page_profile, container, false) as UserPageProfileBinding
    binding.setLifecycleOwner(this)

    with(binding.headerComposeView) {
      // DisposeOnViewTreeLifecycleDestroyed keeps each composition alive while the view is
      // detached from the window and disposes it only when the view tree's lifecycle is destroyed.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent(ComposeContentLambda(UserPageLambda(this@UserPageProfileFragment, 2), -660045875, true))
    }

    // The StateFlow holds false until the mapped status flow emits. Lazily starts collection on
    // the first subscriber and keeps it running for the life of the given scope.
    val listener = FlowOperators.stateIn(
      MappedFlow(viewModel.statusFlow, 16),
      ComposeHelpers.lifecycleScope(this),
      SharingStarted.Lazily,
      false
    )
    with(binding.badgeComposeView) {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent(ComposeContentLambda(StateContentLambda(listener, 1), -2120493339, true))
    }

    // Seeds a default StreamerRankStatus with false, so RankContent has a state to draw before the
    // rank flow emits.
    val dispatcherListener = FlowOperators.stateIn(
      MappedFlow(viewModel.streamerRankFlow, 15),
      ComposeHelpers.lifecycleScope(this),
      SharingStarted.Lazily,
      UserPageStreamerRankUiState(StreamerRankStatus(), false)
    )
    with(binding.streamerRankComposeView) {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        val uiState = dispatcherListener.collectAsState().value as UserPageStreamerRankUiState
        // Keyed on the fragment and the view, remember keeps one click handler across
        // recompositions and builds a new one only if either key changes.
        val onClick = remember(this@UserPageProfileFragment, this) { ClickActionHandler(this@UserPageProfileFragment, this, 5) }
        RankUiKt.RankContent(uiState, onClick, currentComposer, 0)
      }
    }

    binding.footerComposeView.apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent(ComposeContentLambda(UserPageLambda(this@UserPageProfileFragment, 4), -384782117, true))
    }

    binding.profileButton.setOnClickListener(ProfileClickListener(this, 1))

    with(binding.detailComposeView) {
      val viewContext = this.context
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent(ComposeContentLambda(ContentLambda3(this@UserPageProfileFragment, viewContext, 15), 1798366140, true))
    }

    viewLifecycleOwner.apply {
      // This coroutine uses a scope taken from the view lifecycle owner, whereas the next one and
      // the one in onViewCreated use a scope from the fragment itself.
      ViewUtils2.startCoroutineWithDefaults(ComposeHelpers.lifecycleScope(this), null, null, UserPageProfileSuspendLambda(this@UserPageProfileFragment, null, 5), 3)
    }

    ViewUtils2.startCoroutineWithDefaults(ComposeHelpers.lifecycleScope(this), null, null, UserPageProfileSuspendLambda(this, null, 3), 3)

    with(binding.bottomComposeView) {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent(ComposeContentLambda(UserPageLambda(this@UserPageProfileFragment, 3), 1123255473, true))
    }

    return binding.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Runs after onCreateView has assigned the lateinit binding, and by then the view model
    // already exists.
    binding.setViewModel(viewModel)

    (binding.linkInclude.textView as TextView).setOnClickListener(ProfileClickListener(this, 2))
    binding.linkButton.setOnClickListener(ProfileClickListener(this, 3))
    binding.footerComposeView.setOnClickListener(ProfileClickListener(this, 4))

    binding.selectorView.setHandler(UserBoardAction(this))
    binding.menuButton.setOnClickListener(ProfileClickListener(this, 0))

    ViewUtils2.startCoroutineWithDefaults(ComposeHelpers.lifecycleScope(this), null, null, UserPageProfileSuspendLambda(this, null, 1), 3)

    super.onViewCreated(view, savedInstanceState)
  }

  /**
   * Only the positive button runs the given listener. The cancel button and cancelling the dialog
   * have no handler, so they just close it.
   */
  fun showAlert(context: Context, message: String, listener: DialogInterface.OnClickListener?) {
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(getString(R.string.alert_default_title));
    dialog.setMessage(message)
    dialog.setPositiveButton("OK", listener)
    dialog.setNegativeButton(R.string.alert_default_cancel, null)
    dialog.setOnCancelListener(null)
    dialog.show()
  }

}
