/*
 * Holds a mutable list of packets along with codec extra data and a total duration. concatFrom
 * appends another list's packets in their order and adds that list's duration, and this list keeps
 * its own extra data.
 */
package tv.quasalia.media.exporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class PacketList<PacketT extends Packet> {

    private List<PacketT> mPackets = new ArrayList<>();
    private byte[] mExtraData;
    private long mDuration;

    public PacketList(Collection<PacketT> packets, byte[] extraData, long duration) {
        // The collection is copied, so later changes to the caller's collection do not reach this
        // list. getPackets returns this live copy, which concatFrom and callers change directly.
        this.mPackets = new ArrayList<>(packets);
        this.mExtraData = extraData;
        this.mDuration = duration;
    }

    public void concatFrom(PacketList<PacketT> srcPackets) {
        for (PacketT packet: srcPackets.getPackets()) {
            getPackets().add(packet);
        }
        mDuration += srcPackets.mDuration;
    }

    public long getDuration() {
        return mDuration;
    }

    public byte[] getExtraData() {
        return mExtraData;
    }

    public List<PacketT> getPackets() {
        return mPackets;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }
}
