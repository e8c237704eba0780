package tv.quasalia.media.exporter;

import java.util.Collection;
import java.util.List;

/**
 * Audio packets plus codec extra data and a total duration.
 */
public class AudioPacketList extends PacketList<AudioPacket> {

    public AudioPacketList(Collection<AudioPacket> packets, byte[] extraData,
            long duration) {
        super(packets, extraData, duration);
    }

    public AudioPacket[] getPacketsAsArray() {
        List<AudioPacket> packets = getPackets();
        return packets.toArray(new AudioPacket[packets.size()]);
    }

    public void concatFrom(AudioPacketList other) {
        List<AudioPacket> selfPackets = getPackets();
        for (AudioPacket p : other.getPackets()) {
            // Wrap each buffer in a new packet rather than sharing the other list's packet; the
            // timestamp is kept as it is.
            selfPackets.add(new AudioPacket(p.getBuffer(), p.getPts()));
        }
        // The combined duration is the plain sum of the two lists' durations.
        setDuration(getDuration() + other.getDuration());
    }

    public void fillWithSilence(long duration) {
    }
}
