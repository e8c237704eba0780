/*
 * Works out how many filler cells pad the last row of a GridLayoutManager grid and answers the
 * adapter's questions about them. notifySetData must run whenever the data changes. It sums the
 * span size of each item, sets the filler count to whatever fills the last row, and sets the
 * border to the data size, so filler positions start right after the data. disable switches filler
 * off permanently, since nothing in the class resets it.
 */
package tv.quasalia.util;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import unnamed.ConfigurableDispatcher;
import unnamed.DataBindingBase2;

/**
 * セルがグリッドの幅の整数倍に満たない際に末尾に補完セルを表示します。
 * このクラスは補完セルの表示のみに特化しています。
 * 実処理の呼び出すための透過的なインスタンスまたはデリゲートで使用できます。
 * アダプターはViewModel#ViewTypeの新しい値を提供する必要があります。
 * getItemViewType()が上書きしているアダプターでは
 * isDummyViewType()からtrueが帰る値をこのメソッドの先頭に設置してください。
 */
public class DummyCellManager {
	/**
	 * このビューの種別
	 */
	private final int mViewType;
	/**
	 * 補完セルのレイアウト
	 */
	private final int mCelLResId;
	/**
	 * 要素数
	 */
	private int mCount;
	/**
	 * 無効の場合true
	 */
	private boolean mDisabled;
	/**
	 * データ設定中フラグ
	 */
	private boolean mInitializing;
	/**
	 * 補完セル開始位置
	 */
	private int mBorder;
	/**
	 * GridLayoutManager
	 */
	private final GridLayoutManager mGridLayoutManager;

	private static final int COUNT_DEFAULT = 0;
	private static final int BORDER_DEFAULT = 1;


	/**
	 * @param viewType      補完セルのViewType ※他のViewTtypeと重複しないこと
	 * @param cellLayoutRes 補完セルのレイアウト
	 */
	public DummyCellManager(
			int viewType,
			int cellLayoutRes,
			GridLayoutManager gridLayoutManager) {
		if (gridLayoutManager == null) {
			ConfigurableDispatcher.throwIllegalArgument("dummy cell managing requires non-null manager");
		}
		mViewType = viewType;
		mCelLResId = cellLayoutRes;
		mGridLayoutManager = gridLayoutManager;
		// Starts with no filler cells.
		clear();
	}

	/**
	 * 補完セルを表示しません。
	 */
	public void disable() {
		mDisabled = true;
	}

	public boolean isDummyViewType(int viewType) {
		return mViewType == viewType;
	}

	public int getItemViewType() {
		return mViewType;
	}

	public int getCellLayoutResId() {
		return mCelLResId;
	}

	public long getItemId() {
		return -1;
	}

	/**
	 * 確保した全スペースのスパンの数
	 * @param position
	 * @return 1
	 */
	public int getSpanSize(int position) {
		// Each filler cell takes one span, which is why spanCount minus the remainder cells
		// exactly fill the row.
		return 1;
	}

	public boolean isDummyPosition(int position) {
		// Returns false while notifySetData is running and whenever filler is disabled.
		return !mInitializing
				&& !mDisabled
				&& position >= mBorder;
	}

	public int getItemCount() {
		if (mDisabled) {
			return 0;
		}
		return mCount;
	}

	public void clear() {
		mCount = COUNT_DEFAULT;
		mBorder = BORDER_DEFAULT;
	}

	public void bindViewModel(DataBindingBase2 binder, int position) {

	}

	public void notifySetData(List data) {
		mInitializing = true;
		if (data != null && data.size() > 0) {
			int dataCount = data.size();
			int spanCount = mGridLayoutManager.getSpanCount();

			// アイテム1件づつ、表示サイズ(スパンを借用している数)を集計する
			int sumOfSpanSize = 0;
			for (int i = 0; i < dataCount; i++) {
				// Asks the grid's span size lookup for each data position from 0 to dataCount - 1.
				sumOfSpanSize += mGridLayoutManager.getSpanSizeLookup().getSpanSize(i);
			}

			// Example: spanCount 3 and seven one-span items sum to 7, leaving a remainder of 1, so
			// 2 filler cells go at positions 7 and 8. A remainder of 0 means no filler.
			int amari = sumOfSpanSize % spanCount;
			mCount = amari != 0
					? spanCount - amari
					: COUNT_DEFAULT;
			mBorder = dataCount;
		} else {
			clear();
		}
		mInitializing = false;
	}
}
