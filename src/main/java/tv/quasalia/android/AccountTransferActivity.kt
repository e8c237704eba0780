/*
 * Shows which of four social services have a name in the intent's key_ids map, or a no-account
 * layout when that map is missing or empty. onCreate finds every required view in a fixed order,
 * builds the binding and then calls bindContent; if any view is missing it fails, naming that
 * view. bindContent makes one row visible for each recognized key and styles the note text so its
 * two link phrases stand out.
 */
package tv.quasalia.android

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar
import unnamed.AccountTransferBinding
import unnamed.AccountTransferClickListener
import unnamed.BaseActivity
import unnamed.CommonUtils
import unnamed.ErrorUtils as ExceptionUtils
import unnamed.IntentUtils.getSerializableExtra as getExtra

class AccountTransferActivity : BaseActivity() {
    lateinit var binding: AccountTransferBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar(this)
        // Inflated without a parent; setContentView attaches it only after all lookups succeed.
        val view = layoutInflater.inflate(2131558430, null, false)
        // Id of the view being looked up, reported if it is missing
        var viewId = 2131361849
        // As each lookup runs, viewId holds its id, so the fail call below names the first view
        // that is missing. This first view is checked for presence only and is not kept in the
        // binding.
        if (CommonUtils.findChildViewById(2131361849, view) as TextView? != null) {
            viewId = 2131361850
            val noAccountLayout = CommonUtils.findChildViewById(2131361850, view) as LinearLayout?
            if (noAccountLayout != null) {
                viewId = 2131361851
                val linkedAccountsLayout = CommonUtils.findChildViewById(2131361851, view) as LinearLayout?
                if (linkedAccountsLayout != null) {
                    viewId = 2131362352
                    val noteText = CommonUtils.findChildViewById(2131362352, view) as TextView?
                    if (noteText != null) {
                        viewId = 2131362690
                        val headerView = CommonUtils.findChildViewById(2131362690, view) as ActionHeaderView?
                        if (headerView != null) {
                            viewId = 2131363694
                            val facebookNameText = CommonUtils.findChildViewById(2131363694, view) as TextView?
                            if (facebookNameText != null) {
                                viewId = 2131363695
                                val facebookRow = CommonUtils.findChildViewById(2131363695, view) as LinearLayout?
                                if (facebookRow != null) {
                                    viewId = 2131363696
                                    val googleNameText = CommonUtils.findChildViewById(2131363696, view) as TextView?
                                    if (googleNameText != null) {
                                        viewId = 2131363697
                                        val googleRow = CommonUtils.findChildViewById(2131363697, view) as LinearLayout?
                                        if (googleRow != null) {
                                            viewId = 2131363698
                                            val lineNameText = CommonUtils.findChildViewById(2131363698, view) as TextView?
                                            if (lineNameText != null) {
                                                viewId = 2131363699
                                                val lineRow = CommonUtils.findChildViewById(2131363699, view) as LinearLayout?
                                                if (lineRow != null) {
                                                    viewId = 2131363700
                                                    val twitterNameText =
                                                        CommonUtils.findChildViewById(2131363700, view) as TextView?
                                                    if (twitterNameText != null) {
                                                        viewId = 2131363701
                                                        val twitterRow =
                                                            CommonUtils.findChildViewById(2131363701, view) as LinearLayout?
                                                        if (twitterRow != null) {
                                                            val root = view as LinearLayout
                                                            binding = AccountTransferBinding(
                                                                root, noAccountLayout, linkedAccountsLayout, noteText,
                                                                headerView, facebookNameText, facebookRow, googleNameText,
                                                                googleRow, lineNameText, lineRow, twitterNameText,
                                                                twitterRow)
                                                            setContentView(root)
                                                            // Must follow the binding assignment, because
                                                            // bindContent reads every view through binding.
                                                            bindContent()
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        ExceptionUtils.fail("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    private fun bindContent() {
        @Suppress("UNCHECKED_CAST")
        val ids = getExtra(intent, "key_ids", HashMap::class.java) as HashMap<Any?, Any?>?
        if (ids == null || ids.isEmpty()) {
            binding.noAccountLayout.visibility = View.VISIBLE
        } else {
            binding.linkedAccountsLayout.visibility = View.VISIBLE
            for (key in ids.keys) {
                // Entries whose value is not a String are skipped. Keys must match one of the four
                // lowercase names exactly, so a key "Twitter" or any other key shows no row.
                val name = ids[key] as? String
                if (name != null) {
                    if ("twitter" == key) {
                        bindServiceRow(binding.twitterRow, binding.twitterNameText, name)
                    } else if ("facebook" == key) {
                        bindServiceRow(binding.facebookRow, binding.facebookNameText, name)
                    } else if ("google" == key) {
                        bindServiceRow(binding.googleRow, binding.googleNameText, name)
                    } else if ("line" == key) {
                        bindServiceRow(binding.lineRow, binding.lineNameText, name)
                    }
                }
            }
        }
        // The click listener is set on the note text as a whole; the spans below only style the
        // link phrases, so a tap anywhere on the text triggers it.
        binding.noteText.setOnClickListener(AccountTransferClickListener(this, 0))
        run {
            val textView = binding.noteText
            val message = getString(2131952149)
            val linkText = getString(R.string.invite_bonus_condition_link_txt)
            val secondLinkText = getString(R.string.invite_bonus_condition_link_txt2)
            val spannableString = SpannableString(message)
            // Underline and color the first link text, underline the second one
            val linkStart = message.indexOf(linkText)
            // indexOf returns -1 when the link text does not occur in the message, and that span
            // is then skipped. Only the first occurrence is styled.
            if (linkStart >= 0) {
                // The end index is exclusive: a link text of length 5 starting at index 10 covers
                // indexes 10 to 14 and ends at 15.
                val linkEnd = linkStart + linkText.length
                spannableString.setSpan(UnderlineSpan(), linkStart, linkEnd, 33)
                spannableString.setSpan(ForegroundColorSpan(getColor(R.color.color_ff7a00)),
                    linkStart,
                    linkEnd,
                    33)
            }
            // The second link phrase is only underlined; unlike the first, it gets no color.
            val secondLinkStart = message.indexOf(secondLinkText)
            if (secondLinkStart >= 0) {
                val secondLinkEnd = secondLinkStart + secondLinkText.length
                spannableString.setSpan(UnderlineSpan(), secondLinkStart, secondLinkEnd, 33)
            }
            textView.text = spannableString
        }
        binding.headerView.setHeaderTitle(getString(R.string.user_settings_pay_txt))
    }

    /**
     * Rows are only ever made visible here, never hidden. An empty name shows the unnamed
     * placeholder string instead of leaving the text blank.
     */
    fun bindServiceRow(parent: LinearLayout, nameView: TextView, name: String) {
        parent.visibility = View.VISIBLE
        nameView.text = if (name.isEmpty()) {
            getString(R.string.account_lsns_msg_unnamed_txt)
        } else {
            name
        }
    }
}
