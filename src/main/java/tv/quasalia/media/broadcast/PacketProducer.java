/*
 * Contract for a source that is started and stopped and that hands extra data bytes and packets to
 * a registered callback.
 */
package tv.quasalia.media.broadcast;

import tv.quasalia.media.exporter.Packet;

public interface PacketProducer {
    interface PacketCallback {
        public void onGetExtraData(byte[] data);

        public void onGetPacket(Packet pkt);
    }

    public abstract void setPacketCallback(PacketCallback callback);

    public abstract void start();

    public abstract void stop();
}
