/*
 * Builds the About screen: onCreate inflates a layout, finds each row view by ID, wraps them in an
 * AboutBinding and fills every row through bindRow, then starts a coroutine in a scope taken from
 * LifecycleUtils. Each row's click is handled by an AboutActionListener built with this activity
 * and a distinct number. sendMail and openWebPage start an email intent and a web activity for
 * callers. If any row view is missing, setup stops and the ID of the view looked up last is
 * reported instead of showing the screen.
 */
package tv.quasalia.android

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import tv.quasalia.R

import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.MailUtils
import tv.quasalia.util.setupStatusBar

import unnamed.AboutActionListener
import unnamed.AboutBinding
import unnamed.BaseActivity
import unnamed.ClickActionListener4
import unnamed.ErrorUtils as Dispatcher
import unnamed.EventLiveBinding
import unnamed.IntentFactory
import unnamed.Logger
import unnamed.LifecycleUtils
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ViewUtils2
import unnamed.AboutActivityCoroutine

class AboutActivity : BaseActivity() {

    companion object {
        const val defaultIndex = 0

        /**
         * Fills one row, and valueText decides how it looks: a null value shows the arrow and
         * hides the value text, while a non-null value shows the text and hides the arrow. For
         * example, the version row gets "20.3.0" and false, so it shows that text with no arrow
         * and no divider. The divider is shown only when hasLoginItem is true. The click listener
         * wraps clickListener in ClickActionListener4 with 0.
         */
        @JvmStatic
        fun bindRow(
            binding: EventLiveBinding,
            @StringRes labelId: Int,
            valueText: String?,
            hasLoginItem: Boolean,
            clickListener: () -> Unit
        ) {
            binding.let { b ->
                (b.titleText as TextView).setText(labelId)
                (b.rowLayout as LinearLayout).setOnClickListener(ClickActionListener4(0, clickListener))
                (b.arrowImage as ImageView).setVisibility(if (valueText != null) View.GONE else View.VISIBLE)
                (b.valueText as TextView).also {
                    it.text = valueText
                    it.visibility = if (valueText != null) View.VISIBLE else View.GONE
                }
                b.divider.setVisibility(if (hasLoginItem) View.VISIBLE else View.GONE)
            }
        }
    }

    /**
     * Assigned only in onCreate after every row view is found. Because it is lateinit, reading it
     * before that, or after a missing view stops setup, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AboutBinding
    var lastTimestamp: Long = 0
    var lastRequestCode: Int = 0
    /**
     * This is a property initializer, so the launcher is registered before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    // INTERIM (ErrorHandler kind 0's body is in no file of the tree; restore when it is): val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ErrorHandler(this, 0))

    fun sendMail(email: String, subject: String, body: String) {
        // The builder lambda sets subject, recipient, body and the beta flag on the object
        // MailUtils passes in, and MailUtils turns that object into the Intent.
        val emailIntent = MailUtils.build({ it.title = subject; it.address = email; it.inquiry = body; it.appendBetaSwitch = true }, this) // ActionDispatcher kind 0's body
        // startActivity throws ActivityNotFoundException when no installed app handles the intent.
        // That case is only logged, so the tap does nothing visible instead of crashing.
        try {
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            val message = "Could not handle $emailIntent"
            Logger.log(message)
        }
    }
    fun openWebPage(url: String) {
        // WebActivity.intentFactory and 28 are passed through to IntentFactory along with the URL.
        // The result is started directly with no catch, unlike sendMail.
        val launchIntent = IntentFactory.createIntent(WebActivity.intentFactory, this, url, 28)
        startActivity(launchIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the view is attached only later, by
        // setContentView.
        val root = layoutInflater.inflate(2131558428, null, false)

        // ID of the view looked up last; reported when that view is missing
        var missingId = 2131361842
        // The labeled run block lets each failed lookup leave with return@findViews and fall
        // through to the error line at the end. A full success hits the return inside the block
        // and never reaches that line. Because missingId is updated before each lookup, an absent
        // licence row still leaves that row's ID in it.
        run findViews@{
            val commercialTtlView = ViewUtils2.findDescendantView(2131361842, root) ?: return@findViews
            val commercialTtlRow = EventLiveBinding.bind(commercialTtlView)
            missingId = 2131361874
            // The safe cast comes before the null check. A missing view gives null and exits the
            // block, but a view of another type throws ClassCastException here.
            val titleHeader = ViewUtils2.findDescendantView(2131361874, root) as ActionHeaderView? ?: return@findViews
            missingId = 2131362034
            val copyrightView = ViewUtils2.findDescendantView(2131362034, root) ?: return@findViews
            val copyrightRow = EventLiveBinding.bind(copyrightView)
            missingId = 2131362192
            val equipmentView = ViewUtils2.findDescendantView(2131362192, root) ?: return@findViews
            val equipmentRow = EventLiveBinding.bind(equipmentView)
            missingId = 2131362703
            val termsOfUseView = ViewUtils2.findDescendantView(2131362703, root) ?: return@findViews
            val termsOfUseRow = EventLiveBinding.bind(termsOfUseView)
            missingId = R.id.license
            val licenseView = ViewUtils2.findDescendantView(R.id.license, root) ?: return@findViews
            val licenseRow = EventLiveBinding.bind(licenseView)
            missingId = 2131362976
            val privacyPolicyView = ViewUtils2.findDescendantView(2131362976, root) ?: return@findViews
            val privacyPolicyRow = EventLiveBinding.bind(privacyPolicyView)
            missingId = 2131363225
            val appVersionView = ViewUtils2.findDescendantView(2131363225, root) ?: return@findViews
            val appVersionRow = EventLiveBinding.bind(appVersionView)
            missingId = 2131363325
            val licenceView = ViewUtils2.findDescendantView(2131363325, root) ?: return@findViews
            val licenceRow = EventLiveBinding.bind(licenceView)
            missingId = 2131363425
            val refundView = ViewUtils2.findDescendantView(2131363425, root) ?: return@findViews
            val refundRow = EventLiveBinding.bind(refundView)
            missingId = 2131363653
            val termOfServiceView = ViewUtils2.findDescendantView(2131363653, root) ?: return@findViews
            val termOfServiceRow = EventLiveBinding.bind(termOfServiceView)
            missingId = 2131363771
            val commercialLawView = ViewUtils2.findDescendantView(2131363771, root) ?: return@findViews
            val commercialLawRow = EventLiveBinding.bind(commercialLawView)
            missingId = 2131363773
            val contactView = ViewUtils2.findDescendantView(2131363773, root) ?: return@findViews
            val contactRow = EventLiveBinding.bind(contactView)
            missingId = 2131363822
            val trademarksView = ViewUtils2.findDescendantView(2131363822, root) ?: return@findViews
            val trademarksRow = EventLiveBinding.bind(trademarksView)
            missingId = 2131364034
            val versionView = ViewUtils2.findDescendantView(2131364034, root) ?: return@findViews
            val versionRow = EventLiveBinding.bind(versionView)

            // Unchecked cast: if the inflated root is not a LinearLayout, this throws
            // ClassCastException.
            val layout = root as LinearLayout
            // Rows are passed by position. Swapping two EventLiveBinding arguments would still
            // compile but would bind the wrong views.
            binding = AboutBinding(
                layout,
                commercialTtlRow,
                titleHeader,
                copyrightRow,
                equipmentRow,
                termsOfUseRow,
                licenseRow,
                privacyPolicyRow,
                appVersionRow,
                licenceRow,
                refundRow,
                termOfServiceRow,
                commercialLawRow,
                contactRow,
                trademarksRow,
                versionRow
            )
            setContentView(layout)
            setupStatusBar(this)
            val currentBinding = binding
            currentBinding.actionHeader.setHeaderTitle(getString(2131953798))

            // These twelve rows pass a null value, so each shows its arrow, and true, so each
            // shows its divider. Each row gets its own AboutActionListener number.
            bindRow(currentBinding.termsOfUseRow, 2131953420, null, true, AboutActionListener(this, 6))
            bindRow(currentBinding.trademarksRow, 2131953426, null, true, AboutActionListener(this, 11))
            bindRow(currentBinding.refundRow, 2131953424, null, true, AboutActionListener(this, 12))
            bindRow(currentBinding.privacyPolicyRow, 2131953455, null, true, AboutActionListener(this, 13))
            bindRow(currentBinding.equipmentRow, 2131953416, null, true, AboutActionListener(this, 14))
            bindRow(currentBinding.licenseRow, 2131953431, null, true, AboutActionListener(this, 0))
            bindRow(currentBinding.commercialLawRow, 2131953421, null, true, AboutActionListener(this, 1))
            bindRow(currentBinding.contactRow, 2131953422, null, true, AboutActionListener(this, 2))
            bindRow(currentBinding.appVersionRow, 2131953260, null, true, AboutActionListener(this, 3))
            bindRow(currentBinding.termOfServiceRow, 2131953425, null, true, AboutActionListener(this, 4))
            bindRow(currentBinding.commercialTtlRow, 2131953411, null, true, AboutActionListener(this, 7))
            bindRow(currentBinding.licenceRow, 2131953423, null, true, AboutActionListener(this, 8))

            // The last two rows carry a value, so they show text instead of an arrow and hide
            // their divider. The version text is a fixed literal here, not read from the package.
            bindRow(currentBinding.versionRow, 2131953427, "20.3.0", false, AboutActionListener(this, 9))
            bindRow(currentBinding.copyrightRow, 2131953413, getString(2131953414), false, AboutActionListener(this, 10))
            val scope = LifecycleUtils.getLifecycleScope(this)
            // Started only after binding is set and the content view is shown, so the coroutine
            // can rely on both.
            ViewUtils2.startCoroutineWithDefaults(scope, null, null, AboutActivityCoroutine(this, null, 1), 3)
            // Returning here skips the missing-view report below, which runs only when a lookup
            // left the block early.
            return
        }
        // Reached only on a failed lookup, in which case the content view was never set.
        // getResourceName turns missingId into its resource name for the message.
        Dispatcher.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
