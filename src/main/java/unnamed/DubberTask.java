/*
 * Runnable that performs one action on a RealTimeAudioDubber chosen by type: 0 destroys it, 1 runs
 * invokeFetch, and any other value runs invokeHeadphoneCheck.
 */
package unnamed;

import tv.quasalia.media.recorder.RealTimeAudioDubber;

public final class DubberTask implements Runnable {
    public final int type;
    public final RealTimeAudioDubber dubber;

    public DubberTask(RealTimeAudioDubber dubber, int type) {
        this.type = type;
        this.dubber = dubber;
    }

    @Override
    public final void run() {
        int type = this.type;
        RealTimeAudioDubber dubber = this.dubber;
        switch (type) {
            case 0:
                dubber.destroy();
                return;
            case 1:
                RealTimeAudioDubber.invokeFetch(dubber);
                return;
            // Every type other than 0 and 1, including negative values, lands here.
            default:
                RealTimeAudioDubber.invokeHeadphoneCheck(dubber);
                return;
        }
    }
}
