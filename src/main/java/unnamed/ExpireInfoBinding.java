/*
 * Data binding for an expiry panel. It observes a state flow exposed by the view model and fills
 * the title, status, expiry and remaining-count text views from that state. Changes are tracked in
 * dirtyFlags: bit 1 means the observed flow emitted, bit 2 means the view model was replaced, and
 * bit 4 means a full invalidation. setViewModel, onFieldChange and invalidateAll set bits, and
 * executeBindings takes and clears them under the object lock before recomputing every bound view.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.NumberUtils;

public final class ExpireInfoBinding extends ViewDataBinding {
    /**
     * Maps the one view found by resource id to slot 5 of the bindings array; the other views are
     * located through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public MyPageViewModel viewModel;
    public final TextView titleView;
    public final TextView statusView;
    public final TextView expireView;
    public final TextView labelView;
    public final TextView remainingView;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131363038, 5);
    }

    public ExpireInfoBinding(View view) {
        // mapBindings fills a six-slot array, with the root layout at 0 and the text views at 1 to
        // 5.
        this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    private ExpireInfoBinding(View view, Object[] r) {
        super(1, view, null);
        this.titleView = (TextView) r[2];
        this.statusView = (TextView) r[1];
        this.expireView = (TextView) r[4];
        this.labelView = (TextView) r[5];
        this.remainingView = (TextView) r[3];
        // Starts with every bit set until invalidateAll below narrows the flags to bit 4.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) r[0]).setTag(null);
        // The tags used to find views are cleared once the views are mapped; labelView, found by
        // id, keeps its tag.
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        this.expireView.setTag(null);
        this.remainingView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 217 is the view model variable id
        if (217 == i) {
            setViewModel((MyPageViewModel) obj);
            return true;
        }
        return false;
    }

    public final void setViewModel(MyPageViewModel myPageViewModel) {
        this.viewModel = myPageViewModel;
        // Bit 2 marks the view model change. The update is synchronized because executeBindings
        // reads and clears the flags under the same lock.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyPageViewModel viewModel = this.viewModel;
        // Masking with 7 covers all three dirty bits, so a change in either the flow or the view
        // model recomputes everything.
        long changed = flags & 7L;
        TextStyleSpec style = null;
        String title = null;
        int colorRes = 0;
        int statusVisible = 0;
        boolean showExpire;
        String remainingText;
        String expireText;
        int textStyle;
        int color;
        if (changed != 0L) {
            BoolStateHolder stateHolder;
            Context context;
            if (viewModel != null) {
                stateHolder = viewModel.expireState;
                Context rootContext = root.getContext();
                Resources resources = rootContext.getResources();
                // Format the expiry with a Japanese locale
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.setLocale(Locale.JAPANESE);
                // createConfigurationContext returns a new context, so the root context's own
                // locale is left unchanged.
                context = rootContext.createConfigurationContext(configuration);
            } else {
                stateHolder = null;
                context = null;
            }
            // Registers the state holder as local field 0, so later emissions arrive in
            // onFieldChange; passing null drops the observation when there is no view model.
            BindingHelpers.updateRegistration(this, 0, stateHolder);
            ExpireInfoState value;
            if (stateHolder != null) {
                value = (ExpireInfoState) stateHolder.state.getValue();
            } else {
                value = null;
            }
            long amount;
            long expireTime;
            int remainingCount;
            int statusHidden;
            int amountQuantity;
            if (value != null) {
                title = value.title;
                showExpire = value.showExpire;
                amount = value.amount;
                amountQuantity = value.amountQuantity;
                style = value.expireStyle;
                expireTime = value.expireTime;
                remainingCount = value.remainingCount;
                statusHidden = value.statusHidden ? 1 : 0;
            } else {
                // Without state, all numbers default to 0 and the title to null, so the formatted
                // strings below are built from zeros.
                amount = 0L;
                expireTime = 0L;
                showExpire = false;
                amountQuantity = 0;
                statusHidden = 0;
                remainingCount = 0;
                title = null;
            }
            if (style != null) {
                colorRes = style.colorRes;
                textStyle = style.textStyle;
            } else {
                textStyle = 0;
            }
            Object[] args = new Object[2];
            args[0] = NumberUtils.formatAsExpire(context, expireTime);
            // remainingCount chooses the plural form, and this string takes no format arguments.
            remainingText = remainingView.getResources().getQuantityString(2131820554, remainingCount);
            // A style without a color resource yields color 0, which is still applied as the
            // expiry text color.
            color = colorRes != 0 ? root.getContext().getColor(colorRes) : 0;
            Resources resources = expireView.getResources();
            args[1] = amount;
            // amountQuantity picks the plural form, while args supply the formatted expiry first
            // and the amount second. The two can differ, for example quantity 1 with amount 300.
            expireText = resources.getQuantityString(2131820551, amountQuantity, args);
            // statusHidden is 0 or 1, so xor with 1 flips it: hidden 1 gives 0 and setIsExist
            // receives false, while hidden 0 gives 1 and it receives true.
            statusVisible = statusHidden ^ 1;
        } else {
            expireText = null;
            remainingText = null;
            color = 0;
            showExpire = false;
            textStyle = 0;
        }
        // Views are written only when a dirty bit was set; otherwise executeBindings leaves them
        // untouched.
        if (changed != 0L) {
            TextBindingAdapter.setText(titleView, title);
            BindingAdaptersKt.setIsExist(statusView, statusVisible != 0);
            TextBindingAdapter.setText(expireView, expireText);
            expireView.setTextColor(color);
            BindingAdaptersKt.setIsExist(expireView, showExpire);
            BindingAdaptersKt.setTextStyle(expireView, textStyle);
            TextBindingAdapter.setText(remainingView, remainingText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 4 rather than ORing it in, dropping any pending bits 1
            // and 2, which the full rebind covers anyway.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Only an emission from local field 0, the registered state holder, with field id 0 sets
        // bit 1. Returning true signals that a rebind is needed; returning false leaves the change
        // ignored.
        if (localFieldId == 0) {
            StateFlow intStateHolder = (StateFlow) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
