/*
 * Writes audio and video frames into one file. Both writers share the channel of a single
 * FileOutputStream, so their records land in the file interleaved, in call order.
 */
package tv.quasalia.media.frame.store;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.flow.RawMovieInput;

public class StorageRawMovieInput implements Closeable, RawMovieInput {

    private RawVideoStreamWriter mVideoWriter;
    private RawAudioStreamWriter mAudioWriter;
    private FileOutputStream mOutputStream;

    public StorageRawMovieInput(File file) throws IOException {
        // Opening the stream creates the file, or truncates it if it already exists.
        mOutputStream = new FileOutputStream(file);
        FileChannel channel = mOutputStream.getChannel();
        mAudioWriter = new RawAudioStreamWriter(channel);
        mVideoWriter = new RawVideoStreamWriter(channel);
    }

    @Override
    public void addAudioFrame(AudioFrame audioFrame) {
        mAudioWriter.addAudioFrame(audioFrame);
    }

    @Override
    public void setAudioFinished() {
        mAudioWriter.setAudioFinished();
    }

    @Override
    public void addVideoFrame(VideoFrame videoFrame) {
        mVideoWriter.addVideoFrame(videoFrame);
    }

    @Override
    public void setVideoFinished() {
        mVideoWriter.setVideoFinished();
    }

    @Override
    public void close() throws IOException {
        // Both writers hold the same channel, and the video writer's close closes it.
        mAudioWriter.close();
        mVideoWriter.close();
    }
}
