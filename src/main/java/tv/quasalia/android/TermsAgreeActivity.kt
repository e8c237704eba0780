/*
 * Shows the terms agreement screen: a button, an image and an underlined privacy-policy text, each
 * looked up by hand from an inflated layout. Both the button and the text get a
 * TermsClickListener. Screens whose height-to-width ratio is below a fixed threshold get a
 * background for short displays. createIntent stores the caller's own intent under "next", or null
 * when the context is not an Activity.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import tv.quasalia.util.applyUnderlineText
import tv.quasalia.util.setupStatusBar

import unnamed.BaseActivity
import unnamed.Errors
import unnamed.TermsClickListener
import unnamed.ThreeViewBinding
import unnamed.UiSupport

class TermsAgreeActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0

        /**
         * The terms screen the hub opens (REQUEST_TERMS) while the terms are not agreed. It carries the
         * opener's launch request ("next"), which the agreement hands back for the hub to go on with.
         */
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, TermsAgreeActivity::class.java).putExtra("next", (context as? android.app.Activity)?.intent)
    }

    lateinit var binding: ThreeViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558488, null, false)
        // id tracks the view being looked up, so the failure message names the first one that is
        // missing.
        var id = 2131361911
        val button = UiSupport.findChildViewById(2131361911, view) as Button?
        if (button != null) {
            id = 2131361982
            val image = UiSupport.findChildViewById(2131361982, view) as ImageView?
            if (image != null) {
                id = 2131363822
                val text = UiSupport.findChildViewById(2131363822, view) as TextView?
                if (text != null) {
                    val layout = view as FrameLayout
                    binding = ThreeViewBinding(layout, button, image, text, 3)
                    setContentView(layout)

                    Point().run {
                        windowManager?.defaultDisplay?.getSize(this)
                        // For example, 1080 by 1920 gives a ratio of about 1.7778, which is below
                        // the threshold, so the short-display image is used, while 1080 by 2340
                        // gives about 2.167 and keeps the default image. If no size is filled in,
                        // x and y stay 0, and 0/0f is NaN, so the comparison is false.
                        if (y / x.toFloat() < 1.7786666f) {
                            (binding.secondChild as ImageView).run {
                                setImageDrawable(this@TermsAgreeActivity.getDrawable(R.drawable.bg_splash_shortdisplay))
                            }
                        }
                    }

                    setupStatusBar(true, 0, false)

                    (binding.firstChild as Button).setOnClickListener(TermsClickListener(this, 0))

                    (binding.thirdChild as TextView).run {
                        applyUnderlineText(getString(R.string.terms_privacy_policy_link))
                        setOnClickListener(TermsClickListener(this@TermsAgreeActivity, 1))
                    }
                    // Returning here skips the failure below, which runs only when a required view
                    // is missing.
                    return
                }
            }
        }
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
