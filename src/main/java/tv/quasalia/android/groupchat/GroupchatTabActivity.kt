/*
 * Hosts the group chat list fragment in a plain layout container and tracks the screen view with
 * Repro.
 */
package tv.quasalia.android.groupchat

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.repro.android.Repro
import tv.quasalia.android.R
import tv.quasalia.util.setupStatusBar
import unnamed.GroupchatFragment

class GroupchatTabActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracking only on first creation keeps recreations such as rotation from counting the
        // screen again.
        if (savedInstanceState == null) {
            val properties: Map<String, Any> = emptyMap()
            Repro.track("【画面】ライバーとファン交流一覧", properties)
        }

        setupStatusBar(this)
        setContentView(R.layout.activity_groupchat_tab)

        // A restored fragment manager already holds the fragment, so adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager

            fragmentManager.run {
                val transaction = beginTransaction()
                transaction.add(R.id.root_container, GroupchatFragment()).commit()
            }
        }
    }
}
