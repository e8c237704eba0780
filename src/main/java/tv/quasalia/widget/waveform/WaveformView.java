/*
 * Draws audio loudness as bars, one for each fixed slice of time, from samples that come from a
 * native decoder, a RawAudioOutput or single appended frames. Each source passes integer samples
 * to accumulateSamples, which turns every samplesPerBar samples into one average absolute
 * amplitude and keeps an incomplete tail in leftover. onDraw maps each average to decibels and
 * then to a bar height, and locks the list against concurrent appends. Drawing waits for
 * applyLayoutWidth, which sizes the view to the duration plus halfWidth on each side and sets
 * ready.
 */
package tv.quasalia.widget.waveform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.nio.ShortBuffer;
import java.util.ArrayList;

import tv.quasalia.android.R;
import tv.quasalia.media.base.NativeBackend;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.flow.RawAudioOutput;
import tv.quasalia.media.frame.postprocess.RawAudioSplitterIterator;
import tv.quasalia.util.Display;

public class WaveformView extends View {

    /**
     * Decibel range mapped to bar height: 30 dB or less draws nothing and 100 dB fills the view.
     */
    private final int maxDb = 100;
    private final int minDb = 30;
    private int halfWidth;
    private boolean ready = false;
    private Display display;
    private int pixelsPerBar;
    private int barsPerSecond;
    private Paint paint;
    private int tickWidth;
    private ArrayList<Float> amplitudes;
    private int[] leftover;
    /**
     * Samples counted since the last reset; bar boundaries fall at its multiples of samplesPerBar.
     */
    private int sampleCount;
    private int durationMs;

    static {
        NativeBackend.load();
    }

    public WaveformView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        display = new Display(context);
        halfWidth = display.widthPixels / 2;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor( ContextCompat.getColor(context, R.color.accent_pink ));

        pixelsPerBar = Timebase.getPixelsParBar(display);
        barsPerSecond = Timebase.getsBarPerSecond();

        tickWidth = display.toPixels(1);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void applyLayoutWidth() {
        int measuredHeight = getMeasuredHeight();
        if (measuredHeight != 0) {
            // For example, if the duration maps to 1000 px and halfWidth is 540, the width becomes
            // 2080.
            int layoutWidth = (int) Timebase.getPixelsFromMilliseconds(display, durationMs) + halfWidth * 2;
            setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, getMeasuredHeight()));
            setPadding(halfWidth, 0, halfWidth, 0);
            ready = true;
        } else {
            // Height not measured yet; the layout listener calls back here once, after a layout
            // gives a nonzero height.
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void setDuration(int durationMs) {
        this.durationMs = durationMs;
    }

    public void redraw() {
        invalidate();
    }

    public void decodeFile(String path) throws InterruptedException {
        // A negative result is treated as failure, and native state is released.
        if (initDecoder(path) < 0) {
            freeAll();
            return;
        }

        int rawSampleRate = getSampleRate();
        int[] packet;
        sampleCount = 0;
        // Resets all accumulation, so this decode replaces any earlier waveform.
        leftover = new int[0];
        amplitudes = new ArrayList<Float>();

        while (true) {
            packet = decodeOnePacket();

            if (packet == null) {
                freeAll();
                break;
            }
            // A one-element array is skipped without ending the loop.
            if (packet.length == 1) {
                continue;
            }
            // Checked once per packet; native state is freed before throwing.
            if (Thread.interrupted()) {
                freeAll();
                throw new InterruptedException();
            }

            // Prepends the unfinished slice from the previous packet so bar boundaries stay
            // continuous.
            if (leftover.length > 0) {
                int[] merged = new int[packet.length + leftover.length];
                System.arraycopy(leftover, 0, merged, 0, leftover.length);
                System.arraycopy(packet, 0, merged, leftover.length, packet.length);
                leftover = new int[0];
                packet = merged;
            }

            accumulateSamples(packet, rawSampleRate);
        }
    }

    public void appendFrame(AudioFrame frame, int rawSampleRate) {
        if (amplitudes == null) {
            amplitudes = new ArrayList<Float>();
        }
        if (leftover == null) {
            leftover = new int[0];
        }

        int[] packet = new int[frame.getSampleCount()];
        ShortBuffer sb = frame.getShortBuffer();

        for (int i = 0; i < packet.length; i++) {
            // Absolute gets leave the buffer position unchanged.
            packet[i] = sb.get(i);
        }
        if (leftover.length > 0) {
            int[] merged = new int[packet.length + leftover.length];
            System.arraycopy(leftover, 0, merged, 0, leftover.length);
            System.arraycopy(packet, 0, merged, leftover.length, packet.length);
            leftover = new int[0];
            packet = merged;
        }
        accumulateSamples(packet, rawSampleRate);

        // Posted so invalidate runs on the view's thread even when frames arrive elsewhere.
        this.post(new Runnable() {
            @Override
            public void run() {
                WaveformView.this.invalidate();
            }
        });
    }

    public void decodeOutput(RawAudioOutput output, int sampleRate) {
        RawAudioSplitterIterator splitterIterator = new RawAudioSplitterIterator(output.newAudioIterator(0));

        while (true) {
            AudioFrame frame = null;
            try {
                frame = splitterIterator.getNextAudioFrame(sampleRate);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns quietly, keeping the bars built so far.
                Thread.currentThread().interrupt();
                return;
            }
            if (frame == null) {
                break;
            }
            appendFrame(frame, sampleRate);
        }
    }

    /**
     * Calculate total intensity of samples in 1 bar, then store the average to amplitudes array
     *
     * @param packet raw samples
     */
    private void accumulateSamples(int[] packet, int rawSampleRate) {
        // For example, 44100 Hz at 10 bars per second gives 4410 samples per bar; the division
        // result is truncated to int.
        int samplesPerBar = (int) (1f * rawSampleRate / barsPerSecond);
        // The caller has already merged the old leftover into packet, so keeping the whole packet
        // loses nothing.
        if (packet.length < samplesPerBar) {
            leftover = new int[packet.length];
            for (int j = 0; j < leftover.length; j++) {
                leftover[j] = packet[j];
            }
        } else {
            int total = 0;
            for (int index = 0; index < packet.length; index++) {
                total += Math.abs(packet[index]);
                sampleCount++;
                // sampleCount spans packets, so the threshold is the end of the next unfilled bar;
                // with 4410 per bar and 2 bars stored, the third bar closes at sample 13230.
                if (sampleCount >= (amplitudes.size() + 1) * samplesPerBar) {
                    // Dividing by samplesPerBar is exact because each call starts at a bar
                    // boundary, with the leftover placed first.
                    float average = 1f * total / samplesPerBar;
                    synchronized (this) {
                        amplitudes.add(average);
                    }
                    total = 0;
                    // check if the remaining samples fit in 1 bar
                    int remaining = packet.length - (index + 1);
                    if (remaining < samplesPerBar) {
                        leftover = new int[remaining];
                        for (int j = 0; j < remaining; j++) {
                            leftover[j] = packet[index + j + 1];
                        }
                        // The tail is summed again when the next packet arrives with it in front.
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (ready && amplitudes != null) {
            float h = canvas.getHeight();
            float w;

            synchronized (this) {
                // For example, an average of 1000 is 60 dB, which gives (60 - 30) / 70 of the
                // height, about 43 percent; toDecibel returns a float, so no integer truncation
                // occurs.
                for (int i = 0; i < amplitudes.size(); i++) {
                    // calculate with decibel
                    float decibel = (toDecibel(amplitudes.get(i)) - minDb) / (maxDb - minDb) * h;

                    // Draw one bar per amplitude, leaving a gap of tickWidth
                    w = pixelsPerBar * i;
                    canvas.drawRect(halfWidth + w, h - decibel, halfWidth + w + (pixelsPerBar - tickWidth), h, paint);
                }
            }
        }
    }

    private float toDecibel(float amplitude) {
        // Averages below 1 would give a negative or infinite logarithm, so they map to minDb,
        // which is a zero-height bar.
        return amplitude >= 1 ? (float) (20 * Math.log10(amplitude)) : minDb;
    }

    public int getWaveformLength() {
        return amplitudes != null ? amplitudes.size() : 0;
    }

    /**
     * Swaps in a new list and resets the counters so the next samples start bar 0.
     */
    public void clear() {
        this.amplitudes = new ArrayList<Float>();
        leftover = new int[0];
        sampleCount = 0;
        invalidate();
    }


    /**
     * Returns a negative value on failure, as decodeFile checks.
     */
    private native int initDecoder(String filepath);

    /**
     * Returns the next packet, or null when input ends.
     */
    private native int[] decodeOnePacket();

    private native void freeAll();

    private native int getSampleRate();

    protected ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Lets the retry run once; after that the listener stays registered but does nothing.
        private boolean first = true;

        @Override
        public void onGlobalLayout() {
            if (first && getMeasuredHeight() != 0) {
                first = false;
                applyLayoutWidth();
            }
        }
    };
}
