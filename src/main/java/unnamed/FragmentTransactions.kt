package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * The call forms the screens use to place a fragment: `begin(fm, fm)` / `beginTransaction(fm, fm)`
 * open a transaction on the manager (its second argument is the same manager), `e(id, fragment,
 * tag)` adds the fragment into the container id, `g(false)` commits it (true: allowing state loss).
 */
object FragmentTransactions {
    @JvmStatic
    fun begin(fragmentManager: FragmentManager, owner: FragmentManager): Transaction =
        Transaction(fragmentManager.beginTransaction())

    @JvmStatic
    fun beginTransaction(fragmentManager: FragmentManager, owner: FragmentManager): Transaction =
        Transaction(fragmentManager.beginTransaction())

    class Transaction(val transaction: FragmentTransaction) {
        fun e(containerViewId: Int, fragment: Fragment, tag: String?): Transaction {
            transaction.add(containerViewId, fragment, tag)
            return this
        }

        fun g(allowStateLoss: Boolean): Int =
            if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }
}
