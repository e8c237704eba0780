/*
 * Converts between pixels, dp and sp using the display metrics of a Context's resources, and reads
 * screen size, status and navigation bar heights, and orientation. An instance captures width and
 * height in pixels when it is constructed and keeps the metrics for its own conversions. The
 * static methods read the metrics afresh on each call.
 */
package tv.quasalia.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Display {
	public final int widthPixels;
	public final int heightPixels;
	private final DisplayMetrics mMetrics;

	public Display(final Context context) {
		widthPixels = getWidthPixels(context);
		heightPixels = getHeightPixels(context);
		mMetrics = context.getResources().getDisplayMetrics();
	}

	public int getWidthDp() {
		// Truncates: 1080 px at density 2.75 is 392.7, which gives 392 dp.
		return (int) (mMetrics.widthPixels / mMetrics.density);
	}

	public int toDp(final int px) {
		return pxToDp(mMetrics, px);
	}

	public int toPixels(final int dp) {
		return dpToPx(mMetrics, dp);
	}

	/**
	 * Uses scaledDensity, which includes the user's font scale, unlike the int overload, which
	 * uses density. No rounding is done here.
	 */
	public float toPixels(final float dp) {
		return mMetrics.scaledDensity * dp;
	}

	public static int dpToPx(final Context context, final int dp) {
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dpToPx(dm, dp);
	}

	public static int pxToDp(final Context context, final int px) {
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return pxToDp(dm, px);
	}

	public static int dpToPx(final Context context, final float dp) {
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dpToPx(dm, dp);
	}

	public static int pxToDp(final DisplayMetrics displayMetrics, final int px) {
		// Truncates toward zero: 28 px at density 2.75 is 10.18, which gives 10.
		return (int) (px / displayMetrics.density);
	}

	public static int dpToPx(final DisplayMetrics displayMetrics, final int dp) {
		// Adding 0.5 before the cast rounds non-negative values to the nearest integer: 10 dp at
		// density 2.75 is 27.5, which gives 28.
		return (int) (dp * displayMetrics.density + 0.5f);
	}

	public static int dpToPx(final DisplayMetrics displayMetrics, final float dp) {
		return (int) (dp * displayMetrics.density + 0.5f);
	}

	public static int spToPx(final Context context, final int sp) {
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The cast truncates the scaled size.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, dm);
	}

	public static int getWidthPixels(final Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * With ignoreStatusBar set, the status bar height is subtracted from the full metrics height.
	 */
	public static int getHeightPixels(final Context context, final boolean ignoreStatusBar) {
		final int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
		if (ignoreStatusBar) {
			int statusBarHeight = getStatusBarHeight(context);
			return heightPixels - statusBarHeight;
		} else {
			return heightPixels;
		}
	}

	public static int getHeightPixels(final Context context) {
		return getHeightPixels(context, false);
	}

	/**
	 * ステータスバーの高さを取得します。
	 */
	public static int getStatusBarHeight(Context context) {
		// getIdentifier returns 0 when the platform has no such dimension, so the height then
		// falls back to 0; the navigation bar lookup below works the same way.
		int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (identifier > 0) {
			return context.getResources().getDimensionPixelSize(identifier);
		} else {
			return 0;
		}
	}

	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		if (identifier > 0) {
			return resources.getDimensionPixelSize(identifier);
		} else {
			return 0;
		}
	}

	/**
	 * スクリーンの向きを得る
	 */
	public static int getDisplayOrientation(final Configuration configuration) {
		// screenWidthDp and screenHeightDp are in dp, and only their comparison matters.
		return getDisplayOrientation(configuration.screenWidthDp, configuration.screenHeightDp);
	}

	public static int getDisplayOrientation(final Activity activity) {
		android.view.Display disp = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		disp.getSize(size);

		return getDisplayOrientation(size.x, size.y);
	}

	public static int getDisplayOrientation(int width, int height) {
		// A square size counts as portrait.
		if (width > height) {
			return Configuration.ORIENTATION_LANDSCAPE;
		} else {
			return Configuration.ORIENTATION_PORTRAIT;
		}
	}

	// コンテキストからユーザ画面の全体サイズを得る
	public static Point getDrawableWindowSize(Context context, boolean contenst_fullscreen) {
		// Starts from the full metrics size in pixels; unless contenst_fullscreen is true, the
		// status bar height is taken off the height.
		Point max = new Point();
		int height = getStatusBarHeight(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		max.x = dm.widthPixels;
		max.y = dm.heightPixels;
		if (!contenst_fullscreen) {
			max.y -= height;
		}
		return max;
	}
}
