/*
 * Shows fanclub rows in a two-column grid, built from ListItem entries whose viewData is a
 * CellType. The DataRecyclerView base asks this view for view types, layouts, holders and
 * bindings. Banner rows get a BannerHolder around the slider and are filled in bindViewHolder;
 * every other row gets a data-binding object and is filled in bindItem, which chooses by the
 * ordinal of the CellType. Fanclub cells carry a FanclubSelection that points back to this view,
 * and as FanclubCellHolder it passes the chosen fanclub on to listener. Stable ids use the fanclub
 * id for fanclub rows and the negated viewtype for banner and index rows.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.LifetimeBanner
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanclub.FanclubListInfo
import tv.quasalia.util.setMarginBottomDp
import tv.quasalia.util.setMarginLeftDp
import tv.quasalia.util.setMarginRightDp
import unnamed.BannerClickAdapter
import unnamed.BannerHolder
import unnamed.DataBindingUtil
import unnamed.CellType
import unnamed.CornerBackground
import unnamed.DataBindingBase2
import unnamed.DataViewHolder
import unnamed.DerWriter
import unnamed.DialogState
import unnamed.ExhaustiveWhen
import unnamed.FanclubCellHolder
import unnamed.FanclubSelectListener
import unnamed.FanclubSelection
import unnamed.ItemFanclubBinding
import unnamed.ItemFanclubCertBinding
import unnamed.ItemFanclubSubBinding
import unnamed.badgeView
import unnamed.bannerAdapter
import unnamed.certView
import unnamed.TypedHolder

class FanclubListView(
    context: Context,
    attrs: AttributeSet?
) : DataRecyclerView(context, attrs, 0), FanclubCellHolder {

    /**
     * Receives fanclubs from selectFanclub, and is wrapped in a BannerClickAdapter when banners
     * are bound; while it is null, selections are dropped.
     */
    var listener: FanclubSelectListener? = null

    override fun selectFanclub(fanclub: Fanclub) { listener?.onFanclubSelected(fanclub) }

    init {
        setHasFixedSize(true)
        isDrawingCacheEnabled = true
    }

    /**
     * Every item must be a ListItem, or the cast throws ClassCastException; the view type is the
     * spanSize of its viewData.
     */
    override fun getViewType(position: Int): Int {
        return (getItem(position) as ListItem).viewData.spanSize
    }

    override fun getColumnSpan(position: Int): Int {
        return CellType.fromViewType(position).cellLayoutResId
    }

    override fun getColumnCount(): Int {
        return 2
    }

    /**
     * A banner cell must be a LifetimeBannerSlider, or the cast throws. Every other cell is bound
     * with DataBindingUtil, and the binding object is returned as the holder.
     */
    override fun createViewHolder(viewType: Int, cell: View): DataViewHolder {
        return if (CellType.fromViewType(viewType) == CellType.BANNER) {
            BannerHolder(cell as LifetimeBannerSlider, cell)
        } else {
            val binding: DataBindingBase2 = DataBindingUtil.bind(cell)
            binding
        }
    }

    /**
     * The grid has columnCount spans, and no SpanSizeLookup is set here.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, columnCount)
    }

    override fun bindViewHolder(viewHolder: DataViewHolder, position: Int, viewType: Int) {
        when (CellType.fromViewType(viewType)) {
            // Banner rows are bound directly on the slider, not through data binding
            CellType.BANNER -> (viewHolder as? BannerHolder)?.bannerView?.let { slider ->
                val item = getItem(position) as ListItem?
                @Suppress("UNCHECKED_CAST")
                val banners = if (item != null) item.data as List<LifetimeBanner> else null
                // Rebinding is skipped when the list is null or empty, or when the slider already
                // holds an equal list (ArrayList equality compares the elements in order), so
                // binding the same banners again leaves the slider as it is. The -10dp margins let
                // the slider reach 10dp past the row on each side.
                if (!banners.isNullOrEmpty() && slider.bannerAdapter.banners != ArrayList(banners)) {
                    slider.setMarginLeftDp(-10)
                    slider.setMarginRightDp(-10)
                    slider.setBanners(banners)
                    // The click adapter is attached only if listener is set at bind time. A
                    // listener assigned later reaches the slider only on the next bind that brings
                    // a different banner list.
                    listener?.let { slider.setListener(BannerClickAdapter(it)) }
                }
            }
            else -> super.bindViewHolder(viewHolder, position, viewType)
        }
    }

    /**
     * Fills non-banner cells by CellType ordinal: ordinal 0 binds nothing, 1 to 4 set a title
     * string, and 5 to 8 build a fanclub cell. Any other ordinal reaches ExhaustiveWhen.fail().
     */
    override fun bindItem(target: DataBindingBase2, position: Int, viewType: Int) {
        val cellType = CellType.fromViewType(viewType)
        when (cellType.ordinal) {
            0 -> Unit
            1, 2 -> {
                target.setVariable(329, context.getString(cellType.title))
            }
            3, 4 -> {
                // Ordinals 3 and 4 differ from 1 and 2 only by a 4dp bottom margin on the cell
                // root.
                target.root.setMarginBottomDp(4)
                target.setVariable(329, context.getString(cellType.title))
            }
            5, 6 -> {
                // The flag is false only at position 0.
                target.setVariable(164, position != 0)
                // A background is set only when cornerRadius is positive, with the same value in
                // all four entries; for example, radius 12 gives [12, 12, 12, 12].
                if (cornerRadius > 0) {
                    val radius = cornerRadius.toFloat()
                    val background = CornerBackground()
                    background.setCornerRadii(floatArrayOf(radius, radius, radius, radius))
                    target.setVariable(44, background)
                }
                // Returns early if the item is null, its data is not a FanclubListInfo, or the
                // binding is not the expected class. The flag and background set above stay
                // applied.
                val info = (getItem(position) as ListItem? ?: return).data as? FanclubListInfo ?: return
                val binding = target as? ItemFanclubBinding ?: return
                val item = DialogState()
                item.bind(info)
                // The first FanclubSelection argument depends on the ordinal: TypedHolder here,
                // the view itself for ordinal 7, and DerWriter for ordinal 8.
                item.selection = FanclubSelection(TypedHolder(this, 24), info.fanclub, 0)
                binding.setItem(item)
                // priceView is VISIBLE only for CellType.RECOMMEND and GONE otherwise.
                binding.priceView.visibility = if (cellType == CellType.RECOMMEND) View.VISIBLE else View.GONE
            }
            7 -> {
                target.setVariable(164, position != 0)
                if (cornerRadius > 0) {
                    val radius = cornerRadius.toFloat()
                    val background = CornerBackground()
                    background.setCornerRadii(floatArrayOf(radius, radius, radius, radius))
                    target.setVariable(44, background)
                }
                val info = (getItem(position) as ListItem? ?: return).data as? FanclubListInfo ?: return
                val binding = target as? ItemFanclubSubBinding ?: return
                val item = DialogState()
                item.bind(info)
                item.selection = FanclubSelection(this, info.fanclub, 0)
                binding.setItem(item)
                // badgeView is VISIBLE only when the cell type is RECOMMEND.
                binding.badgeView.visibility = if (cellType == CellType.RECOMMEND) View.VISIBLE else View.GONE
            }
            8 -> {
                target.setVariable(164, position != 0)
                if (cornerRadius > 0) {
                    val radius = cornerRadius.toFloat()
                    val background = CornerBackground()
                    background.setCornerRadii(floatArrayOf(radius, radius, radius, radius))
                    target.setVariable(44, background)
                }
                val info = (getItem(position) as ListItem? ?: return).data as? FanclubListInfo ?: return
                val binding = target as? ItemFanclubCertBinding ?: return
                val item = DialogState()
                item.bind(info)
                item.selection = FanclubSelection(DerWriter(this, 22), info.fanclub, 0)
                binding.setItem(item)
                // certView is VISIBLE only when the cell type is CERT.
                binding.certView.visibility = if (cellType == CellType.CERT) View.VISIBLE else View.GONE
            }
            else -> ExhaustiveWhen.fail()
        }
    }

    /**
     * Rows with the same CellType viewtype share a group id, and every item must be a ListItem.
     */
    override fun getGroupId(position: Int): Int {
        return (getItem(position) as ListItem).viewData.viewtype
    }

    /**
     * A null item gets 0. Banner and index rows get their negated viewtype, so viewtype 3 gives
     * -3. Every other row must carry FanclubListInfo data, or the cast throws, and uses the
     * fanclub id.
     */
    override fun getStableId(position: Int): Long {
        val item = getItem(position) as ListItem?
        if (item == null) {
            return 0L
        }
        return when (item.viewData) {
            CellType.BANNER,
            CellType.INDEX_OWN,
            CellType.INDEX_BELONG,
            CellType.INDEX_FOLLOW,
            CellType.INDEX_RECOMMEND -> -item.viewData.viewtype.toLong()
            else -> (item.data as FanclubListInfo).fanclub.id
        }
    }
}
