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
        // Video is appended first. The duration read next already includes the new video.
        mVideoPacketList.concatFrom(other.getVideoPacketList(), getDuration());

        long videoDuration = getDuration();
        // This runs before the audio concat, using the length as it stands after the video is
        // added.
        mAudioPacketList.fillWithSilence(videoDuration);
        mAudioPacketList.concatFrom(other.getAudioPacketList());
    }
}
