/*
 * Shows a full-screen dialog whose content is drawn with Compose from a
 * DirectMessageCreateViewModel scoped to this fragment. A purchase callback resets the send state
 * and starts sending a message. While the view is at least RESUMED, view-model events are
 * collected. On save, the message, price index and background id are written to the view model's
 * savedState. On dismissal, a "requestClosed" fragment result is set.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tv.quasalia.android.R
import tv.quasalia.service.data.User
import tv.quasalia.service.iab.BillingItem

class PurchaseSheetDialog : DialogFragment(), PurchaseSheetListener {
    val viewModel: DirectMessageCreateViewModel by viewModels(factoryProducer = BoundProducer(this, 28))

    override fun onCancelled() {
    }

    /**
     * sendState is set to Idle before sendMessage is launched, so the new send starts from a clean
     * state; it runs in the view model's scope, not the view's, so destroying the view does not
     * cancel it.
     */
    override fun createPurchaseState(code: BillingItem) {
        // 상태 초기화
        viewModel.mutableState.update {
            it.copy(sendState = SendState.Idle)
        }
        viewModel.viewModelScope.launch {
            viewModel.sendMessage()
        }
    }

    override fun onResult(result: PurchaseResult) {
    }

    override fun onUserSelected(user: User) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // refreshState is called each time the fragment is created, including after recreation.
        viewModel.refreshState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                window?.apply {
                    // Stretches the dialog window over the whole screen instead of the default
                    // wrapped size.
                    setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundDrawableResource(R.drawable.shape_rect_black_w)
                    // The status bar colour setter is deprecated from API 35, so the transparent
                    // colour is set only below that level.
                    if (Build.VERSION.SDK_INT < 35) {
                        @Suppress("DEPRECATION")
                        statusBarColor = Color.TRANSPARENT
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view leaves the window, matching the dialog's view
            // lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent{
                PurchaseSheetContent(viewModel)
            }
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The result is set on every dismissal, cancel included, so a listener on "requestClosed"
        // learns of any close; the bundle carries no data.
        setFragmentResult("requestClosed", Bundle.EMPTY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reads the current uiState value three times; the values are stored under the keys
        // "message", "selectedPriceIndex" and "selectedBackgroundId".
        viewModel.savedState.run {
            save(viewModel.uiState.value.message, "message")
            save(viewModel.uiState.value.selectedPriceIndex, "selectedPriceIndex")
            save(viewModel.uiState.value.selectedBackground.id, "selectedBackgroundId")
        }
    }

    override fun onStart() {
        super.onStart()

        // decorView is null if the dialog or its window has not been created, so both branches use
        // safe calls.
        val decorView = dialog?.window?.decorView
        if (Build.VERSION.SDK_INT < 35) {
            // 화면 전체 사용(상태바 영역 포함) 시 상태바 어두운 텍스트 변경
            @Suppress("DEPRECATION")
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        } else {
            decorView?.windowInsetsController?.let { WindowAndRouteHelper.setLightStatusBar(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle stops collecting when the view drops below RESUMED and starts again
        // when it returns, so events are handled only while the dialog is in the foreground.
        viewModel.events
            .onEach(ViewEventCollector(this, null, 12))
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
