/*
 * Abstract fragment that shows a ranking period title and a user list through a
 * RankingLiveBinding, with a refresh interval of 30 minutes. Each base binding callback casts the
 * generic binding and hands it to an open method. Those open methods call the base implementation
 * themselves, so a subclass that overrides one must call super to keep the base setup. Data is
 * parcelable so the ranking can be saved and restored.
 */
package tv.quasalia.android

import android.databinding.ViewDataBinding
import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit
import tv.quasalia.android.databinding.RankingLiveBinding
import tv.quasalia.service.data.RankingUser
import tv.quasalia.widget.Emptyable

abstract class RankingLiveFragment: BindingBaseFragment() {

    /**
     * Data counts as empty when it has no users, whatever the period.
     */
    data class Data(
            val period: Long,
            val users: List<RankingUser>
    ) : Parcelable, Emptyable {

        /**
         * Reads the fields in the order writeToParcel writes them, period first and then users, so
         * both sides must change together.
         */
        constructor(source: Parcel) : this(
                source.readLong(),
                ArrayList<RankingUser>().apply { source.readList(this, RankingUser::class.java.classLoader) }
        )

        override fun isEmpty() =
                users.isEmpty()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(period)
            dest.writeList(users)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data = Data(source)
                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }

    override fun onFirstBind(binding: ViewDataBinding) {
        // Each cast assumes the bound layout is RankingLiveBinding; any other binding throws
        // ClassCastException.
        scrollToTop( binding as RankingLiveBinding )
    }

    override fun onBindData(binding: ViewDataBinding, data: Any) {
        bindData(binding as RankingLiveBinding, data as Data)
    }

    override fun onBindCreated(binding: ViewDataBinding) {
        setupCellLayout(binding as RankingLiveBinding)
    }

    override fun getRefreshInterval(): Long =
            TimeUnit.MINUTES.toMillis(30)

    open fun scrollToTop(binding: RankingLiveBinding) {
        binding.rankingList.scrollToPosition(0)
        binding.appBar.setExpanded(true)
    }

    open fun setupCellLayout(binding: RankingLiveBinding) {
        // The base onBindCreated runs here rather than in the override, so the cell layout is set
        // after the base setup.
        super.onBindCreated(binding)
        binding.rankingList.setViewData(R.layout.cell_user_ranking_monthly)
    }

    open fun bindData(binding: RankingLiveBinding, data: Data) {
        super.onBindData(binding, data)
        // The base binding runs first, and then the formatted period becomes the title and the
        // users fill the list.
        binding.title.text = TextFormatUtil.format(data.period)
        binding.rankingList.setData(data.users)
    }

    private var cache: HashMap<Any, Any>? = null

    override fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared only after the base class has torn down the view.
        clearCache()
    }

}
