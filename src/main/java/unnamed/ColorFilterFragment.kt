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

    lateinit var binding: ColorFilterBinding

    /*
        ユーザー操作による色フィルター変更通知
     */
    private class ColorFilterObserver(private val fragment: ColorFilterFragment) :
        Observer<ListItem<ColorFilter>> {
        override fun onChanged(selectedColor: ListItem<ColorFilter>) {
            // Skipping an equal value stops this observer and VmColorFilterObserver from writing
            // the same filter back and forth between view and view model.
            if (selectedColor.data != fragment.binding.viewModel?.colorFilter) {
                fragment.binding.viewModel?.colorFilter = selectedColor.data
            }
        }

    }

    /*
        VMによる色フィルター変更通知
     */
    private class VmColorFilterObserver(private val fragment: ColorFilterFragment) :
        Observer<ColorFilter> {
        override fun onChanged(selectedColor: ColorFilter) {
            // Only a different filter is pushed into the view, so a view model change does not
            // bounce back as a new user selection.
            if (selectedColor != fragment.binding.colorFilterView.selectedItem.value?.data) {
                fragment.binding.colorFilterView.selectedItem.value =
                    ListItem(ListItemType.FILTER, selectedColor)
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity. If there is no activity it stays null, and
        // every viewModel?. call below does nothing.
        binding.viewModel = activity?.let {
            ViewModelProvider(it).get(BeautySettingsViewModel::class.java)
        }
        binding.viewModel?.selectedColorFilterLive?.distinct()
            ?.observe(this, VmColorFilterObserver(this))
        binding.colorFilterView.selectedItem.distinct()
            .observe(this, ColorFilterObserver(this))
        /*
            beauty有効
         */
        binding.viewModel?.beautyEnabledLive?.observeNonNullOn(this) { enabled: Boolean ->
            // beautyが無効の時は特殊フィルターを外す
            if (binding.viewModel?.colorFilter != ColorFilter.NONE && enabled.not()) {
                binding.viewModel?.colorFilter = ColorFilter.NONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here, before onActivityCreated reads the lateinit binding.
        binding = DataBindingUtil.inflate<ColorFilterBinding>(
            inflater,
            R.layout.color_filter,
            container,
            false
        ).also { binding ->
            binding.lifecycleOwner = this
            // One list item per ColorFilter constant, in declaration order.
            binding.colorFilterView.setData(ColorFilter.values().map { ListItem(ListItemType.FILTER, it) })
        }
        return binding.root
    }
}
