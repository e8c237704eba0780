/*
 * Builds the face morph settings screen from a data-binding layout inflated in onCreateView, which
 * must run first because binding is lateinit. onActivityCreated gets the activity's
 * FaceMorphSettingViewModel, moves a guideline and four label margins whenever collapsed changes,
 * seeds the four morph values from the saved preset, and only then hands the model to the binding.
 */
package tv.quasalia.widget

import androidx.lifecycle.ViewModelProviders
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.android.BaseFragment
import tv.quasalia.android.R
import unnamed.FaceMorphBinding
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.util.getDp
import tv.quasalia.util.observeNonNull

class FaceMorphSettingFragment: BaseFragment() {

    lateinit var binding: FaceMorphBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_face_morph_setting, container, false)
        // Lets LiveData expressions in the layout refresh on their own while this fragment is
        // alive.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so fragments of the same activity get one shared instance. If
        // activity is null, model is null, the block below is skipped and binding.model becomes
        // null.
        val model = activity?.run {
            ViewModelProviders.of(this as FragmentActivity).get(FaceMorphSettingViewModel::class.java)
        }

        model?.run {
            this@FaceMorphSettingFragment.observeNonNull(collapsed) { collapsed ->
                val isPortrait = collapsed != false
                val topMargin = getDp(if (isPortrait) 100 else 50)
                val bottomMargin = getDp(if (isPortrait) 20 else 40)
                binding.guideline.setGuidelineBegin(topMargin)

                listOf(binding.firstLabel, binding.secondLabel, binding.thirdLabel, binding.fourthLabel).forEach { view ->
                    val params = view.layoutParams as? ConstraintLayout.LayoutParams
                    params?.bottomMargin = bottomMargin
                    // Reassigning the params is what makes the changed bottom margin take effect.
                    view.layoutParams = params
                }
            }

            val preset = QuasaliaPreferences.get(activity).run {
                // Stored preset 0, 1 or 2 picks the matching preset; any other number, negatives
                // included, falls back to presetFour.
                when(faceMorphPreset()) {
                    0 -> FaceMorphParams.presetOne()
                    1 -> FaceMorphParams.presetTwo()
                    2 -> FaceMorphParams.presetThree()
                    else -> FaceMorphParams.presetFour()
                }
            }
            // Fractions are stored as truncated thousandths, so 0.25 becomes 250 and 0.2499
            // becomes 249.
            morphValueOne.value = (preset.morphValueOne * 1000f).toInt()
            morphValueTwo.value = (preset.morphValueTwo * 1000f).toInt()
            morphValueThree.value = (preset.morphValueThree * 1000f).toInt()
            morphValueFour.value = (preset.morphValueFour * 1000f).toInt()
        }

        binding.model = model
    }
}
