/*
 * Shows a dialog that fills the screen, is anchored to the bottom and announces an ad bonus
 * together with an amount of free coins. newInstance assigns the AdBonus and the coin count
 * through the property delegates before the fragment is shown. onCreateView reads them back, binds
 * them to the layout and builds the coin sentence. onActivityCreated then starts the looping image
 * animations, so it relies on binding having been set by onCreateView.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil

import tv.quasalia.service.AdBonus
import tv.quasalia.util.Display
import tv.quasalia.util.FragmentArgumentDelegate

class AdBonusDialog : BaseDialogFragment() {
    private var adBonus: AdBonus by FragmentArgumentDelegate()
    private var freeCoin: Long by FragmentArgumentDelegate()

    private var binding: AdBonusDialogBinding? = null

    /**
     * Both dimensions are overwritten with MATCH_PARENT, so the window fills the screen whatever
     * size the base class computes.
     */
    override fun getDialogSize(context: Context): Point {
        return super.getDialogSize(context).also {
            it.x = ViewGroup.LayoutParams.MATCH_PARENT
            it.y = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.let {
                // With BOTTOM gravity, y is an offset up from the bottom edge, so the content sits
                // 52 dp above it.
                val lp = it.attributes.apply {
                    windowAnimations = R.style.Animation_QuasaLia_Floor2Up
                    gravity = Gravity.BOTTOM
                    y = Display.dpToPx(dialog.context, 52)
                }
                // The changed attributes are assigned back so that the window applies them.
                it.attributes = lp
                // The same value is passed as flags and as mask, so all three flags are turned on
                // and no other flag changes.
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<AdBonusDialogBinding>(
            inflater,
            R.layout.ad_bonus_dialog,
            container,
            false
        )?.also {
            // The model only receives the AdBonus; the free coin amount is shown separately
            // through coinText.
            val item = AdBonusItemModel().apply {
                setAdBonus(adBonus)
            }
            it.setItem(item)

            val text = SpannableStringBuilder().let { builder ->
                builder.append(inflater.context.getString(R.string.ad_bonus_coin_description))
                    .append(" ")
                let {
                    // start and end cover only the formatted number. With freeCoin 12345 the text
                    // reads "<description> 12,345 <coin word>", and only "12,345" is enlarged and
                    // bold. The grouping separator depends on the default locale.
                    val start = builder.length
                    builder.append(String.format("%,d", freeCoin))
                    val end = builder.length
                    builder.append(" ").append(inflater.context.getString(R.string.common_mix_coin_tv))
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at
                    // either edge of the number.
                    builder.setSpan(
                        // 数字を拡大する
                        RelativeSizeSpan(1.5f),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                builder
            }

            it.coinText.text = text

            // Both buttons only dismiss; neither one passes a result back.
            it.closeButton.setOnClickListener { dismiss() }
            it.okButton.setOnClickListener { dismiss() }
        }
        // Returns null if inflation produced no binding.
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each image pulses for 500 ms in each direction and repeats without end. fadeIn goes from
        // 0 to 1 while fadeOut goes from 1 to 0, so the two cross-fade. A missing view is skipped,
        // and the set then plays whatever remains.
        val animSet = ArrayList<Animator>()
        binding?.fadeInImage?.let {
            val anim = ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                duration = 500
                repeatCount = Animation.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            animSet.add(anim)
        }
        binding?.fadeOutImage?.let {
            val anim = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f).apply {
                duration = 500
                repeatCount = Animation.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
            animSet.add(anim)
        }
        AnimatorSet().apply {
            playTogether(animSet)
        }.start()
    }

    companion object {
        fun newInstance(adBonus: AdBonus, freeCoin: Long): AdBonusDialog {
            return AdBonusDialog().apply {
                this.adBonus = adBonus
                this.freeCoin = freeCoin
            }
        }
    }
}
