/*
 * Shows event bonus items as a vertical list of rows that all use one layout, and parses those
 * items from JSON. BonusItem.parseList turns an array of objects into items. Each row binds one
 * item into cell_event_bonus_row, with a rounded, stroked background and a resized, tinted
 * compound drawable on its value text.
 */
package tv.quasalia.widget

import android.content.Context
import android.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.android.R
import unnamed.CellEventBonusRowBinding
import tv.quasalia.util.Display
import tv.quasalia.util.DrawableUtil
import tv.quasalia.util.TintColorUtil
import tv.quasalia.util.bgModel
import tv.quasalia.util.toString

class EventBonusListView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseRecyclerView<EventBonusListView.BonusItem>(context, attrs, defStyleAttr)
{
    override fun createLayoutManager(ctx: Context): RecyclerView.LayoutManager {
        return buildLinearLayoutManager(ctx)
    }

    // Every row uses the one layout, so view type 0 covers all positions.
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getLayoutRes(position: Int): Int {
        return R.layout.cell_event_bonus_row
    }

    // BonusItem does not override hashCode, so the id follows the object instance: two items with
    // equal fields get different ids, and re-parsed items get new ones.
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    // A binding that is not a CellEventBonusRowBinding fails the safe cast and is left unbound.
    override fun bindItem(binding: ViewDataBinding?, position: Int, viewType: Int) {
        (binding as? CellEventBonusRowBinding)?.let {
            it.setItem(getItem(position))
            it.setBgModel(bgModel {
                setStroke(Display.dpToPx(context, 1), 0x80000000.toInt())
                setCornerRadius(Display.dpToPx(context, 14))
            })

            // The same compound drawable slot, index 3, is resized to a 10dp square and then
            // tinted.
            val drawableSize = Display.dpToPx(context, 10)
            DrawableUtil.resizeCompound(it.valueText, 3, drawableSize, drawableSize)
            TintColorUtil.tintCompound(it.valueText, 0xffff3b48.toInt(), 3)
        }
    }

    fun buildLinearLayoutManager(ctx: Context): LinearLayoutManager {
        return LinearLayoutManager(ctx).apply {
            b(LinearLayoutManager.VERTICAL)
        }
    }

    // value stays private; rows read name and displayValue, which is formatted once at
    // construction.
    class BonusItem(val name: String, private val value: Float) {
        /**
         * A missing or non-numeric "value" gives NaN through optDouble, and that NaN is what
         * displayValue is formatted from.
         */
        constructor(json: JSONObject):
            this(json.optString("title"),
                    json.optDouble("value").toFloat())

        val displayValue: String = value.toString(2)

        companion object {
            fun parseList(array: JSONArray?): ArrayList<BonusItem> {
                val result = ArrayList<BonusItem>()
                if (array != null) {
                    // A null array gives an empty list, and entries that are not JSON objects are
                    // skipped, so the result can be shorter than the array.
                    for (i in 0 until array.length()) {
                        val json = array.optJSONObject(i)
                        if (json != null) {
                            result.add(BonusItem(json))
                        }
                    }
                }
                return ArrayList(result)
            }
        }
    }
}
