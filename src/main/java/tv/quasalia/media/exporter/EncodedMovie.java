package tv.quasalia.media.exporter;

/**
 * Pairs audio and video packet lists. The movie lasts as long as the longer of the two.
 */
public class EncodedMovie {
    private AudioPacketList mAudioPacketList;
    private VideoPacketList mVideoPacketList;

    public EncodedMovie(AudioPacketList audioPacketList, VideoPacketList videoPacketList) {
        mAudioPacketList = audioPacketList;
        mVideoPacketList = videoPacketList;
    }

    public AudioPacketList getAudioPacketList() {
        return mAudioPacketList;
    }

    public VideoPacketList getVideoPacketList() {
        return mVideoPacketList;
    }

    public long getDuration() {
        return Math.max(mAudioPacketList.getDuration(), mVideoPacketList.getDuration());
    }

    public void concatFrom(EncodedMovie other) {
        // The duration is read before the video is appended.
        long videoDuration = getDuration();
        mVideoPacketList.concatFrom(other.getVideoPacketList(), videoDuration);

        // This runs before the audio concat, using the length as it stood before the video was
        // added.
        mAudioPacketList.fillWithSilence(videoDuration);
        mAudioPacketList.concatFrom(other.getAudioPacketList());
    }
}
