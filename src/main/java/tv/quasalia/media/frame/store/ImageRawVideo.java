/*
 * Stores frames in memory like its parent and also keeps a bitmap source string, a scale factor
 * and a center point for callers to read back.
 */
package tv.quasalia.media.frame.store;

import android.graphics.PointF;

import tv.quasalia.media.frame.flow.RawVideoInput;

public class ImageRawVideo extends MemoryRawVideo {

	private String mBitmapSource;
	private float mScaling;
	private PointF mCenter;

	public String getBitmapSource() {
		return mBitmapSource;
	}

	public void setBitmapSource(String bitmapSource) {
		mBitmapSource = bitmapSource;
	}
	
	public void setScaling(float scale) {
		mScaling = scale;
	}
	
	public float getScaling() {
		return mScaling;
	}

	public void setCenter(PointF cent) {
		mCenter = cent;
	}
	
	public PointF getCenter() {
		return mCenter;
	}
	
	@Override
	public int getFrameCount() {
		// Reports one less than the stored frame count, but never below 1: 0, 1 or 2 stored frames
		// all report 1, and 5 report 4.
		return Math.max(1, mFrames.size() - 1);
	}
	
	public static RawVideoInput.Factory getFactory() {
		return new RawVideoInput.Factory() {
			@Override
			public RawVideoInput create() {
				return new ImageRawVideo();
			}
		};
	}
}
