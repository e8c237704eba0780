/*
 * Hosts an OfficialDetailsFragment below an action header. onCreate inflates the layout and binds
 * it by hand, looking up the header view and the fragment container. It adds the fragment with a
 * series id argument unless one restored from saved state already exists. If either view is
 * missing, it raises a null-pointer error naming the id that was not found.
 */
package tv.quasalia.android

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.tencent.xmagic.R
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar
import unnamed.ActionHeaderContentBinding
import unnamed.BaseActivity
import unnamed.BaseContract
import unnamed.ErrorUtils
import unnamed.SeriesIdLambda as LambdaDispatcher // LambdaDispatcher kind 22
import unnamed.LazyValue
import unnamed.OfficialDetailsFragment

class HomeOfficialDetailsActivity : BaseActivity() {

    companion object

    /**
     * Assigned only after both required views are found.
     */
    internal lateinit var binding : ActionHeaderContentBinding

    /**
     * Resolved on first read; the cast to Number below throws if the value is something else.
     */
    private val seriesId = LazyValue(
        LambdaDispatcher(
            this,
            22
        )
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Inflated without a parent; setContentView attaches it later.
        val root = layoutInflater.inflate(2131558457, null, false)
        // Holds the id of the lookup currently being tried, so the error below names the first
        // view that was missing: the header's id, then the content id.
        var missingId = 2131361874
        val actionHeader: ActionHeaderView? = BaseContract.findChildViewById(
            2131361874, root
        ) as ActionHeaderView?
        if (actionHeader != null) {
            missingId = R.id.content
            val fragmentContainer: FrameLayout? = BaseContract.findChildViewById(
                R.id.content,
                root
            ) as FrameLayout?
            if (fragmentContainer != null) {
                val layout = root as LinearLayout
                binding = ActionHeaderContentBinding(layout, actionHeader, fragmentContainer, 1)
                setContentView(layout)

                // On recreation the fragment manager restores the tagged fragment itself, so a new
                // one is added only on a fresh launch or when the restored state has none. This
                // prevents stacking duplicates.
                if (bundle == null ||
                    supportFragmentManager
                        .findFragmentByTag("HomeOfficialDetailsFragment") == null
                ) {
                    val id = (seriesId.value as Number).toLong()
                    val f: Fragment = OfficialDetailsFragment()

                    val args = Bundle()
                    // The id is passed to the fragment under the "series_id" key.
                    args.putLong("series_id", id)
                    f.arguments = args

                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(
                        R.id.content,
                        f,
                        "HomeOfficialDetailsFragment"
                    )
                    // commit() schedules the transaction; the fragment is attached asynchronously,
                    // not by the time commit returns.
                    transaction.commit()
                }

                setupStatusBar()

                // onFirstLaunch runs only without saved state, never on recreation.
                if (bundle == null) {
                    onFirstLaunch()
                }
                return
            }
        }
        // Reached only when the header or the content container is missing from the inflated
        // layout.
        ErrorUtils.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
