/*
 * Lets the user scrub a waveform by scrolling it sideways, then seeks a MovieAudioPlayer to the
 * scrolled-to time. A vertical container holds the waveform, which takes the remaining height,
 * above a tick ruler of height tick_height; setDuration sizes both to the clip. Touching pauses
 * the player. Releasing starts a 10 ms poll of the scroll offset that seeks once the offset stops
 * changing. Scroll positions requested before layout are held by pendingScroll and applied from a
 * pre-draw listener once the waveform has a width.
 */
package tv.quasalia.widget.waveform;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import tv.quasalia.android.R;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.flow.RawAudioOutput;
import tv.quasalia.media.player.MovieAudioPlayer;
import tv.quasalia.util.Display;
import tv.quasalia.widget.ScrollChangeListener;

public class AdjusterView extends HorizontalScrollView {

    private WaveformView waveformView;
    private TickRuler tickRuler;
    private LinearLayout container;
    private MovieAudioPlayer player;
    /**
     * Offset seen by the previous poll; a poll that reads the same value treats scrolling as
     * finished.
     */
    private int lastScrollX;
    private ScrollChangeListener scrollListener;
    private Display display;
    /**
     * Value last passed to setDuration and returned by getEndMsec; 0 before any call.
     */
    private int durationMs;

    public AdjusterView(Context context) {
        super(context);
        init(context);
    }

    public AdjusterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdjusterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        Resources resources = context.getResources();
        int backgroundColor = ContextCompat.getColor(context, R.color.background_more_dark );
        int backgroundDark = ContextCompat.getColor(context, R.color.background_almost_black );
        display = new Display(context);

        this.setBackgroundColor(backgroundDark);
        this.setHorizontalScrollBarEnabled(false);
        this.setOnTouchListener(touchListener);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(lp);

        waveformView = new WaveformView(context);
        // Width starts at 0 until applyLayoutWidth sets it from the duration; weight 1 gives the
        // waveform all height left above the ruler.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        layoutParams.weight = 1;
        waveformView.setBackgroundColor(backgroundColor);
        container.addView(waveformView, layoutParams);

        tickRuler = new TickRuler(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.tick_height));
        tickRuler.setBackgroundColor(backgroundDark);
        // Registered on the whole view tree, so any scroll change reported there is forwarded with
        // this view's current offset.
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        container.addView(tickRuler, layoutParams);
        addView(container);
    }

    public void setWaveformColor(int color) {
        waveformView.setColor(color);
    }

    /**
     * Posted so the bar count is read when the runnable runs, after pending layout; for example,
     * 120 bars at 5 px per bar scrolls to 600.
     */
    public void scrollToEnd(final Display display) {
        AdjusterView.this.post(new Runnable() {
            @Override
            public void run() {
                int bars = waveformView.getWaveformLength();
                int pixels = bars * Timebase.getPixelsParBar(display);
                AdjusterView.this.scrollTo(pixels, 0);
            }
        });
    }

    /**
     * Integer arithmetic truncates: at 3 bars per second, 10 bars give 10000 / 3 = 3333 ms.
     */
    public int getWaveformEndMs() {
        return waveformView.getWaveformLength() * 1000 / Timebase.getsBarPerSecond();
    }

    public void setScrollChangeListener(ScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void clearWaveform() {
        waveformView.clear();
    }

    public void scrollToPixel(int pixel) {
        if (waveformView.getMeasuredWidth() == 0) {
            // not laid out yet: remember the position and scroll before the next draw
            pendingScroll.setPendingPosition(pixel);
            // The listener is registered on the container, but it waits for the waveform's width.
            container.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        } else {
            scrollTo(pixel, getScrollY());
        }
    }

    /**
     * Holds one offset requested before layout so it can be replayed later.
     */
    private interface PendingScroll {
        void apply();

        void setPendingPosition(int position);
    }

    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (scrollListener != null) {
                scrollListener.onScrollChanged(getScrollX());
            }
        }
    };

    private PendingScroll pendingScroll = new PendingScroll() {
        // -1 marks no pending position; apply ignores values of 0 or less and clears the slot
        // after replaying.
        private int pendingPosition = -1;

        @Override
        public void apply() {
            if (pendingPosition > 0) {
                // Re-enters scrollToPixel, which now takes the direct branch because the waveform
                // has a width.
                scrollToPixel(pendingPosition);
                pendingPosition = -1;
            }
        }

        @Override
        public void setPendingPosition(int position) {
            pendingPosition = position;
        }

    };

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        // The apply runs at most once per view, on the first draw after the waveform has a width;
        // returning true lets that draw proceed.
        private boolean first = true;

        @Override
        public boolean onPreDraw() {
            if (first && waveformView.getMeasuredWidth() != 0) {
                if (pendingScroll != null) {
                    pendingScroll.apply();
                }
                first = false;
            }

            return true;
        }
    };

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Down pauses playback and cancels polling; up or cancel starts polling. Returning false keeps
            // the scroll view's own dragging and flinging.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (player != null) {
                        player.pause();
                        // Cancels a poll left from an earlier release so it cannot seek while the
                        // user drags.
                        scrollHandler.removeMessages(0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scrollHandler.sendEmptyMessage(0);
                    break;
            }

            return false;
        }
    };

    /**
     * Bound to the looper of the thread that builds the view. obtainMessage() leaves what at 0, so
     * removeMessages(0) cancels every repeat in the chain.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int newScrollX = getScrollX();

            // trigger only when scrolling stopped.
            if (lastScrollX == newScrollX) {
                // A release with no movement seeks on the first message; a fling keeps
                // rescheduling every 10 ms until two reads match.
                seekPlayer(getStartMsec());
            } else {
                lastScrollX = newScrollX;
                sendMessageDelayed(obtainMessage(), 10);
            }
        }
    };

    private void seekPlayer(int msec) {
        if (player != null) {
            player.requestPlayAfterSeek();
            // The long multiplication avoids int overflow: 3,000,000 ms becomes 3,000,000,000 µs,
            // which is past the int range.
            player.seekToMicroseconds(msec * 1000L);
        }
    }

    public void setPlayer(MovieAudioPlayer player) {
        this.player = player;
    }

    public void setDuration(int durationMs) {
        this.durationMs = durationMs;
        waveformView.setDuration(durationMs);
        tickRuler.setDuration(durationMs);

        // The waveform's applyLayoutWidth reads the duration set just above.
        waveformView.applyLayoutWidth();
        tickRuler.applyLayoutWidth();
    }

    public void stopScrollPolling() {
        scrollHandler.removeMessages(0);
    }

    public int getStartMsec() {
        // Converts the current horizontal offset in pixels to milliseconds through Timebase.
        int scrollX = getScrollX();
        return Timebase.getMillisecondsFromPixels(display, scrollX);
    }

    public int getEndMsec() {
        return this.durationMs;
    }

    public void loadFile(String path) throws InterruptedException {
        // Runs the whole native decode on the calling thread and returns when it ends or is
        // interrupted.
        waveformView.decodeFile(path);
    }

    public void loadFromOutput(RawAudioOutput output, int sampleRate) throws InterruptedException {
        waveformView.decodeOutput(output, sampleRate);
    }

    public void appendFrame(AudioFrame frame, int sampleRate) throws InterruptedException {
        waveformView.appendFrame(frame, sampleRate);
    }

    public void redraw() {
        waveformView.redraw();
    }
}
