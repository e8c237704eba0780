/*
 * Contract for writing a whole encoded movie or audio track to a file.
 */
package tv.quasalia.media.exporter;

import java.io.File;

public interface Muxer {
    void saveTo(EncodedMovie encodedMovie, File outputFile);
    void saveAudioTo(AudioPacketList audioPacketList, File outputFile);
}
