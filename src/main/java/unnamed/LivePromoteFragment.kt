/*
 * Shows a dialog that promotes a live stream, with an orientation-sized thumbnail, a description,
 * and share and bonus buttons bound to a view model scoped to this dialog. onCreateView inflates
 * the binding and stores it in a field. onActivityCreated later reads that field to load the
 * screenshot preference and the SMS restriction into the view model. A bonus event fills the
 * binding, saves the bonus in the state store and unregisters the fragment from the event hub.
 */
package unnamed

import unnamed.DataBindingUtil as BindingInflater
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.service.bonus.Bonus
import tv.quasalia.service.data.User
import tv.quasalia.service.data.sms.SmsStatus
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.NullableFragmentArgumentDelegate
import tv.quasalia.util.TintColorUtil
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import androidx.activity.result.contract.ActivityResultContracts

class LivePromoteFragment : BaseDialogFragment() {
    /**
     * The share flag and the bonus live in stateStore under fixed keys, and onBonusAvailable
     * writes the bonus under the same "bonus" key.
     */
    class PromoteViewModel(
            val stateStore: SavedStateStore
    ) : BaseViewModel() {
        // ボーナスが利用可能かどうか
        val isBonusAvailable = MutableLiveData<Boolean>().apply { value = false }

        // スクリーンショットを保存しないかどうか
        val omitSaveScreenshot = mutableLiveDataOf(false)

        // SMS ステータスにより制限されているかどうか
        val smsRestrictedState = MutableStateFlow(false)

        /**
         * Read-only view of the flow; in this code only onActivityCreated writes the mutable flow.
         */
        val isSmsRestricted = smsRestrictedState.asStateFlow()

        // 配信をツイートで共有するか
        val isTwitterShare = stateStore.stateFlow(false, "isTwitterShare")

        // ライブ促進ボーナス
        val bonus = stateStore.stateFlow<Bonus.LivePromote?>(null, "bonus")
    }

    var host: User by FragmentArgumentDelegate()

    var liveTitle: String? by NullableFragmentArgumentDelegate()

    var eventId: Long by FragmentArgumentDelegate()


    /**
     * ViewModels
     */
    val viewModel: PromoteViewModel by viewModels()
    /**
     * Scoped to the host activity, unlike viewModel, which belongs to this dialog.
     */
    val promoteViewModel: LiveStreamViewModel by activityViewModels()


    /**
     * View
     */
    var binding: LivePromoteBinding? = null

    /**
     * 配信サムネイル
     */
    var thumbnail: Bitmap? = null

    /**
     * ActivityResults
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 18))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each guard returns early, leaving the defaults of false in place when the fragment, its
        // activity or the binding is not usable.
        if (this.isAlive) {
            val fragmentActivity = activity ?: return
            // アクティブチェック
            if (!fragmentActivity.isActive) {
                return
            }

            val binding = this.binding ?: return
            val prefs = AppPreferences.getInstance(fragmentActivity)
            // binding.viewModel is the same viewModel that onCreateView sets; a missing preference
            // reads as false.
            binding.viewModel?.apply {
                omitSaveScreenshot?.value = prefs.preferences.getBoolean("omit_save_screenshot", false)
            }
            binding.viewModel?.apply {
                // The stored int is mapped back to SmsStatus, and its restriction flag then drives
                // isSmsRestricted.
                val status = SmsStatus.fromInt(prefs.getSmsStatus())
                smsRestrictedState.update { status.isRestricted }
            }
        }
    }

    @OnEvent
    fun onBonusAvailable(
        event: BonusAvailableEvent
    ) {
        val b = event.bonus
        // The view is updated only when a binding exists, but the bonus is saved to stateStore
        // either way.
        binding?.run {
            this.setBonusInfo(event.bonusInfo)
            this.viewModel?.isBonusAvailable?.value = true
        }
        viewModel.stateStore.set(b, "bonus")
        EventHub.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: LivePromoteBinding = BindingInflater.inflate(inflater, R.layout.mco_creator_live_promote, null, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Portrait fixes the width to size and scales the height: a 1280x720 bitmap with size 900
        // gives 900 by 506. Landscape fixes the height instead: a 720x1280 bitmap with size 600
        // gives 337 by 600.
        this.thumbnail?.let { bitmap ->
            val imageView = binding.thumbnailImage
            // 画面の向きに合わせてサムネイルの表示サイズを決める
            val (width, height) = if (imageView.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val size = imageView.resources.getDimension(2131165389) * 0.9f
                Pair(size / bitmap.width * bitmap.width, size / bitmap.width * bitmap.height)
            } else {
                val size = imageView.resources.getDimension(2131165387) * 0.9f
                Pair(size / bitmap.height * bitmap.width, size / bitmap.height * bitmap.height)
            }
            val layoutParams = imageView.layoutParams
            layoutParams.width = width.toInt()
            layoutParams.height = height.toInt()
            imageView.layoutParams = layoutParams
            imageView.setImageBitmap(bitmap)
        }
        binding.setOnShareClick(LivePromoteClickListener(this, 0))
        binding.setOnBonusClick(LivePromoteClickListener(this, 1))
        binding.setViewModel(viewModel)
        val textView = binding.descriptionText
        val color = textView.context.getColor(R.color.text_gray_dark)
        TintColorUtil.tintCompound(textView, color, 3)
        TintColorUtil.tintCompound(textView, color, 5)

        // Assigned only after setup, so readers of the field see a fully bound view.
        this.binding = binding

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycled here rather than when the view is destroyed, so the bitmap outlives view
        // recreation while the fragment exists.
        thumbnail?.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lifecycleOwner = viewLifecycleOwner

        lifecycleOwner.lifecycleScope.launch(block = FragmentLaunchBlock(this, null, 4))

        // Tied to the view lifecycle, so the observer stops with the view and is not duplicated
        // when the view is recreated.
        viewModel.omitSaveScreenshot.observe(viewLifecycleOwner, ViewCallback(this, 8))
    }

    companion object
}
