/*
 * Shows superfan courses in a vertical RecyclerView. The list is read from the courses property
 * only when the view is created, so courses must be set before onViewCreated runs; setting it
 * later does not update the adapter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.fanrank.SuperfanCourse

class SuperfanCourseFragment : Fragment() {

    lateinit var superfanCourseItemAdapter : SuperfanCourseItemAdapter
    var courses : List<SuperfanCourse?>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvCourseList = view.findViewById<RecyclerView>(2131362314)
        // Fails fast with the resource name if the layout lacks the list view.
        if(rvCourseList == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362314))
        // This cast throws ClassCastException if the root view is not a FrameLayout.
        view as FrameLayout
        rvCourseList.also {
            it.layoutManager = LinearLayoutManager(it.context)
        }
        // A new adapter is built on each view creation, replacing any earlier one.
        superfanCourseItemAdapter = SuperfanCourseItemAdapter(SuperfanCourseItemAdapter.DIFF_CALLBACK)
        rvCourseList.adapter = superfanCourseItemAdapter

        // Null courses leave the adapter empty.
        courses?.let {

            superfanCourseItemAdapter.submitList(it)
        }
    }
}
