/*
 * An item decoration that paints backgrounds behind the rows of a FanclubChatListView. The
 * constructor reads a color and a height from XML attributes, falls back to -1 and DEFAULT_HEIGHT,
 * and builds three drawables from CornerRadiusTransform variants for the last row, the first row
 * and a lone row, plus a paint for the other rows. onDraw picks one of these per visible child by
 * comparing the child's adapter position with the list's data size.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.Pair;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.util.DataBindingUtilsKt;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.widget.FanclubChatListView;

public final class FanclubChatDividerDecoration extends RecyclerView.ItemDecoration {
	public final Drawable lastDivider;
	public final Drawable firstDivider;
	public final Drawable singleDivider;
	public final Paint dividerPaint = new Paint();
	public static final int DEFAULT_HEIGHT = DimensionUtilKt.getDp(0);

	public FanclubChatDividerDecoration(Context context, AttributeSet attrs) {
		int colorInt, heightInt;

		Pair pair = null;

		if (attrs != null) {
			// Index 0 of the attribute group is read as the color (default -1) and index 1 as the
			// height.
			TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.attrsGroupD);
			if (array != null) {
				int color = array.getColor(0, -1);
				int height = array.getDimensionPixelSize(1, DEFAULT_HEIGHT);
				// non-positive sizes fall back to the default height
				if (height <= 0) {
					height = DEFAULT_HEIGHT;
				}
				pair = new Pair(color, height);
			}
		}

		// This covers both absent attributes and a null TypedArray, and both end up with color -1
		// and the default height.
		if (pair == null) {
			pair = new Pair(-1, DEFAULT_HEIGHT);
		}

		colorInt = ((Number) pair.getFirst()).intValue();
		heightInt = ((Number) pair.getSecond()).intValue();

		CornerRadiusTransform last, first, single;

		// The third argument picks the variant: 0 for the last row, 1 for the first and 2 for a
		// lone row, matching the fields they are stored in.
		last = new CornerRadiusTransform(heightInt, colorInt, 0);
		lastDivider = DataBindingUtilsKt.bgModel(last).build();

		first = new CornerRadiusTransform(heightInt, colorInt, 1);
		firstDivider = DataBindingUtilsKt.bgModel(first).build();

		single = new CornerRadiusTransform(heightInt, colorInt, 2);
		singleDivider = DataBindingUtilsKt.bgModel(single).build();

		dividerPaint.setColor(colorInt);
	}

	@Override
	public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		// Delegates to the two-argument overload before doing its own painting.
		onDraw(canvas, parent);

		FanclubChatListView fanclubList;
		// Row positions are compared with FanclubChatListView's data size, so any other
		// RecyclerView gets no painting from this method.
		if (parent instanceof FanclubChatListView) {
			fanclubList = (FanclubChatListView) parent;
		} else {
			fanclubList = null;
		}

		if (fanclubList == null) {
			return;
		}

		int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = parent.getChildAt(i);
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			RecyclerView.LayoutParams listLayoutParams;

			if (layoutParams instanceof RecyclerView.LayoutParams) {
				listLayoutParams = (RecyclerView.LayoutParams) layoutParams;
			} else {
				listLayoutParams = null;
			}

			// Children whose layout params are not RecyclerView params are skipped.
			if (listLayoutParams == null) {
				continue;
			}

			var holder = parent.getChildViewHolder(view);
			int position = holder.getBindingAdapterPosition();

			int dataSize = ((FanclubChatListView) fanclubList).getDataSize();
			boolean isLast, isFirst;
			// For example, with dataSize 3, position 0 gets firstDivider, 2 gets lastDivider and 1
			// a plain rectangle; with dataSize 1, position 0 is both first and last and gets
			// singleDivider.
			isLast = (position == dataSize - 1);
			isFirst = (position == 0 );

			Drawable drawable = null;
			// The both-ends case has to be tested first, or a lone row would match the last-row
			// case alone.
			if (isLast && isFirst) {
				drawable = singleDivider;
			} else if (isLast) {
				drawable = lastDivider;
			} else if (isFirst) {
				drawable = firstDivider;
			}

			if (drawable != null) {
				int left  = view.getLeft();
				int top    = view.getTop();
				int right = view.getRight();
				int bottom = view.getBottom();
				drawable.setBounds(left, top, right, bottom);
			}

			// Middle rows get a plain rectangle over the child's bounds in the configured color.
			if (drawable == null) {
				float left = view.getLeft();
				float top = view.getTop();
				float right = view.getRight();
				float bottom = view.getBottom();
				canvas.drawRect(left, top, right, bottom, dividerPaint);
			} else {
				drawable.draw(canvas);
			}
		}
	}
}
