/*
 * Chooses and prepares HLS loading work for a fixed set of playlist variants. The constructor
 * builds a track group from the variant formats, selects the ones without the 0x4000 flag and
 * creates separate data sources for media and for keys. getSegmentPosition turns a previous chunk
 * or a target time into a media sequence number plus a part index. getMediaChunkIterators uses it
 * for each selected track to list the remaining segments and parts, getChunkStatus checks a loaded
 * part chunk against the current playlist snapshot, and getEncryptionKey builds a key-loading
 * chunk unless the key is already in keyCache. playlistUrls and playlistFormats are parallel
 * arrays indexed by track.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ef5
{
    public final List chunkListeners;
    public final MultiTypeHolder keyCache;
    public final DataSource3 keyDataSource;
    public final DataSource3 mainDataSource;
    public byte[] scratchKey;
    public EncryptionSource encryptionSource;
    public boolean seenEndOfStream;
    public Uri keyUri;
    public final PlaylistTracker playlistTracker;
    public final ObjectWrapper timeOffsetProvider;
    public final xkc trackGroup;
    public final Format[] playlistFormats;
    public final Uri[] playlistUrls;
    public boolean hasLoaded;
    public long lastSeekUs;
    public final PlayerSessionId timestampAdjuster;
    public u34 trackSelection;
    public final ConfigHolder5 trackSource;
    public boolean isTimestampIndependent;
    
    public ef5(final ConfigHolder5 trackSource, final PlaylistTracker playlistTracker, final Uri[] playlistUrls, final Format[] playlistFormats, final DerWriter derWriter, final kn2 transferListener, final ObjectWrapper timeOffsetProvider, final List chunkListeners, final PlayerSessionId timestampAdjuster) {
        this.trackSource = trackSource;
        this.playlistTracker = playlistTracker;
        this.playlistUrls = playlistUrls;
        this.playlistFormats = playlistFormats;
        this.timeOffsetProvider = timeOffsetProvider;
        this.chunkListeners = chunkListeners;
        this.timestampAdjuster = timestampAdjuster;
        // getEncryptionKey treats the payload of keyCache as an LruKeyMap from key Uri to key
        // bytes.
        this.keyCache = new MultiTypeHolder(24);
        this.scratchKey = q3d.c;
        // -9223372036854775807L is the value this code uses for an unset time.
        this.lastSeekUs = -9223372036854775807L;
        // Both data sources come from the same factory, but only the media one gets the transfer
        // listener, so key loads are not reported to it.
        this.mainDataSource = ((DataSourceCreator)derWriter.factory).create();
        if (transferListener != null) {
            this.mainDataSource.addTransferListener(transferListener);
        }
        this.keyDataSource = ((DataSourceCreator)derWriter.factory).create();
        this.trackGroup = new xkc("", playlistFormats);
        final ArrayList list = new ArrayList();
        for (int i = 0; i < playlistUrls.length; ++i) {
            // only formats without the 0x4000 role flag are selected initially
            if ((playlistFormats[i].f & 0x4000) == 0x0) {
                list.add(i);
            }
        }
        final int[] indices = ComposeUtils3.toIntArray(list);
        final cf5 fixedTrackSelection = new cf5(this.trackGroup, indices);
        // indices[0] needs at least one format to pass the flag filter.
        final Format f = this.trackGroup.d[indices[0]];
        int n = 0;
        // Scans entries 0 to b-1 of the new selection for the very Format object chosen above, by
        // reference, and stores the match position in g, or -1 when none matches.
        while (true) {
            if (n >= fixedTrackSelection.b) {
                n = -1;
                break;
            }
            if (fixedTrackSelection.d[n] == f) {
                break;
            }
            ++n;
        }
        fixedTrackSelection.g = n;
        this.trackSelection = fixedTrackSelection;
    }
    
    /**
     * Returns one iterator per selected track, in selection order.
     */
    public final nz7[] getMediaChunkIterators(final hf5 previous, final long loadPositionUs) {
        int previousTrack;
        // With no previous chunk, previousTrack is -1, so every track counts as switched and its
        // position comes from loadPositionUs.
        if (previous == null) {
            previousTrack = -1;
        }
        else {
            previousTrack = this.trackGroup.b(previous.d);
        }
        final int length = this.trackSelection.length();
        final nz7[] array = new nz7[length];
        for (int i = 0; i < length; ++i) {
            final int track = this.trackSelection.e(i);
            final Uri uri = this.playlistUrls[track];
            final PlaylistTracker playlistTracker = this.playlistTracker;
            if (!playlistTracker.isSnapshotValid(uri)) {
                // A track whose playlist snapshot is not valid yet gets the shared nz7.u8 value
                // instead of a segment list.
                array[i] = nz7.u8;
            }
            else {
                final qf5 playlist = playlistTracker.getPlaylistSnapshot(false, uri);
                Objects.requireNonNull(playlist);
                // The start offset of this playlist relative to the tracker's initial start time,
                // handed to the iterator.
                final long startOffsetUs = playlist.h - playlistTracker.initialStartTimeUs;
                final Pair position = this.getSegmentPosition(previous, track != previousTrack, playlist, startOffsetUs, loadPositionUs);
                final long longValue = (Long)position.first;
                int partIndex = (Integer)position.second;
                final long k = playlist.k;
                final List s = playlist.s;
                final List r = playlist.r;
                // The segment index is the sequence number minus k; for example, sequence 105 with
                // k 100 and part index 2 yields parts 2 onward of segment 5, then segments 6
                // onward of r.
                int segmentIndex = (int)(longValue - k);
                List list;
                // An index up to and including r.size() is accepted; an index equal to the size
                // means no whole segments remain, only trailing parts.
                if (segmentIndex >= 0 && r.size() >= segmentIndex) {
                    final ArrayList list2 = new ArrayList();
                    if (segmentIndex < r.size()) {
                        if (partIndex != -1) {
                            final HlsMediaSegment hlsMediaSegment = (HlsMediaSegment)r.get(segmentIndex);
                            if (partIndex == 0) {
                                list2.add(hlsMediaSegment);
                            }
                            else if (partIndex < hlsMediaSegment.parts.size()) {
                                final List m = hlsMediaSegment.parts;
                                list2.addAll(m.subList(partIndex, m.size()));
                            }
                            // The partial segment is done, so whole segments resume after it.
                            ++segmentIndex;
                        }
                        list2.addAll(r.subList(segmentIndex, r.size()));
                        // After segments were taken, the trailing parts start from the first.
                        partIndex = 0;
                    }
                    // The trailing part list s is appended only when playlist.n holds a set value.
                    if (playlist.n != -9223372036854775807L) {
                        if (partIndex == -1) {
                            partIndex = 0;
                        }
                        if (partIndex < s.size()) {
                            list2.addAll(s.subList(partIndex, s.size()));
                        }
                    }
                    list = Collections.unmodifiableList(list2);
                }
                else {
                    final ItemIterator emptyIterator = ks5.b;
                    // An out-of-range index yields an empty list.
                    list = PackedList.EMPTY;
                }
                array[i] = new SegmentIterator(startOffsetUs, list);
            }
        }
        return array;
    }
    
    /**
     * Classifies a loaded chunk against the current snapshot of its track's playlist, returning 0,
     * 1 or 2.
     */
    public final int getChunkStatus(final hf5 chunk) {
        final int o = chunk.o;
        // A chunk with part index -1, or whose sequence lies before k (n < 0), returns 1.
        if (o == -1) {
            return 1;
        }
        final int b = this.trackGroup.b(chunk.d);
        final Uri uri = this.playlistUrls[b];
        final qf5 playlist = this.playlistTracker.getPlaylistSnapshot(false, uri);
        Objects.requireNonNull(playlist);
        final List r = playlist.r;
        final int n = (int)(chunk.j - playlist.k);
        if (n < 0) {
            return 1;
        }
        List list;
        // The part belongs to segment n when that segment is in r, and otherwise to the trailing
        // part list.
        if (n < r.size()) {
            list = ((HlsMediaSegment)r.get(n)).parts;
        }
        else {
            list = playlist.s;
        }
        if (o >= list.size()) {
            return 2;
        }
        final HlsMediaPart hlsMediaPart = (HlsMediaPart)list.get(o);
        // A preload part returns 0 whatever its URL.
        if (hlsMediaPart.isPreload) {
            return 0;
        }
        // Otherwise the result is 1 when the part's URL, resolved against playlist.a, equals the
        // URI in chunk.b.a, and 2 when it does not; a part index past the list also gives 2.
        return Objects.equals(Uri.parse(ActivityHelper.resolve(playlist.a, hlsMediaPart.url)), chunk.b.a) ? 1 : 2;
    }
    
    /**
     * Returns a pair of media sequence number and part index, where part index -1 means a whole
     * segment.
     */
    public final Pair getSegmentPosition(final hf5 previous, final boolean switchedTrack, final qf5 playlist, final long startOffsetUs, long targetUs) {
        final boolean stayInBounds = true;
        int partIndex = -1;
        if (previous != null) {
            final long j = previous.j;
            final int o = previous.o;
            // On the same track the previous chunk decides. If its H flag is set, a whole-segment
            // chunk moves to sequence j+1 (or stays -1), and a part chunk moves to part o+1 of
            // sequence j; otherwise (j, o) is returned unchanged. For example, j 7 and o 2 with H
            // set give (7, 3).
            if (!switchedTrack) {
                if (previous.H) {
                    return new Pair<>(o == -1 ? (j != -1L ? j + 1L : -1L) : j, o != -1 ? o + 1 : partIndex);
                }
                return new Pair<>(j, o);
            }
        }
        final long u = playlist.u;
        final List s = playlist.s;
        final long k = playlist.k;
        final List r = playlist.r;
        final long endUs = startOffsetUs + u;
        // After a switch, the search uses previous.g instead of the requested time unless
        // isTimestampIndependent is set.
        if (previous != null && !this.isTimestampIndependent) {
            targetUs = previous.g;
        }
        // When playlist.o is false and the target is at or past the playlist end, the result is
        // the sequence just after the last segment, k + r.size(), with no part.
        if (!playlist.o && targetUs >= endUs) {
            return new Pair<>(k + r.size(), -1);
        }
        final long relativeUs = targetUs - startOffsetUs;
        final Long boxedRelativeUs = relativeUs;
        final boolean live = this.playlistTracker.isLive;
        int i = 0;
        // The segment lookup is told to stay in bounds, except for a live tracker with a previous
        // chunk.
        final int segmentIndex = q3d.c(r, boxedRelativeUs, live && previous != null ? false : stayInBounds);
        long sequence = segmentIndex + k;
        if (segmentIndex >= 0) {
            final HlsMediaSegment hlsMediaSegment = (HlsMediaSegment)r.get(segmentIndex);
            List parts;
            // Parts are searched in the found segment when the time falls inside it, and otherwise
            // in the trailing part list s.
            if (relativeUs < hlsMediaSegment.startUs + hlsMediaSegment.durationUs) {
                parts = hlsMediaSegment.parts;
            }
            else {
                parts = s;
            }
            // The first part that ends after the time is examined. Only an independent one sets
            // partIndex, and a part from s moves the sequence one past the found segment. Example:
            // k 100, segment 4 ending before the time, and part 1 of s independent and covering
            // it, gives (105, 1).
            for (; i < parts.size(); ++i) {
                final HlsMediaPart hlsMediaPart = (HlsMediaPart)parts.get(i);
                if (relativeUs < hlsMediaPart.startUs + hlsMediaPart.durationUs) {
                    if (hlsMediaPart.isIndependent) {
                        sequence += parts == s ? 1L : 0L;
                        partIndex = i;
                    }
                    break;
                }
            }
        }
        return new Pair<>(sequence, partIndex);
    }
    
    public final af5 getEncryptionKey(final Uri uri, final int i, final boolean b) {
        // A null Uri yields null.
        if (uri == null) {
            return null;
        }
        final MultiTypeHolder keyCache = this.keyCache;
        // A cached key is removed and put back under the same Uri, and null is returned instead of
        // a chunk.
        final byte[] array = (byte[])((LruKeyMap)keyCache.payload).remove(uri);
        if (array != null) {
            ((LruKeyMap)keyCache.payload).put(uri, array);
            return null;
        }
        // Otherwise a key chunk is built on keyDataSource for the format of track i, using the
        // current selection's r() and h() values and unset start and end times.
        final fj2 dataSpec = new fj2(uri, 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 1);
        final Format format = this.playlistFormats[i];
        final int r = this.trackSelection.r();
        final Object h = this.trackSelection.h();
        final byte[] scratchKey = this.scratchKey;
        final af5 chunk = new af5(this.keyDataSource, dataSpec, 3, format, r, h, -9223372036854775807L, -9223372036854775807L);
        // The chunk gets scratchKey, or q3d.c when scratchKey is null.
        chunk.j = scratchKey == null ? q3d.c : scratchKey;
        return chunk;
    }
}
