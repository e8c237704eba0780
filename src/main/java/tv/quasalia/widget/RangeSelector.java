package tv.quasalia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import tv.quasalia.media.player.SeekablePlayer;

/**
 * Written from its callers (in no file of the tree): the importers' length picker. A bar across
 * [0, duration] ms holding the picked range [startMsec, endMsec] and the playhead; a drag moves
 * the nearer end of the range.
 */
public class RangeSelector extends View {

    public interface RangeCallback {
        default void onRangeChanged() {}
        default void onRangeChangeStarted() {}
        default void onRangeChangeFinished() {}
        default void onLoadingStarted() {}
        default void onLoadingFinished() {}
        default void onPauseRequested() {}
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWidth;
    private RangeCallback mCallback;
    private int mStartMsec, mEndMsec, mDuration, mCurrentMsec;
    private boolean mMovingStart;

    public RangeSelector(Context context, int width) {
        super(context);
        mWidth = width;
    }

    public void setCallback(RangeCallback callback) {
        mCallback = callback;
    }

    /** The player's length becomes the bar's; an unset range then spans all of it. */
    public void setPlayer(SeekablePlayer player) {
        int msec = (int) (player.getDurationInMicroseconds() / 1000);
        if (mEndMsec <= mStartMsec) {
            mEndMsec = msec;
        }
        setDuration(msec);
    }

    public int getDuration() {
        return mDuration;
    }

    /** The bar's length in ms; the range is kept inside it. */
    public void setDuration(int duration) {
        mDuration = duration;
        mEndMsec = Math.min(mEndMsec, duration);
        mStartMsec = Math.min(mStartMsec, mEndMsec);
        invalidate();
    }

    public void setDefaultDuration(int msec) {
        mStartMsec = 0;
        mEndMsec = msec;
        invalidate();
    }

    public void setRange(long start, long end) {
        mStartMsec = (int) start;
        mEndMsec = (int) end;
        invalidate();
    }

    public boolean isRangeChanged(long start, long end) {
        return start != mStartMsec || end != mEndMsec;
    }

    public int getStartMsec() {
        return mStartMsec;
    }

    public int getEndMsec() {
        return mEndMsec;
    }

    public void setCurrentTime(int msec) {
        mCurrentMsec = msec;
        invalidate();
    }

    private float toX(int msec) {
        return mDuration <= 0 ? 0 : (float) mWidth * msec / mDuration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, mWidth, getHeight(), mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(toX(mStartMsec), 0, toX(mEndMsec), getHeight(), mPaint);
        mPaint.setColor(Color.RED);
        canvas.drawRect(toX(mCurrentMsec) - 1, 0, toX(mCurrentMsec) + 1, getHeight(), mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDuration <= 0) return false;
        int msec = Math.max(0, Math.min(mDuration, (int) (event.getX() * mDuration / mWidth)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMovingStart = Math.abs(msec - mStartMsec) < Math.abs(msec - mEndMsec);
                if (mCallback != null) {
                    mCallback.onRangeChangeStarted();
                    mCallback.onPauseRequested();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMovingStart) mStartMsec = Math.min(msec, mEndMsec); else mEndMsec = Math.max(msec, mStartMsec);
                invalidate();
                if (mCallback != null) mCallback.onRangeChanged();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCallback != null) mCallback.onRangeChangeFinished();
                break;
        }
        return true;
    }
}
