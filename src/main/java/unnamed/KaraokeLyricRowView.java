/*
 * One row of a karaoke lyric view: a wrap-content frame with 3 dp of end padding that inflates a
 * row layout and paints its text through a horizontal linear gradient. It records its width and
 * tells the owning KaraokeLyricView to update layout params once the row first gets a non-zero
 * width. The interpolator, progress and row index are only stored here, for the owner to read and
 * set.
 */
package unnamed;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.quasalia.util.Display;
import tv.quasalia.widget.KaraokeLyricView;

public final class KaraokeLyricRowView extends FrameLayout {

	public final Matrix matrix = new Matrix();
	public final KaraokeLyricView lyricView;
	public ItemCursor interpolator;
	public int width;
	public float lastProgress;
	public final TextView lyricTextView;
	public int rowIndex;

	public KaraokeLyricRowView(KaraokeLyricView lyricView, Context context) {
		super(context);
		this.lyricView = lyricView;
		this.setPadding(0, 0, Display.dpToPx(context, 3), 0);
		this.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
		View view = LayoutInflater.from(context).inflate(2131559040, this, false);
		this.addView(view);
		// A missing text view is reported with its resource name rather than the raw id.
		Object textView = ViewUtils2.findDescendantView(2131362991, view);
		if(textView == null) {
			BindingErrors.throwNullPointer("Missing required view with ID: " + view.getResources().getResourceName(2131362991));
			throw null;
		}
		
		// the inflated root must be a FrameLayout
		FrameLayout root = (FrameLayout)view;
		this.lyricTextView = (TextView)textView;
		// The gradient runs from x 0 to x 1 with CLAMP, so past x 1 the text takes the second
		// colour unless a shader matrix stretches the gradient.
		this.lyricTextView.getPaint().setShader(new LinearGradient(0f, 0f, 1f, 0f, new int[]{-65536, -1}, null, Shader.TileMode.CLAMP));
	}
	
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		this.width = w;
		// Only the change from zero width triggers the update, so later resizes do not call back
		// into the lyric view.
		if(oldw == 0 && w > 0) {
			this.lyricView.updateLayoutParams();
		}
	}
	
	public final ItemCursor getInterpolator$app_release() {
		return this.interpolator;
	}
	
	public final float getLastProgress$app_release() {
		return this.lastProgress;
	}
	
	public final TextView getLyricTextView$app_release() {
		return this.lyricTextView;
	}
	
	public final int getRowIndex$app_release() {
		return this.rowIndex;
	}
	
	public final void setInterpolator$app_release(ItemCursor itemCursor) {
		this.interpolator = itemCursor;
	}
	
	public final void setLastProgress$app_release(float value) {
		this.lastProgress = value;
	}
	
	public final void setRowIndex$app_release(int value) {
		this.rowIndex = value;
	}
}
