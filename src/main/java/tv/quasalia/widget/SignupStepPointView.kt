/*
 * Inflates a sign-up step indicator and highlights one of three steps, chosen by the pointType XML
 * attribute. The attribute text is compared with three string resources, and the matching step's
 * binding flag is set to true while the others stay false.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import unnamed.ViewSignupStepPointBinding
import tv.quasalia.R

class SignupStepPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val firstStepLabel = context.resources.getString(R.string.signup_step_first_step_guide)
    private val secondStepLabel = context.resources.getString(R.string.signup_step_second_step_guide)
    private val thirdStepLabel = context.resources.getString(R.string.signup_step_third_step_guide)

    private val binding: ViewSignupStepPointBinding

    private val pointType: String?

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_signup_step_point,
            this,
            true
        )
        val styles = context.obtainStyledAttributes(attrs, R.styleable.SignupStepPointView)
        pointType = styles.getString(R.styleable.SignupStepPointView_pointType)
        styles.recycle()

        // All flags start false, so a null or unmatched pointType highlights no step.
        binding.setFirstStep(false)
        binding.setSecondStep(false)
        binding.setThirdStep(false)

        // The labels are resolved for the current locale, so pointType must equal the translated
        // text; if two labels are equal, the first match wins.
        when(pointType){
            firstStepLabel -> binding.setFirstStep(true)
            secondStepLabel -> binding.setSecondStep(true)
            thirdStepLabel -> binding.setThirdStep(true)
        }
    }
}
