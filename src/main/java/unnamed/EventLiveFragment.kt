/*
 * Shows the live streams of one event, taken from the fragment's arguments through a delegate, and
 * reloads them through a view model that is built with that event. The views are inflated and
 * checked in onCreateView, which keeps the binding and sets both pull-to-refresh and the error
 * view to reload by the event id. onViewCreated then passes the binding to collectEventLives and
 * shows each error from the view model as a toast. onResume asks for a fresh load each time the
 * fragment comes back. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import com.tencent.xmagic.R
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.EventLiveGridView
import tv.quasalia.widget.FadeDotSpinner
import tv.quasalia.widget.NetworkRefreshLayout

class EventLiveFragment : Fragment() {

    /**
     * Holds the event argument that the event property below reads and writes through delegation.
     */
    @JvmField val eventDelegate = FragmentArgumentDelegate<LiveEvent>()
    private var event by eventDelegate
    /**
     * The factory reads event when the view model is first created, so the argument must be set
     * before viewModel is first used.
     */
    val viewModel: EventLiveViewModel by viewModels {
        viewModelFactory {
            initializer { EventLiveViewModel(event) }
        }
    }

    private var binding: EventLiveBinding? = null

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(EventLiveFragment::event)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        val root = inflater.inflate(2131558704, container, false)

        // Looks up the required child views; a missing one is reported by its resource name
        var missingId = R.id.content
        // missingId is moved to each view's id before that view is looked up, so the exception
        // below names the first view that is missing.
        val content = ViewBindings.findChildViewById<EventLiveGridView>(root, R.id.content)
        if (content != null) {
            missingId = 2131362438
            val emptyRoot = ViewBindings.findChildViewById<View>(root, 2131362438)
            if (emptyRoot != null) {
                // The spinner is only checked for presence here and is not kept in the binding.
                val empty = LinearLayoutBinding(emptyRoot as LinearLayout, 2)
                missingId = 2131362979
                if (ViewBindings.findChildViewById<FadeDotSpinner>(root, 2131362979) != null) {
                    missingId = 2131363260
                    val error = ViewBindings.findChildViewById<MikkumaErrorView>(root, 2131363260)
                    if (error != null) {
                        // The root is cast without a check and passed twice, both as the root and
                        // as the refresh layout.
                        val layout = root as NetworkRefreshLayout
                        val binding = EventLiveBinding(layout, content, empty, error, layout, 6)
                        this.binding = binding

                        // The refresh indicator is switched on at once, before any data arrives.
                        postWhenAlive {
                            layout.isRefreshing = true
                        }

                        layout.setOnRefreshListener {
                            viewModel.loadAll(id = event.id)
                        }

                        error.setOnClickListener {
                            viewModel.loadAll(id = event.id)
                        }

                        return layout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the old views from being held after the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the fragment loads again.
        postWhenAlive {
            viewModel.loadAll(id = event.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here only when onCreateView found every required view.
        binding?.let { collectEventLives(viewModel, it) }
        // Collection is tied to the view lifecycle, and a toast is shown only while the fragment
        // still has a context.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onError.collect { error ->
                context?.let {
                    Toast.makeText(it, error.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
