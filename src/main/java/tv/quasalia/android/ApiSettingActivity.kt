/*
 * Builds an API server picker screen. A spinner lists the label of each ApiServer entry, starts at
 * the debug host index stored in AppPreferences, and passes selection changes to
 * ApiSettingItemSelectedListener. The layout is inflated by resource id, and its two required
 * children are looked up in turn. The content view is set only when both are found; otherwise the
 * activity fails, naming the child that was missing.
 */
package tv.quasalia.android

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar
import unnamed.ApiServer
import unnamed.ApiSettingItemSelectedListener
import unnamed.AppPreferences
import unnamed.BaseActivity
import unnamed.CommonUtils
import unnamed.ErrorUtils

class ApiSettingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(
            savedInstanceState
        )
        this.setupStatusBar()
        val spinnerItems = ApiServer.entries.map { it.label }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerItems).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        // Inflated with no parent, so the root is the LinearLayout that later becomes the content
        // view.
        val view = layoutInflater.inflate(2131558431, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131362690
        val headerView = CommonUtils.findChildViewById(2131362690, view) as ActionHeaderView?
        if (headerView != null) {
            // Reassigned before each lookup, so the failure message names the child that actually
            // came back null: the header first, then the spinner.
            missingId = 2131363716
            val spinner = CommonUtils.findChildViewById(2131363716, view) as AppCompatSpinner?
            if (spinner != null) {
                val layout = view as LinearLayout
                headerView.headerTitle = getString(R.string.setting_api_setting)
                spinner.adapter = adapter
                // The stored index selects by position in ApiServer.entries, so it has to stay
                // between 0 and the entry count minus one.
                spinner.setSelection(
                    AppPreferences.getInstance(applicationContext).getDebugHostIdx()
                )
                spinner.onItemSelectedListener = ApiSettingItemSelectedListener(this, 0)
                setContentView(layout)
                // Returning here skips the failure call below, which runs only when a lookup
                // returned null.
                return
            }
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
