package tv.quasalia.android

import android.content.Context
import android.content.Intent
import com.google.android.material.tabs.TabLayout
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.InfiniteScrollAdapter

/*
 * The ranking screens' calls under the names they give them; written from their callers (in no
 * file of the tree).
 */

/** The intent that opens the search screen (the ranking screens' search menu). */
fun CrossSearchActivity.Companion.newIntent(ctx: Context): Intent =
    Intent(ctx, CrossSearchActivity::class.java)

/** [newIntent] under the name the channel ranking screen calls. */
fun CrossSearchActivity.Companion.createIntent(ctx: Context): Intent = newIntent(ctx)

/** QuasaliaTabLayout.setTabText under the name the ranking screen calls on its tab layout. */
fun TabLayout.setTabTitle(tab: TabLayout.Tab, text: String) = QuasaliaTabLayout.setTabText(tab, text)

/** The notices list's first page (the notice detail screen's first load). */
fun InfiniteScrollAdapter.load() = loadNextPage()
