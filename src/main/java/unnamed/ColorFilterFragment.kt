/*
 * Keeps a selector view's chosen index and the shared view model's color filter in step in both
 * directions, and resets the filter to NONE when beauty is switched off. onCreateView inflates the
 * binding and fills the selector with one item per ColorFilter value, so a selector index equals a
 * filter's ordinal. onActivityCreated then attaches the view model and registers observers tied to
 * the view lifecycle. Each observer writes only when the new value differs from the other side, so
 * a change echoes back at most once instead of looping.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.media.facesetting.ColorFilter
import tv.quasalia.service.data.ListItem
import tv.quasalia.util.distinct
import tv.quasalia.util.observeNonNullOn

class ColorFilterFragment : InjectableFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ColorFilterBinding

    /*
        ユーザー操作による色フィルター変更通知
     */
    private class ColorFilterObserver(private val fragment: ColorFilterFragment) :
        Observer<Any?> {
        override fun onChanged(value: Any?) {
            // The selector keeps the chosen filter's index in ColorFilter.values().
            val selectedColor = ColorFilter.values().getOrNull(value as? Int ?: -1) ?: return
            if (selectedColor != fragment.binding.viewModel?.colorFilter) {
                fragment.binding.viewModel?.colorFilter = selectedColor
            }
        }

    }

    /*
        VMによる色フィルター変更通知
     */
    private class VmColorFilterObserver(private val fragment: ColorFilterFragment) :
        Observer<Any?> {
        override fun onChanged(value: Any?) {
            val selectedColor = value as ColorFilter? ?: return
            // Comparing ordinal with the selected index is valid only because the list at setData
            // is built in values() order.
            if (selectedColor.ordinal != fragment.binding.colorFilterView.selectedItem.value) {
                fragment.binding.colorFilterView.selectedItem.value = selectedColor.ordinal
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A provider keyed to the activity gives every fragment of that activity the same
        // instance; with no activity the model stays null and every later ?. call is skipped.
        binding.viewModel = activity?.let {
            ViewModelProvider(it).get(BeautySettingsViewModel::class.java)
        }
        binding.viewModel?.selectedColorFilterLive?.distinct()
            ?.observe(viewLifecycleOwner, VmColorFilterObserver(this))
        binding.colorFilterView.selectedItem.distinct()
            .observe(viewLifecycleOwner, ColorFilterObserver(this))
        /*
            beauty有効
         */
        binding.viewModel?.beautyEnabledLive?.observeNonNullOn(this) { enabled: Any ->
            // beautyが無効の時は特殊フィルターを外す
            if (binding.viewModel?.colorFilter != ColorFilter.NONE && enabled == false) {
                binding.viewModel?.colorFilter = ColorFilter.NONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ColorFilterBinding>(
            inflater,
            R.layout.color_filter,
            container,
            false
        ).also { binding ->
            binding.lifecycleOwner = this
            binding.colorFilterView.setData(ColorFilter.values().map { ListItem(ColorFilterViewData.FILTER, it) })
        }
        return binding.root
    }
}
