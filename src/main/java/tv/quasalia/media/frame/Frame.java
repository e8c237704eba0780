/*
 * Empty common base type shared by audio and video frames.
 */
package tv.quasalia.media.frame;

public abstract class Frame {
}
