/*
 * Lists the tags that match a search query. onCreate restores query through the bundler, binds the
 * header and tag list, and gives the list a TagSearchLoader delegate and a row listener. It then
 * puts the query in the header subtitle, shows a spinner and resets the list. The spinner handle
 * is kept in the spinner field.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showSpinner
import tv.quasalia.widget.tag.TagListView
import unnamed.ActivityHolder
import unnamed.BaseActivity
import unnamed.CrossSearchTagActivityBinding as CrossSearchTagBinding
import unnamed.CrossSearchTagRowHolder as CrossSearchTagListener
import unnamed.ErrorUtils as Dispatcher
import unnamed.TagSearchLoader
import unnamed.LoadingSpinner
import unnamed.ViewBindingUtils

class CrossSearchTagActivity : BaseActivity(), Recoverable {

    companion object

    /**
     * Assigned only after both required views are found.
     */
    internal lateinit var binding: CrossSearchTagBinding
    /**
     * Null until onCreate stores the handle returned by showSpinner.
     */
    var spinner: LoadingSpinner? = null

    private val bundler = ActivityBundler()

    /**
     * Shown as the header subtitle; recoverFrom runs before it is read.
     */
    var query: String by ActivityHolder(this)

    override val bundle: Bundle
        get() = bundler.bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recoverFrom(intent, savedInstanceState)
        setupStatusBar()

        val view = layoutInflater.inflate(2131558439, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = 2131361874
        val headerView = ViewBindingUtils.findChildViewById(2131361874, view) as ActionHeaderView?
        if (headerView != null) {
            // The tag list is looked up under the framework content id.
            id = R.id.content
            val tagListView = ViewBindingUtils.findChildViewById(R.id.content, view) as TagListView?
            if (tagListView != null) {
                val root = view as LinearLayout
                binding = CrossSearchTagBinding(root, headerView, tagListView)
                setContentView(root)

                with(binding) {
                    tagList.run {
                        // The delegate and listener are set before reset is called further down,
                        // so the list already has both when it reloads.
                        setDelegate(TagSearchLoader(this@CrossSearchTagActivity)) // ListDelegate kind 27
                        listener = CrossSearchTagListener(this@CrossSearchTagActivity)
                    }

                    header.run {
                        setSubTitle(query)
                        setHeaderTitle(getString(2131953831))
                    }
                }

                // Shown before reset and kept so it can be referenced after onCreate.
                spinner = showSpinner(getString(2131952879), false)
                binding.tagList.reset()
                return
            }
        }
        // id names the view whose lookup returned null.
        Dispatcher.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundler.saveTo(outState)
    }

    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle) {
        bundler.saveTo(bundle)
    }
}
