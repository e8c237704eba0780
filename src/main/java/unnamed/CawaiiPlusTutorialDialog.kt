package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tv.quasalia.android.BaseDialogFragment
import tv.quasalia.android.R

/**
 * The broadcast screen's one-time Cawaii+ tutorial (layout dialog_cawaii_plus_tutorial, shown once:
 * the screen sets its "shown" preference first). A tap closes it.
 */
class CawaiiPlusTutorialDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CawaiiPlusTutorialBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_cawaii_plus_tutorial, container, false)
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }
}
