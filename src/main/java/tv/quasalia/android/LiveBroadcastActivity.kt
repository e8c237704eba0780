/*
 * Runs the broadcaster's camera live screen. The broadcaster, video producer and stream producer
 * are each built lazily by BroadcastComponentFactory, chosen by index. onCreate wires the beauty
 * button and orientation handling, observes the BeautySettingsViewModel events and repeats a
 * camera switch carried in the saved state. onResume shows one-time tutorials, Cawaii Plus first
 * and then virtual theme, and reloads ArdHolder. startBroadcast logs the chosen virtual theme for
 * camera broadcasts. onDestroy releases the beauty panel's sensor listener and xmagic API.
 */
package tv.quasalia.android

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.broadcast.LiveStreamProducer
import tv.quasalia.media.broadcast.LiveVideoProducerBase
import tv.quasalia.service.data.User
import tv.quasalia.service.log.LiveBeautyThemeLog
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.imagesegmentation.VirtualTheme
import tv.quasalia.util.lifecycleFragmentManager
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.showErrorToast
import unnamed.AnalyticsLogger as ActionLogger
import unnamed.ActivityCallback
import unnamed.ActivityObserver
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.ArdHolder
import unnamed.BeautyPanelState
import unnamed.BeautySettingsViewModel
import unnamed.BroadcastCollector
import unnamed.BroadcastComponentFactory
import unnamed.BroadcastEventHandler
import unnamed.CawaiiPlusTutorialDialog
import unnamed.ClickDispatcher as ClickListener
import unnamed.LiveBroadcastActivityBase
import unnamed.LiveBroadcastHandler
import unnamed.LiveBroadcastHost
import unnamed.ViewModelObserver
import unnamed.VirtualThemeTutorialDialog
import unnamed.isCameraBroadcast
import unnamed.liveId

class LiveBroadcastActivity : LiveBroadcastActivityBase(), LiveBroadcastHost {
    private val broadcasterLazy2 = lazy<LiveBroadcaster>(BroadcastComponentFactory(this, 2))
    /**
     * Each producer is built on first access through videoProducer or streamProducer() and then
     * reused.
     */
    private val videoProducerLazy = lazy<LiveVideoProducerBase>(BroadcastComponentFactory(this, 0))
    private val streamProducerLazy = lazy<LiveStreamProducer>(BroadcastComponentFactory(this, 1))

    /**
     * onDestroy releases this state, if it is set, before super.onDestroy runs.
     */
    var beautyPanelState: BeautyPanelState? = null

    /**
     * Saved as "isSwitchCamera" and set to true in onCreate when a saved camera switch is
     * repeated.
     */
    var broadcastLocked: Boolean = false

    var beautyViewModel: BeautySettingsViewModel? = null

    override val mode: LiveBroadcaster.MODE
        get() = LiveBroadcaster.MODE.LIVE

    val videoProducer: LiveVideoProducerBase
        get() = this.videoProducerLazy.value

    override fun streamProducer(): LiveStreamProducer = this.streamProducerLazy.value

    override fun onOrientationChanged(orientation: Int, isLandscape: Boolean) {
        // The producer takes a portrait flag, hence the negation of isLandscape.
        streamProducer().updateScreenOrientation(!isLandscape, orientation)
        this.isLandscapeMode = isLandscape
        sendOrientation()
        AppUtils.viewModelProvider(this, null)
            .get(BeautySettingsViewModel::class.java)
            .apply {
                landscapeLiveEvent.postValue(isLandscape)
            }
    }

    fun showVirtualThemeTutorial() {
        val tutorialKey = "is_showed_virtual_theme_tutorial"
        // Reads the flag under this key and marks it shown before opening the dialog, so it
        // appears once unless the preference is reset.
        if (AppPreferences.getInstance(this).preferences.getBoolean(tutorialKey, false)
                .not()
        ) {
            AppPreferences.getInstance(this).setShowedVirtualThemeTutorial(true)
            DialogUtils.show(this, VirtualThemeTutorialDialog(), "VirtualThemeTutorialDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        channelBinding.filterButton.setFilterControlVisible(true)

        this.lifecycleScope.launch(block = BroadcastCollector(this, null, 1))

        channelBinding.beautyButton.setOnClickListener(ClickListener(this, 9))

        this.broadcastHandler = LiveBroadcastHandler(this, 1)
        this.updateOrientationAndStatus()

        val line = AppUtils.viewModelProvider(this, null).get(BeautySettingsViewModel::class.java)

        // Two events use a plain observe; the rest use observeNonNullOn, so only non-null values
        // reach their handlers.
        line.beautyPanelVisibilityLiveEvent.observe(this, Observer(BroadcastEventHandler(this, 0)))
        line.changeOrientationLiveEvent.observeNonNullOn(this, BroadcastEventHandler(this, 1))
        line.changeVirtualBackgroundVisibilityLiveEvent.observeNonNullOn(this, BroadcastEventHandler(this, 2))
        line.beautySettingLiveEvent.observeNonNullOn(this, BroadcastEventHandler(this, 3))
        line.selectLiveCategoryEvent.observe(this, ViewModelObserver(line, this, 3))
        line.beautyStateLiveEvent.observe(this, ActivityObserver(this, 7))
        line.isChangedVirtualTheme.observe(this, Observer(BroadcastEventHandler(this, 4)))

        // Stored after all observers are registered, so the field is set once observation is in
        // place.
        this.beautyViewModel = line

        // region 카메라 전환 시 처리
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("isSwitchCamera")) {
                this.broadcastLocked = true
                this.videoProducer.switchCamera()
            }
        }
        // endregion

        if (this.videoProducer.isBeautyManagerAvailable.not()) {
            showErrorToast(this, R.string.live_set_up_failed)
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy; the xmagic API is nulled after onDestroy so it is not
        // destroyed twice.
        if (this.beautyPanelState != null) {
            this.beautyPanelState!!.sensorManager.unregisterListener(this.beautyPanelState)
            if (this.beautyPanelState!!.xmagicApi != null) {
                this.beautyPanelState!!.xmagicApi!!.onDestroy()
                this.beautyPanelState!!.xmagicApi = null
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs only when neither tutorial fragment is present, so a resume never stacks a second
        // dialog. If lifecycleFragmentManager is null, both checks pass. Cawaii Plus shows first;
        // the virtual theme tutorial comes only on a later resume after Cawaii Plus's flag is set.
        if (lifecycleFragmentManager?.findFragmentByTag("CawaiiPlusTutorialDialog") == null &&
            lifecycleFragmentManager?.findFragmentByTag("VirtualThemeTutorialDialog") == null
        ) {
            val isShowCawaiiPlusTutorialKey = "is_show_cawaii_plus_tutorial"
            if (AppPreferences.getInstance(this).preferences.getBoolean(
                    isShowCawaiiPlusTutorialKey,
                    false
                )
                    .not()
            ) {
                AppPreferences.getInstance(this).setShowCawaiiPlusTutorial(true)
                DialogUtils.show(this, CawaiiPlusTutorialDialog(), "CawaiiPlusTutorialDialog")
            } else {
                showVirtualThemeTutorial()
            }
        }
        // The application context is stored before load, so the holder never keeps this activity.
        ArdHolder.context = applicationContext
        ArdHolder.load(ActivityCallback(this, 28))
    }

    override fun startBroadcast() {
        if (broadcastViewModel.isCameraBroadcast.value) {
            // An unknown stored name makes valueOf throw, so the theme falls back to
            // VirtualTheme.OFF.
            val kValue = runCatching {
                VirtualTheme.valueOf(AppPreferences.getInstance(this).virtualTheme)
            }.getOrDefault(VirtualTheme.OFF)
            ActionLogger.send(
                LiveBeautyThemeLog(
                    kValue.themeName,
                    kValue.parameterIndex,
                    broadcastViewModel.liveId
                )
            )
        }

        // The base broadcast starts whether or not the theme log was sent.
        super.startBroadcast()
    }

    override fun isBeautyAvailable(): Boolean = this.videoProducer.isBeautyManagerAvailable

    override fun setupExtraViews() {}

    override fun onUserSelected(user: User) {}

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super.onSaveInstanceState, into the same bundle that onCreate reads back.
        outState.putBoolean("isSwitchCamera", this.broadcastLocked)
        super.onSaveInstanceState(outState)
    }

    companion object
}
