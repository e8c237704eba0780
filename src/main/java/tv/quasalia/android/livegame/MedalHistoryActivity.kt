/*
 * Inflates the medal-history layout, confirms that four required child views exist, and only then
 * attaches it and fills the three ComposeView slots. Each slot gets MedalHistoryContent built from
 * this activity and its own integer: 2 for list, 0 for toolbar and 1 for popular. The views are
 * checked in the order list, popular, back_button, toolbar. If any is missing, onCreate throws
 * NullPointerException before setContentView runs. The view model comes lazily from a factory that
 * calls the no-argument MedalHistoryViewModel constructor.
 */
package tv.quasalia.android.livegame

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import tv.quasalia.util.setupStatusBar
import androidx.compose.runtime.currentComposer
import unnamed.BaseActivity
import unnamed.MedalHistoryContent
import unnamed.MedalHistoryViewModel

class MedalHistoryActivity : BaseActivity() {
    /**
     * Exposed as a plain Java field that holds the Lazy itself, so the view model is only built
     * when value is first read.
     */
    @JvmField
    val viewModel: Lazy<MedalHistoryViewModel> = viewModels {
        viewModelFactory {
            initializer { MedalHistoryViewModel() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, and setContentView below attaches it only after every lookup
        // has succeeded.
        val view = layoutInflater.inflate(R.layout.activity_medal_history, null, false)

        // The id of the first required view that is not found is reported
        var missingId = R.id.list
        val list: ComposeView? = ViewBindings.findChildViewById(view, R.id.list)
        if (list != null) {
            missingId = R.id.popular
            val popular: ComposeView? = ViewBindings.findChildViewById(view, R.id.popular)
            if (popular != null) {
                missingId = R.id.back_button
                // The back button is only checked for presence; it is not kept or wired to
                // anything here.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.back_button) != null) {
                    missingId = R.id.toolbar
                    val toolbar: ComposeView? = ViewBindings.findChildViewById(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        setContentView(view as ConstraintLayout)
                        list.setContent {
                            MedalHistoryContent(this, 2).invoke(currentComposer, 0)
                        }
                        toolbar.setContent {
                            MedalHistoryContent(this, 0).invoke(currentComposer, 0)
                        }
                        popular.setContent {
                            MedalHistoryContent(this, 1).invoke(currentComposer, 0)
                        }
                        setupStatusBar()
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(missingId)}")
    }

    companion object {
        /** The static field the compiled bodies (MedalHistoryContent, MedalHistoryUpdateAction) read before they use the activity. */
        const val DEFAULT_TAB = 0
    }
}
