/*
 * Contract for loading a media file as an encoded movie.
 */
package tv.quasalia.media.reimporter;

import java.io.File;

import tv.quasalia.media.exporter.EncodedMovie;

public interface Demuxer {
    EncodedMovie loadFrom(final File in);
}
