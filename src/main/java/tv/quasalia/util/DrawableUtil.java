/*
 * Helpers for Drawables: one scales a single compound drawable in a set, one picks a
 * StateListDrawable entry for a state through reflection, one loads a layer-list resource as its
 * own LayerDrawable, and one finds a GradientDrawable layer in it. Each returns its input
 * unchanged, or null, when a step does not apply, and logs through DebugLog where a failure is
 * caught.
 */
package tv.quasalia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.DebugLog;

public class DrawableUtil {

	/**
	 * drawables is indexed left, top, right, bottom, and setIcon picks one of them by Gravity. Any
	 * other value leaves no drawable selected, so the array comes back as given.
	 */
	public static Drawable[] getResizedDrawables(Context context, Drawable[] drawables, int setIcon, int width, int height) {
		Drawable drawable = null;
		int i = -1;

		switch (setIcon) {
			case Gravity.TOP:
				i = 1;
				drawable = drawables[i];
				break;
			case Gravity.RIGHT:
				i = 2;
				drawable = drawables[i];
				break;
			case Gravity.BOTTOM:
				i = 3;
				drawable = drawables[i];
				break;
			case Gravity.LEFT:
				i = 0;
				drawable = drawables[i];
				break;
		}

		// Only a BitmapDrawable has a bitmap to rescale; anything else is returned as given.
		if (drawable == null || !(drawable instanceof BitmapDrawable)) {
			DebugLog.log("tks, non bitmap drawable found.");
			return drawables;
		}

		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		if (bitmap != null) {
			// A height of 0 or less keeps the aspect ratio using integer math: a 200x100 bitmap at
			// width 50 gives height 25.
			if (height <= 0) {
				height = bitmap.getHeight() * width / bitmap.getWidth();
			}
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			// The same array is changed in place and returned.
			drawables[i] = new BitmapDrawable(context.getResources(), bitmap);
		}
		return drawables;
	}

	/**
	 * ドローアブル取得
	 *
	 * @param array ドローアブル配列
	 * @param state 状態
	 * @return ドローアブル
	 */
	public static Drawable getStateDrawable(final StateListDrawable array, final int state[]) {
		if (array != null) {
			try {
				// リフレクションで取得し、指定した状態のDrawableを取得する
				Method indexMethod = StateListDrawable.class.getMethod("getStateDrawableIndex", int[].class);
				Method drawableMethod = StateListDrawable.class.getMethod("getStateDrawable", int.class);
				// state is an int[], not an Object[], so invoke passes it as a single argument.
				int drawableIndex = (Integer) indexMethod.invoke(array, state);
				return (Drawable) drawableMethod.invoke(array, drawableIndex);
			} catch (NoSuchMethodException e) {
				DebugLog.logError(e, null);
			} catch (InvocationTargetException e) {
				DebugLog.logError(e, null);
			} catch (IllegalAccessException e) {
				DebugLog.logError(e, null);
			}
		}
		return null;
	}

	/**
	 * レイヤー・ドローアブル取得
	 *
	 * @param context コンテキスト
	 * @param id      レイヤー・ドローアブルのID
	 * @return レイヤー・ドローアブル
	 */
	public static LayerDrawable getLayerDrawable(final Context context, final int id) {
		if (context != null) {
			Drawable baseDrawable = context.getResources().getDrawable(id, null);
			if (baseDrawable != null && baseDrawable instanceof LayerDrawable) {
				// LayerDrawableのコンスタントステートを取得
				Drawable.ConstantState constantState = baseDrawable.mutate().getConstantState();
				if (constantState != null) {
					return (LayerDrawable) constantState.newDrawable();
				}
			}
		}
		return null;
	}

	/**
	 * GradientDrawable取得
	 *
	 * @param layerDrawable レイヤー・ドローアブル
	 * @param id            GradientDrawableのID
	 * @return GradientDrawable
	 */
	public static GradientDrawable findGradientLayer(final LayerDrawable layerDrawable, final int id) {
		if (layerDrawable != null) {
			Drawable drawable = layerDrawable.findDrawableByLayerId(id);
			// Gives null when the id names no layer or names a layer of another type.
			if (drawable != null && drawable instanceof GradientDrawable) {
				return (GradientDrawable) drawable;
			}
		}
		return null;
	}
}
