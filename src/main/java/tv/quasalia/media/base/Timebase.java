/*
 * Fixes a time unit of 1/100000 second, passes it to native code through setConstants, and
 * converts between that unit, milliseconds, microseconds, 44100-per-second sample counts and
 * screen pixels. The pixel conversions use 60 dp for each second of time.
 */
package tv.quasalia.media.base;

import tv.quasalia.util.Display;

public class Timebase {
    private static final int sTimebaseNum = 1;
    private static final int sTimebaseDen = 100000;
    private static final int sDpPerSecond = 60;
    private static final int sBarPerSecond = 30;

    /**
     * Equals the denominator: there are 100000 duration units in one second.
     */
    public static final int FRAME_RATE = sTimebaseDen;

    private static native void setTimebase(int num, int den);

    public static void setConstants() {
        setTimebase(sTimebaseNum, sTimebaseDen);
    }

    public static long getMicrosecondsFromDuration(long duration) {
        // Multiplying before dividing keeps precision; 250000 units gives 250000*1000000/100000 =
        // 2,500,000 µs, that is 2.5 s, and any remainder is truncated.
        return duration * 1000000L / sTimebaseDen;
    }

    public static long getMillisecondsFromDuration(long duration) {
        return duration * 1000L / sTimebaseDen;
    }

    public static long getDurationFromMilliseconds(long milliseconds) {
        return milliseconds * sTimebaseDen / 1000L;
    }

    public static long getDurationFromMicroseconds(long microsec) {
        return microsec * sTimebaseDen / 1000000L;
    }


    public static long getDurationFromSampleCount(long sample_count) {
        // 44100 samples make 100000 units, so 22050 samples give 50000 units (half a second).
        return sample_count * sTimebaseDen / 44100L;
    }

    public static long getMicrosecondsFromSampleCount(int sample_count) {
        // The long literal makes the int sample count multiply as a long, so the product does not
        // overflow int.
        return sample_count * 1000000L / 44100L;
    }
    public static int getSampleCountFromDuration(long duration) {
        // The cast to int truncates, so 100000 units gives 44100 samples and 1 unit gives 0.
        return (int)(duration * 44100L / sTimebaseDen);
    }
    public static int getSampleCountFromMicroseconds(long microsec) {
        return (int)(microsec * 44100L / 1000000);
    }


    public static int getMillisecondsFromPixels(Display display, int px) {
        // Divides by pixels per second, then scales to milliseconds; if toPixels(60) is 180, then
        // 90 px gives 500 ms.
        return (int) ((px / (1.0f * display.toPixels(sDpPerSecond))) * 1000);
    }

    /**
     * The inverse of getMillisecondsFromPixels: 1000 ms is toPixels(60) px.
     */
    public static float getPixelsFromMilliseconds(Display display, int milliseconds) {
        return milliseconds / 1000.0f * display.toPixels(sDpPerSecond);
    }

    public static int getsBarPerSecond() {
        return sBarPerSecond;
    }

    public static int getPixelsParBar(Display display) {
        // Integer division: with 180 px per second, each of the 30 bars is 6 px wide.
        return display.toPixels(sDpPerSecond) / sBarPerSecond;
    }
}
