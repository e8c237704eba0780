package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The music menu's list (MovieEditMusicMenuActivity's content_container): one row per music of its
 * MusicViewModel, title and author; a tap picks it. Once shown it asks the screen for the first load.
 */
class MusicListFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(requireActivity())[MusicViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scroll = ScrollView(requireContext())
        scroll.addView(LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL })
        return scroll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = (view as ScrollView).getChildAt(0) as LinearLayout
        viewModel.musicListLiveData.observe(viewLifecycleOwner) { showRows(rows) }
        viewModel.requestLoad()
    }

    private fun showRows(rows: LinearLayout) {
        rows.removeAllViews()
        for (music in viewModel.musicList) {
            val row = TextView(requireContext())
            row.text = if (music.author.isEmpty()) music.title else music.title + " / " + music.author
            row.setPadding(32, 24, 32, 24)
            row.setOnClickListener { viewModel.select(music) }
            rows.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
