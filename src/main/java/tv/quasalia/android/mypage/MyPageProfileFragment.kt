/*
 * Builds the profile section of the my-page screen, mixing data-binding views with Compose content
 * hosted in the same layout. onCreateView sets up the Compose hosts for title, stats, streamer
 * rank, settings and header, turns view-model flows into view-scoped state, and starts collectors
 * that push event state and status changes into the classic views. onViewCreated then binds the
 * shared view model, refreshes the profile whenever the activity-scoped entrance view model
 * reports banner expiry, requests an event page update, and wires each button to its view-model
 * action. openUrl is the common path for the title link and the support button.
 */
package tv.quasalia.android.mypage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.quasalia.R
import tv.quasalia.android.EntranceActivity
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.showErrorToast
import unnamed.ErrorLogger
import unnamed.MyPageViewModel
import unnamed.ProfileBinding
import unnamed.UserPageStreamerRankUiState
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.getProfileTitle
import unnamed.titleFlow
import unnamed.showTitleSettings
import unnamed.streamerRankFlow
import unnamed.getStreamerRank
import unnamed.eventFlow
import unnamed.statusFlow
import unnamed.refreshProfile
import unnamed.updateEventPage
import unnamed.editProfile
import unnamed.viewShare
import unnamed.viewBanner
import unnamed.viewFollow
import unnamed.logout
import unnamed.viewSettings
import unnamed.viewStatus
import unnamed.viewDetail
import unnamed.viewEventPage
import unnamed.supportUrl
import unnamed.status
import unnamed.isProfileBannerExpired

class MyPageProfileFragment : Fragment() {
    private val viewModel: MyPageViewModel by viewModels<MyPageViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    lateinit var binding: ProfileBinding

    /**
     * The callback stores the returned short movie id on MyPageActivity; a missing result intent,
     * extra or id leaves it untouched.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it?.data?.getParcelableExtra<PostShortcutItem>(PostMovieDetailActivity.POST_MOVIE_ID_KEY)?.shortMovieId?.let { id ->
            MyPageActivity.setShortMovieId(id)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.profile, container, false)
        binding.lifecycleOwner = this

        binding.composeTitle.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view; the other Compose hosts below use the same
            // strategy.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts as false until titleFlow emits, so the title first renders as not valid.
                val isValidTitle = viewModel.titleFlow().collectAsState(false).value
                val onTitleClick: () -> Unit = {
                    viewModel.getProfileTitle()?.let {
                        openUrl(it.titleWebViewLink ?: "")
                    }
                }
                val onSettingClick: () -> Unit = {
                    viewModel.getProfileTitle()?.let {
                        viewModel.showTitleSettings(
                            it.typeValue == "USER"
                        )
                    }
                }
                MyPageTitle(
                    isValidTitle = isValidTitle,
                    onTitleClick = onTitleClick,
                    onSettingClick = onSettingClick
                )
            }
        }

        // Bound to the view lifecycle with Lazily. Collection starts at the first subscriber
        // and continues until the view is destroyed. The value is false before the first event
        // page arrives.
        val isEventProgress = viewModel.eventPageFlow.map { it.eventProgress }.stateIn(
            viewLifecycleOwner.lifecycleScope,
            SharingStarted.Lazily,
            false,
        )
        binding.composeStats.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UserPageStats(
                    isProfileBadgeVisible = isEventProgress.collectAsState().value
                )
            }
        }

        // Until streamerRankFlow emits, the state holds a default StreamerRankStatus with the flag
        // false; each emission wraps the real status with the flag true.
        val streamerRankState = viewModel.streamerRankFlow.map { UserPageStreamerRankUiState(it, true) }.stateIn(
            viewLifecycleOwner.lifecycleScope,
            SharingStarted.Lazily,
            UserPageStreamerRankUiState(StreamerRankStatus(), false)
        )
        binding.composeRank.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                streamerRankState.collectAsState().value?.let { state ->
                    StreamerRankNoticeScreen(
                        status = state.status,
                        onStreamerRankClick = { viewModel.getStreamerRank() }
                    )
                }
            }
        }

        binding.settingsButton.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MyPageSettingsButton() }
        }

        binding.rankButton.setOnClickListener {
            Toast.makeText(context, "Coming Soon!", Toast.LENGTH_LONG).show()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state flow is handed to the event view, which reads only its current
            // value; the collector is cancelled when the view is destroyed.
            viewModel.eventFlow().collect {
                binding.eventView.setUiState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.statusFlow().collect {
                // The emitted status itself is ignored; any emission just makes the profile view
                // update its visit display.
                binding.profileView.updateVisit()
            }
        }

        binding.composeHeader.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collects eventPageFlow directly, so the header starts from the flow's current
                // value rather than the false default used for the stats.
                val isEventProgress = viewModel.eventPageFlow.collectAsState().value.eventProgress
                MyPageHeader(
                    onBackButtonClick = {
                        activity?.finish()
                    },
                    isEventProgress = isEventProgress,
                    onEventButtonClick = {
                        viewModel.viewEventPage()
                    }
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // The entrance view model is scoped to the host activity, so banner-expiry events raised
        // anywhere in that activity refresh this profile; the block is skipped when there is no
        // activity.
        activity?.run {
            (ViewModelProvider(this).get(EntranceActivity.EntranceViewModel::class.java) as EntranceActivity.EntranceViewModel)
                .isProfileBannerExpired
                .observeNonNullOn(this@MyPageProfileFragment) { viewModel.refreshProfile() }
        }

        // Runs in the fragment's lifecycleScope, so it is not cancelled when only the view is
        // destroyed.
        lifecycleScope.launch { viewModel.updateEventPage() }

        binding.editButton.setOnClickListener { viewModel.editProfile() }
        binding.shareButton.setOnClickListener { viewModel.viewShare() }

        binding.bannerView.setOnClick { viewModel.viewBanner() }

        (binding.followView.textView as TextView).apply {
            // The cast throws if followView's textView is not a TextView.
            this.setOnClickListener { viewModel.viewFollow() }
        }

        binding.logoutButton.setOnClickListener { viewModel.logout() }

        binding.settingsButton.setOnClickListener { viewModel.viewSettings() }

        binding.statusList.setOnClick { viewModel.viewStatus() }
        binding.detailList.setOnClick { viewModel.viewDetail() }

        binding.supportButton.setOnClickListener { openUrl(viewModel.supportUrl()) }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Opens the url with an ACTION_VIEW intent; when no activity can handle it, the error is
     * logged and an invalid-URL toast is shown. Nothing happens while the fragment has no context.
     */
    private fun openUrl(url: String?) {
        context?.let {
            try {
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                ErrorLogger.log(e, null)
                showErrorToast(it, tv.quasalia.R.string.alert_invalid_url)
            }
        }
    }
}
