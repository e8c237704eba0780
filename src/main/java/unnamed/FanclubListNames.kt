package unnamed

import android.os.Parcelable
import android.view.View
import androidx.viewbinding.ViewBinding
import tv.quasalia.service.data.Banner
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.widget.LifetimeBannerSlider

/**
 * The home fanclub list's rows (tv.quasalia.widget.FanclubListView; FanclubItemDecoration reads them
 * as FanclubViewType). The list binds by ordinal: 0 the banner slider, 1-2 section headers, 3-4
 * section headers with a bottom margin, 5-6 fanclub cells (the price shows on RECOMMEND), 7 the
 * belonging fanclub cell, 8 the certified fanclub cell. Headers and the banner span both columns.
 */
enum class CellType(
    override val viewtype: Int,
    override val cellLayoutResId: Int,
    /** The header's title (string resource); 0 for rows without one. */
    @JvmField val title: Int,
    override val spanSize: Int,
) : ListItem.ViewDataBase {
    BANNER(0, R.layout.cell_fanclub_banner, 0, 2),
    INDEX_OWN(1, R.layout.cell_fanclub_header, R.string.fanclub_list_index_own, 2),
    INDEX_BELONG(2, R.layout.cell_fanclub_header, R.string.fanclub_list_index_belong, 2),
    INDEX_FOLLOW(3, R.layout.cell_fanclub_header, R.string.fanclub_list_index_follow, 2),
    INDEX_RECOMMEND(4, R.layout.cell_fanclub_header, R.string.fanclub_list_index_recommend, 2),
    OWN(5, R.layout.cell_fanclub, 0, 2),
    RECOMMEND(6, R.layout.cell_fanclub, 0, 1),
    BELONG(7, R.layout.cell_fanclub, 0, 2),
    CERT(8, R.layout.cell_fanclub_cert, 0, 1);

    override val creator: Parcelable.Creator<*>? get() = null

    companion object {
        /** The row type of a view type (its viewtype); an unknown one throws. */
        @JvmStatic
        fun fromViewType(viewType: Int): CellType = values().first { it.viewtype == viewType }
    }
}

/** FanclubItemDecoration's name for the list's row types. */
typealias FanclubViewType = CellType

/** The banner row's holder: the slider is the cell itself. */
class BannerHolder(@JvmField val bannerView: LifetimeBannerSlider, private val cell: View) : ViewBinding {
    override fun getRoot(): View = cell
}

/** The banner slider's taps, handed to the fanclub list's listener. */
class BannerClickAdapter(private val listener: FanclubSelectListener) : BannerListener {
    override fun onBannerClicked(banner: Banner) = listener.onBannerSelected(banner)
}

/** The slider's pager adapter under the name the fanclub list reads. */
val LiveBannerView.bannerAdapter: BannerPagerAdapter get() = adapter

/** The belonging fanclub cell binds cell_fanclub (its badge is the badge row). */
typealias ItemFanclubSubBinding = ItemFanclubBinding

val ItemFanclubBinding.badgeView: View get() = badgeLayout

/** The certified fanclub cell binds cell_fanclub_cert; its mark is the text under the title. */
typealias ItemFanclubCertBinding = FanclubItemBinding

val FanclubItemBinding.certView: View get() = priceView

/** Whatever holds a fanclub list cell's tap: told the cell's fanclub (FanclubSelection's cell form). */
interface FanclubCellHolder {
    fun selectFanclub(fanclub: Fanclub)
}
