/*
 * Appends one video packet list to another. Source timestamps are shifted past this list's
 * earliest PTS plus a gap, each decode timestamp is nudged until no packet shares it, and the
 * merged list is sorted by DTS. Source packets are rebuilt as new VideoPacket objects that share
 * their buffers, so the source list itself is not modified.
 */
package tv.quasalia.media.exporter;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.LogUtil;

public class VideoPacketList extends PacketList<VideoPacket> {

    public VideoPacketList(Collection<VideoPacket> packets, byte[] extraData, long duration) {
        super(packets, extraData, duration);
    }

    /**
     * Orders packets by PTS; both branches return 0 for equal values, because Long.compareTo also
     * returns 0 for them.
     */
    private static Comparator<VideoPacket> comparePts() {
        return new Comparator<VideoPacket>() {
            @Override
            public int compare(VideoPacket p0, VideoPacket p1) {
                Long pts0 = p0.getPts();
                Long pts1 = p1.getPts();

                if (pts0 == pts1) {
                    return 0;
                } else {
                    return pts0.compareTo(pts1);
                }
            }
        };
    }

    private long getFirstPts() {
        // Collections.min throws NoSuchElementException on an empty list, so concatFrom needs both
        // lists to hold at least one packet.
        return Collections.min(getPackets(), comparePts()).getPts();
    }

    public void concatFrom(VideoPacketList srcPackets, long excessUs) {
        List<VideoPacket> destPackets = getPackets();
        List<VideoPacket> src = srcPackets.getPackets();

        // Example: this list's earliest PTS is 1000, excessUs is 500 and the source's earliest PTS
        // is 0. The offset is 1501, so the source's first packet lands at 1501 and every other
        // source timestamp moves by the same amount.
        long offsetPts = getFirstPts() + excessUs - srcPackets.getFirstPts() + 1;

        for (VideoPacket packet: src) {
            long newPts = packet.getPts() + offsetPts;
            long newDts = packet.getDts() + offsetPts;

            // Shift the DTS until no existing packet shares it, keeping PTS >= DTS.
            while(true) {
                boolean sameDts = false;

                // Any match forces another full pass, because the bumped DTS may now equal a
                // packet that was already checked. For example, newDts 10 checked against existing
                // DTS values 11 then 10 ends at 12. Packets already appended from this source are
                // in the list, so they stay unique too.
                for (VideoPacket destPacket: destPackets) {
                    if (destPacket.getDts() == newDts) {
                        sameDts = true;
                        newDts++;
                        LogUtil.warn("Detected same DTSes");

                        if (newPts < newDts) {
                            newPts = newDts;
                        }
                    }
                }

                if (!sameDts) {
                    break;
                }
            }

            destPackets.add(new VideoPacket(
                    packet.getBuffer(),
                    newPts,
                    newDts,
                    packet.getFrameType()
            ));
        }

        // Sorting by DTS interleaves the appended packets with the existing ones in decode order,
        // which the offset alone does not guarantee.
        Collections.sort(destPackets, new Comparator<VideoPacket>() {
            @Override
            public int compare(VideoPacket p0, VideoPacket p1) {
                Long dts0 = p0.getDts();
                Long dts1 = p1.getDts();

                if (dts0 == dts1) {
                    return 0;
                } else {
                    return dts0.compareTo(dts1);
                }
            }
        });

        long oldDuration = getDuration();
        setDuration(oldDuration + srcPackets.getDuration());
    }
}
