/*
 * Overrides the broadcaster so that start and stop only notify the listener and never open a muxer
 * connection, while queue clearing and video reconfiguration do nothing.
 */
package tv.quasalia.media.broadcast

class DummyLiveBroadcaster : LiveBroadcaster() {
    override fun startBroadcast(path: String) {
        connectionStateChangeListener?.onBroadcastStarted()
    }

    override fun stopBroadcast() {
        connectionStateChangeListener?.onBroadcastEnded()
    }

    override fun clearMuxerQueue(clearAudio: Boolean, clearVideo: Boolean) {}

    override fun reconfigureVideo() {}
}
