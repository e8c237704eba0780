/*
 * Binds one billing item row: the item's title and formatted count go into two TextViews, a
 * BgModel styles the root ConstraintLayout, and a tap on the root starts a purchase through the
 * grid's dialog. setVariable stores a variable, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock and updates only the views
 * those bits cover. Bit 1 stands for bgModel, bit 2 for billingItem and bit 4 for a full
 * invalidation. A change inside the observed BgModel sets bit 1 through onFieldChange.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.setBgModel
import tv.quasalia.widget.BillingItemGridView
import tv.quasalia.service.iab.BillingItem

class BillingItemBinding : ViewDataBinding, DataBindingListener {
    @JvmField
    var bgModel: BgModel? = null

    @JvmField
    var billingItem: BillingItemModel? = null

    @JvmField
    val titleView: TextView

    @JvmField
    val countView: TextView

    /**
     * Pending-change bits, guarded by synchronized(this). invalidateAll at the end of the
     * constructor replaces the initial -1 with 4.
     */
    @JvmField
    var mDirtyFlags: Long

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val clickListener: BindingClickListener

    /**
     * mapBindings fills 7 slots. Slots 0 to 2 hold the root and the two bound texts, and slots 3
     * to 6 hold the views listed in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds))

    private constructor(dataBindingComponent: View, bindings: Array<Any?>) : super(1, dataBindingComponent, null) {
        // Views that carry an id but are not bound to any expression
        val iconView = bindings[4] as ImageView
        val topGuideline = bindings[3] as Guideline
        val bottomGuideline = bindings[6] as Guideline
        val labelView = bindings[5] as TextView

        this.titleView = bindings[2] as TextView
        this.countView = bindings[1] as TextView
        this.mDirtyFlags = -1L

        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.titleView.tag = null
        this.countView.tag = null

        this.setRootTag(dataBindingComponent)
        // Listener id 1 is passed back to onBindingClick, which ignores it.
        this.clickListener = BindingClickListener(this, 1)
        // Sets the flags to 4, so the first executeBindings binds every view, including the click
        // listener.
        this.invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (217 == variableId) {
            this.billingItem = variable as BillingItemModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
            notifyPropertyChanged(217)
            requestRebind()
            return true
        }
        if (289 == variableId) {
            val bgModel = variable as BgModel?
            updateRegistration(0, bgModel)
            this.bgModel = bgModel
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            notifyPropertyChanged(289)
            requestRebind()
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 4 alone rebinds everything, because executeBindings
            // tests it under both the 6 and 5 masks.
            this.mDirtyFlags = 4L
        }
        this.requestRebind()
    }

    override fun onFieldChange(i: Int, i1: Int, o: Any?): Boolean {
        if (i == 0) {
            // Only slot 0, the BgModel registered in setVariable, is observed; other slots report
            // no change.
            return bgModel0(o as BgModel?, i1)
        }
        return false
    }

    override fun onBindingClick(i: Int) {
        // Follows the item's holder to its BillingItemGridView listener and on to the
        // BillingDialogFragment, and returns quietly if either the item or the listener is
        // missing. A disabled dialog only shows a message.
        val item = this.billingItem ?: return
        val holder = item.holder
        val billingItemSelectedListener = (holder.view as BillingItemGridView).billingItemSelectedListener ?: return
        val element = holder.item as BillingItem?
        val dialog = (billingItemSelectedListener as PurchaseObserver).target as BillingDialogFragment
        if (!dialog.enabled) {
            dialog.showMessage("billing is disabled")
            return
        }
        CrashlyticsLogger.log("startPurchase item:" + element!!.id)
        dialog.startPurchase(PurchaseTask(element, dialog))
    }

    override fun executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change made while binding
        // sets new bits and causes another pass instead of being lost.
        val flags: Long = synchronized(this) {
            val dirty = this.mDirtyFlags
            this.mDirtyFlags = 0L
            dirty
        }
        val item = this.billingItem
        val bgModel = this.bgModel
        var title: String? = null
        // Mask 6 means billingItem changed or a full invalidation. A null item still yields "  0"
        // and a null title. For example, count 1234 formats as "1,234" and 7 as "  7": the width
        // is 3, with default-locale grouping.
        val countText: String? = if ((flags and 6L) != 0L) {
            var i = 0
            if (item != null) {
                title = item.title
                i = item.count
            }
            String.format("%,3d", i)
        } else {
            null
        }
        val bg = flags and 5L
        // The listener is attached only on a full invalidation. It reads billingItem at tap time,
        // so an item change needs no new listener.
        if ((flags and 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener)
        }
        // Mask 5 means bgModel changed or a full invalidation.
        if (bg != 0L) {
            this.rootLayout.setBgModel(bgModel)
        }
        if ((flags and 6L) != 0L) {
            TextBindingAdapter.setText(this.titleView, title)
            TextBindingAdapter.setText(this.countView, countText)
        }
    }

    private fun bgModel0(bgModel: BgModel?, i: Int): Boolean {
        // Only a change to the whole object (property id 0) counts. Other property ids return
        // false and leave the flags untouched.
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps four view ids to slots 3 to 6, which the constructor reads as the unbound
            // guidelines, icon and label.
            sViewsWithIds.put(2131362872, 3)
            sViewsWithIds.put(2131362728, 4)
            sViewsWithIds.put(2131363991, 5)
            sViewsWithIds.put(2131363528, 6)
        }
    }
}
