package tv.quasalia.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.service.data.LiveviewLive
import unnamed.LiveItemBinding2
import unnamed.ChargeButtonBinding
import unnamed.ChargeButtonBindingBase
import unnamed.LiveviewLiveBindingModel_

/**
 * The app's data-binding mapper (tv.quasalia.android.DataBinderMapperImpl), which DataBindingUtil asks
 * first: the bindings it makes when a layout is inflated the way the app inflates it.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun chargeButtonCellInflatesToTheBindingOnlyTheAppsMapperMakes() {
        val parent = FrameLayout(context)
        val binding = ChargeButtonBindingBase.inflate(LayoutInflater.from(context), parent, false)

        assertTrue(binding is ChargeButtonBinding)
        // The views are the layout's: the root is the cell's ConstraintLayout, the label its tagged text.
        assertSame(binding.root, binding.rootLayout)
        assertSame(binding.root, binding.labelText.parent)
        // Bound again from its root, the view gives back the same binding.
        assertSame(binding, ChargeButtonBindingBase.bind(binding.root))
    }

    @Test
    fun liveviewLiveCellIsTheBindingItsEpoxyModelBinds() {
        val model = LiveviewLiveBindingModel_()
        model.data = LiveviewLive(7L, "mika", "", 0, "Night talk", null, null, null, 0, 0, 0)
        var tapped = false
        model.onClickLiveData = View.OnClickListener { tapped = true }
        val view = model.buildView(FrameLayout(context))

        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view)
        assertTrue(binding is LiveItemBinding2)
        // The model's variables (the live 217, the tap 242) are the ones the binding takes.
        model.setDataBindingVariables(binding as LiveItemBinding2)
        binding.executePendingBindings()
        assertEquals("mika", binding.nameView.text.toString())
        assertEquals("Night talk", binding.subtitleView.text.toString())
        view.performClick()
        assertTrue(tapped)
    }
}
