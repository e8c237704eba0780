/*
 * Binds a coin row to MyPageViewModel: the coin state's count is shown formatted in one text view,
 * and its coin drives the expiry text in another. Setters and flow changes set bits in mDirtyFlags
 * and schedule a rebind. executeBindings later takes and clears those bits under the instance lock
 * and updates only the views those bits affect.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.Coin;
import tv.quasalia.util.BindingAdaptersKt;

public final class CoinExpireItemBinding extends DataBindingBase2 {
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Bit 1 means the coin state changed, bit 2 a new view model, bit 4 a full rebind.
	 */
	public long mDirtyFlags;
	public MyPageViewModel mViewModel;
	public final TextView titleText;
	public final TextView coinCountText;
	public final TextView expireText;
	public final TextView labelText;
	public final FrameLayout container;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362223, 3);

		sViewsWithIds.put(2131362644, 4);

		sViewsWithIds.put(2131362643, 5);
		sViewsWithIds.put(2131362179, 6);

	}

	public CoinExpireItemBinding(View view) {
		super(1, view, null);
		Object[] bindings = DataBindingBase2.mapBindings(view, 7, null, sViewsWithIds);

		titleText = (TextView)bindings[6];
		TextView countView = (TextView)bindings[1];
		this.coinCountText = countView;

		TextView expireView = (TextView)bindings[2];
		this.expireText = expireView;

		TextView labelView = (TextView)bindings[3];
		this.labelText = labelView;

		TextView spareText = (TextView)bindings[5];
		container = (FrameLayout)bindings[4];
		this.mDirtyFlags = -1L;
		this.coinCountText.setTag(null);
		this.expireText.setTag(null);
		((ConstraintLayout)bindings[0]).setTag(null);
		setRootTag(view);
		// Replaces the constructor's all-ones flags with 4, so the first pass sets both texts and
		// the drawable.
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id other than 217 is left unhandled and returns false.
		if(217 == variableId) {
			this.setViewModel(((MyPageViewModel)variable));
			return true;
		}
		return false;
	}

	public MyPageViewModel getViewModel() {
		return this.mViewModel;
	}

	public void setViewModel(MyPageViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			this.mDirtyFlags |= 2L;
		}
		this.notifyPropertyChanged(217);
		this.scheduleRebind();
	}

	@Override
	public void executeBindings() {
		long flags = 0L;
		// Reading and zeroing in one locked step means bits set during this pass survive for the
		// next one.
		synchronized(this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		Coin coin = null;
		MyPageViewModel viewModel = this.mViewModel;
		String countText = null;
		if((flags & 7L) != 0L) {
			BoolStateHolder coinState = null;
			if(viewModel != null) {
				coinState = viewModel.coinState;
			}
			int count = 0;
			// Registers coinState under local id 0, the id that onFieldChange checks.
			CoroutineRunner.registerStateObserver(this, 0, coinState);
			// No view model or no summary leaves count at 0 and coin null.
			CoinSummary summary = coinState == null ? null : ((CoinSummary)coinState.state.getValue());
			if(summary != null) {
				count = summary.count;
				coin = summary.coin;
			}
			// Pads to width three with grouping separators, then trims: 5 gives "5" and 12345
			// gives "12,345" in an English locale.
			countText = String.format("%,3d", Integer.valueOf(count)).trim();
		}
		if((7L & flags) != 0L) {
			TextBindingAdapter.setText(this.coinCountText, countText);
			BindingAdaptersKt.setExpireCoinText(this.expireText, coin);
		}
		// Only a full rebind sets the drawable, since it does not depend on the view model.
		if((flags & 4L) != 0L) {
			BindingAdaptersKt.setDrawableLeft(this.coinCountText, 2131231892, 18);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void requestRebind() {
		synchronized(this) {
			this.mDirtyFlags = 4L;
		}
		this.scheduleRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		if(localFieldId == 0) {
			StateFlow holder = (StateFlow)object;
			// Only field id 0 from the coin state marks bit 1; any other change returns false.
			if(fieldId == 0) {
				synchronized(this) {
					this.mDirtyFlags |= 1L;
					return true;
				}
			}
		}
		return false;
	}
}
