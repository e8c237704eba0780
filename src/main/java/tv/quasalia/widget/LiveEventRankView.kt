/*
 * Shows an event rank as a number with a unit label. The constructor inflates the layout, fails
 * with the resource name of the first required view it cannot find, and builds the binding. It
 * then creates rankText, which the rankNumber setter updates and an observer mirrors into the
 * views when a lifecycle owner is found.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.quasalia.util.observeNonNullOn
import unnamed.ContextOwnerUtils
import unnamed.ErrorUtils as Dispatcher
import unnamed.LayoutBinding2
import androidx.lifecycle.MutableLiveData as MutableValueHolder
import unnamed.SwitchCallback
import unnamed.ViewUtils2

class LiveEventRankView : ConstraintLayout {
    val binding: LayoutBinding2
    /**
     * Values above 0 become their decimal text and all others become "-". For example, 3 gives
     * "3", and 0 or -2 give "-". The change goes out through setValue, which LiveData requires on
     * the main thread.
     */
    var rankNumber: Int = 0
        set(value) {
            field = value

            //0以下の場合は「-」を表示する
            val text = if (value > 0) {
                value.toString()
            } else {
                "-"
            }
            rankText.setValue(text)
        }

    val rankText: MutableValueHolder<String>

    constructor(context: Context, attrs: AttributeSet?) :super(context, attrs, 0) {

        // Inflated without attaching, then added explicitly as the single child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.live_event_rank_view,this,false)
        addView(rootView)
        val ivEventRank = ViewUtils2.findDescendantView(R.id.ivEventRank, rootView) as ImageView?
        val tvRank =ViewUtils2.findDescendantView(R.id.tvRank, rootView) as AppCompatTextView?
        val tvRankUnit = ViewUtils2.findDescendantView(R.id.tvRankUnit, rootView) as AppCompatTextView?
        val v = rootView as ConstraintLayout
        val paidPointUpButton =  ViewUtils2.findDescendantView(R.id.paidPointUpButton, rootView) as ImageView?
        if (ivEventRank == null || tvRank == null || tvRankUnit == null || paidPointUpButton == null) {
            // The checks run in order, so only the first missing view is named.
            val missingId = if (ivEventRank == null){
                R.id.ivEventRank
            }else if(tvRank == null){
                R.id.tvRank
            }else if (tvRankUnit == null){
                R.id.tvRankUnit
            }else{
                R.id.paidPointUpButton
            }
            Dispatcher.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
            // Stops the constructor here so the later code can use the four views as non-null.
            throw NullPointerException()
        }


        // Only the root, tvRank and tvRankUnit go into the binding. ivEventRank and
        // paidPointUpButton are only checked for presence.
        binding = LayoutBinding2(v,tvRank,tvRankUnit)


        val mutableRankNumber = MutableValueHolder<String>()
        // Starts at "-", which matches the default rankNumber of 0.
        mutableRankNumber.setValue("-")
        rankText = mutableRankNumber


        val owner = ContextOwnerUtils.findOwner(context)
        // Without an owner, rank changes are not observed and the unit text is not set.
        if (owner != null) {
            rankText.observeNonNullOn(owner, SwitchCallback(this,6)::invoke)
            tvRankUnit.setText("位")
        }

    }

}
