/*
 * Bundles many unrelated callbacks into one class: each constructor fixes a kind code and a target
 * object, and most methods cast target to the type they work on, so an instance only serves the
 * methods that match what its constructor stored. Activity and dialog callbacks forward to views,
 * sounds and listeners. readBlock and readIntegerElement decode EBML elements into a shared
 * TrackReaderState. readPacket2 decodes one RTMP chunk, gathering long messages across calls in
 * the decoder's per-stream buffers. notifySessionToken and sendMessage post Bundles through a
 * Messenger, and only onSuccess and onFailure branch on kind.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.android.gms.internal.play_billing.zzbt;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import tv.quasalia.android.NotificationActivity;
import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.service.data.Notification;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.widget.ProfileEditView;
import tv.quasalia.android.LiveActivity;
import androidx.lifecycle.Observer;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;

/**
 * Which role an instance plays depends on the constructor used; calling a method whose cast does
 * not fit the stored target fails with ClassCastException.
 */
public final class TaggedHolder3 implements ResultCallback3, Receiver, ResettableReader, ItemsProvider, Supplier, Reader, Consumer, Observer, Handler2, NotificationListener, ListenerHost, PropertyDelegate, Factory2 {
    /**
     * Role code set once by each constructor; onFailure and onSuccess treat 0 as the ResultSink
     * role and any other value as their default branch.
     */
    public final int kind;
    /**
     * Object the callbacks delegate to; it stays null after the int-only constructor, so methods
     * that cast and dereference it need one of the other constructors.
     */
    public Object target;

    /**
     * Kind 15 holder whose target is a new ProcessStateLiveData whose first value is FOREGROUND.
     */
    public TaggedHolder3() {
        this.kind = 15;
        ProcessStateLiveData liveData = new ProcessStateLiveData();
        liveData.setValue(ProcessState.FOREGROUND);
        this.target = liveData;
    }

    /**
     * Turns the effect view off on pause and, when the activity is not resumed and the
     * effects-disabled flow currently holds false, plays the Explosion sound with no extra
     * arguments.
     */
    @Override
    public void onPause() {
        LiveActivity liveActivity = (LiveActivity) this.target;
        liveActivity.binding.effectView.active = false;
        if (!liveActivity.isResumed() && !((Boolean) liveActivity.getStateHolder().effectsDisabled.flow.getValue()).booleanValue()) {
            SoundPlayer soundPlayer = liveActivity.soundPlayer;
            soundPlayer.play(SoundEffect.Explosion, null, null);
        }
    }

    /**
     * Pushes the item list view's current items into the adapter, then schedules a
     * RunnableDispatcher built from this holder with code 5 to run on the effect view after 1000
     * ms.
     */
    @Override
    public void refreshAfterDelay() {
        LiveActivity liveActivity = (LiveActivity) this.target;
        ArrayList items = liveActivity.binding.itemListView.getItems();
        liveActivity.itemAdapter.submitItems(items);
        liveActivity.binding.effectView.postDelayed(new RunnableDispatcher(this, 5), 1000L);
    }

    /**
     * Builds a resource loader over the target Resources that delegates to the session registry's
     * loader from Uri to InputStream.
     */
    @Override
    public ValueResolver create2(RoomSession session) {
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) this.target, session.getRegistry(Uri.class, InputStream.class));
    }

    @Override
    public void onStart() {
        ((CacheHolder) this.target).start();
    }

    /**
     * Maps the owner's metadata members to items: each member's content node is followed to its
     * child, and only ClassNode children reach the target UserMapper.
     */
    @Override
    public Iterable collectItems(Object owner) {
        UserMapper userMapper = (UserMapper) this.target;
        Collection members = ((ClassNode) owner).getMetadata().getMembers();
        ArrayList arrayList = new ArrayList();
        for (RequestParams params : (Iterable<RequestParams>) members) {
            DeclareDescriptorNode node = params.getContent().getNode();
            BoundItem item = null;
            DeclareDescriptorNode child;
            if (node != null) {
                child = node.getChild();
            } else {
                child = null;
            }
            // Null nodes, other child types and null mapper results are all skipped, so an empty
            // or unmatched member list yields an empty list.
            ClassNode classNode = child instanceof ClassNode ? (ClassNode) child : null;
            if (classNode != null) {
                item = userMapper.map(classNode);
            }
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Despite its name, this reacts to image events by passing an empty string to the profile edit
     * view's matching update method (profile image, wallpaper or live thumbnail); any other event
     * type goes to Logger4.throwUnsupportedOperation.
     */
    @Override
    public void addListener(Event event) {
        ProfileEditActivity profileEditActivity = (ProfileEditActivity) this.target;
        if (event instanceof ProfileImageEvent) {
            databinding.ActivityProfileEditBinding homeBinding = profileEditActivity.binding;
            if (homeBinding != null) {
                ((ProfileEditView) homeBinding.profileEditView).updateProfileImage("");
                return;
            } else {
                // An unset binding is reported through BindingErrors, and the throw null after it
                // ensures the branch can never fall through even if that call returns.
                BindingErrors.throwUninitialized("binding");
                throw null;
            }
        }
        if (event instanceof WallpaperEvent) {
            databinding.ActivityProfileEditBinding homeBinding2 = profileEditActivity.binding;
            if (homeBinding2 != null) {
                ((ProfileEditView) homeBinding2.profileEditView).updateWallpaperImage("");
                return;
            } else {
                BindingErrors.throwUninitialized("binding");
                throw null;
            }
        }
        if (event instanceof LiveThumbnailEvent) {
            databinding.ActivityProfileEditBinding homeBinding3 = profileEditActivity.binding;
            if (homeBinding3 != null) {
                ((ProfileEditView) homeBinding3.profileEditView).updateLiveThumbnailImage("");
                return;
            } else {
                BindingErrors.throwUninitialized("binding");
                throw null;
            }
        }
        Logger4.throwUnsupportedOperation();
    }

    /**
     * Releases the target ResettableStream, as stored by the InputStream constructor.
     */
    @Override
    public void reset() {
        ((ResettableStream) this.target).release();
    }

    /**
     * Sends the event's image URL to the matching update method on the profile edit view; a null
     * URL makes the call do nothing, and event types other than the three image events go to
     * Logger4.throwUnsupportedOperation.
     */
    @Override
    public void removeListener(Event event) {
        ProfileEditActivity profileEditActivity = (ProfileEditActivity) this.target;
        if (event instanceof ProfileImageEvent) {
            String imageUrl = ((ProfileImageEvent) event).imageUrl;
            if (imageUrl == null) {
                return;
            }
            databinding.ActivityProfileEditBinding homeBinding = profileEditActivity.binding;
            if (homeBinding == null) {
                BindingErrors.throwUninitialized("binding");
                throw null;
            }
            ((ProfileEditView) homeBinding.profileEditView).updateProfileImage(imageUrl);
            return;
        }
        if (event instanceof WallpaperEvent) {
            String imageUrl = ((WallpaperEvent) event).imageUrl;
            if (imageUrl == null) {
                return;
            }
            databinding.ActivityProfileEditBinding homeBinding2 = profileEditActivity.binding;
            if (homeBinding2 == null) {
                BindingErrors.throwUninitialized("binding");
                throw null;
            }
            ((ProfileEditView) homeBinding2.profileEditView).updateWallpaperImage(imageUrl);
            return;
        }
        if (!(event instanceof LiveThumbnailEvent)) {
            Logger4.throwUnsupportedOperation();
            return;
        }
        String imageUrl = ((LiveThumbnailEvent) event).imageUrl;
        if (imageUrl == null) {
            return;
        }
        databinding.ActivityProfileEditBinding homeBinding3 = profileEditActivity.binding;
        if (homeBinding3 != null) {
            ((ProfileEditView) homeBinding3.profileEditView).updateLiveThumbnailImage(imageUrl);
        } else {
            BindingErrors.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Resets the target stream and returns that same stream object, not data read from it.
     */
    @Override
    public Object read() {
        ResettableStream resettableStream = (ResettableStream) this.target;
        resettableStream.reset();
        return resettableStream;
    }

    /**
     * Reports the chosen index to the dialog's listener before dismiss is called.
     */
    @Override
    public void selectAndDismiss(int i) {
        ChoiceDialog choiceDialog = (ChoiceDialog) this.target;
        choiceDialog.listener.onItemSelected(i);
        choiceDialog.dismiss();
    }

    /**
     * Handles binary EBML elements against the shared TrackReaderState: ids 161 and 163 carry
     * blocks of samples, 165 carries additional block data, and the other accepted ids copy raw
     * bytes into the current track or seek state. Any other id throws ParserException. Block
     * progress is kept in blockState across calls: 0 means the track number is unread, 1 means the
     * header and sample sizes are pending, and 2 means samples are being written.
     */
    public void readBlock(int id, int size, ExtractorInput input) throws ParserException {
        TrackReaderState state = (TrackReaderState) this.target;
        ElementReader varintReader = state.varintReader;
        SparseArray tracks = state.tracks;
        ByteReader seekIdScratch = state.seekIdScratch;
        ByteReader scratch = state.scratch;
        if (id == 161 || id == 163) {
            if (state.blockState == 0) {
                // The track number is a varint of at most 8 bytes; its length is kept because
                // later size arithmetic subtracts it from the element size.
                state.blockTrackNumber = (int) varintReader.readVarint(input, false, true, 8);
                state.blockTrackNumberLength = varintReader.lastLength;
                state.blockDurationUs = -9223372036854775807L;
                state.blockState = 1;
                // Clears scratch before the block header bytes are gathered into it.
                scratch.reset(0);
            }
            TrackEntry track = (TrackEntry) tracks.get(state.blockTrackNumber);
            // Blocks for unknown track numbers are skipped whole: the track number bytes are
            // already consumed, so only size minus their length remains, and the state returns to
            // 0 for the next block.
            if (track == null) {
                input.skipFully(size - state.blockTrackNumberLength);
                state.blockState = 0;
                return;
            }
            // Dereferences the track's output, so a track without one fails here with
            // NullPointerException before any sample bytes are read.
            track.output.getClass();
            if (state.blockState == 1) {
                // Scratch now holds the 2-byte relative timecode and the flags byte, from which
                // lacing is decoded.
                state.ensureBytes(input, 3);
                // Lacing mode is stored in bits 1-2 of the block flags byte.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing != 0) {
                    state.ensureBytes(input, 4);
                    // Byte 3 holds the sample count minus one, so 0 means 1 sample and 255 means
                    // 256.
                    int sampleCount = (scratch.data[3] & 255) + 1;
                    state.blockSampleCount = sampleCount;
                    int[] sizes = state.blockSampleSizes;
                    // The sizes array is reused and only grown, to at least double its length;
                    // e.g. length 4 with 10 samples becomes max(8, 10) = 10 entries, so entries
                    // past blockSampleCount may hold stale values.
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    state.blockSampleSizes = sizes;
                    // Lacing 2 gives every sample the same size, the payload after the track
                    // number and 4 header bytes divided by the count, e.g. (100 - 1 - 4) / 3 = 31,
                    // with integer division dropping the remainder.
                    if (lacing == 2) {
                        int sampleSize = ((size - state.blockTrackNumberLength) - 4) / sampleCount;
                        Arrays.fill(sizes, 0, sampleCount, sampleSize);
                    } else if (lacing == 1) {
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int offset = 4;
                        while (true) {
                            int lastIndex = state.blockSampleCount - 1;
                            int[] sampleSizes = state.blockSampleSizes;
                            if (sampleIndex < lastIndex) {
                                sampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextOffset = offset + 1;
                                    state.ensureBytes(input, nextOffset);
                                    int value = scratch.data[offset] & 255;
                                    int[] currentSizes = state.blockSampleSizes;
                                    currentSizes[sampleIndex] = currentSizes[sampleIndex] + value;
                                    if (value != 255) {
                                        totalSize += currentSizes[sampleIndex];
                                        sampleIndex++;
                                        offset = nextOffset;
                                        break;
                                    }
                                    offset = nextOffset;
                                }
                            } else {
                                // The last size is whatever the element has left after the track
                                // number, the lacing header bytes and all earlier samples.
                                sampleSizes[lastIndex] = ((size - state.blockTrackNumberLength) - offset) - totalSize;
                                break;
                            }
                        }
                    } else {
                        // Lacing 3 stores the first size as an EBML varint and each later size as
                        // a signed varint difference from the previous size; the last size is
                        // again the remainder.
                        if (lacing != 3) {
                            throw ParserException.createForMalformedContainer("Unexpected lacing value: " + lacing, null);
                        }
                        int totalSize = 0;
                        int sampleIndex = 0;
                        int offset = 4;
                        while (true) {
                            int lastIndex = state.blockSampleCount - 1;
                            int[] sampleSizes = state.blockSampleSizes;
                            if (sampleIndex >= lastIndex) {
                                sampleSizes[lastIndex] = ((size - state.blockTrackNumberLength) - offset) - totalSize;
                                break;
                            }
                            sampleSizes[sampleIndex] = 0;
                            int end = offset + 1;
                            state.ensureBytes(input, end);
                            // A zero first byte has no length-marker bit, so the size cannot be
                            // decoded.
                            if (scratch.data[offset] == 0) {
                                throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
                            }
                            int maskIndex = 0;
                            long value = 0;
                            while (true) {
                                if (maskIndex >= 8) {
                                    break;
                                }
                                // The first set bit counted from the top gives the number of extra
                                // bytes; that marker bit is masked off and the following bytes are
                                // appended big-endian, e.g. 0x81 gives 1 and 0x40 0x02 gives 2.
                                int mask = 1 << (7 - maskIndex);
                                if ((scratch.data[offset] & mask) != 0) {
                                    end += maskIndex;
                                    state.ensureBytes(input, end);
                                    long readValue = scratch.data[offset] & 255 & (~mask);
                                    int position = offset + 1;
                                    while (position < end) {
                                        readValue = (readValue << 8) | (scratch.data[position] & 255);
                                        position++;
                                    }
                                    if (sampleIndex > 0) {
                                        // For later samples the value is a signed difference:
                                        // subtracting 2^(7k+6) - 1, with k the count of extra
                                        // bytes, centers the range, so the single byte 0xBF gives
                                        // 63 - 63 = 0 and 0x80 gives -63.
                                        readValue -= (1L << ((maskIndex * 7) + 6)) - 1L;
                                    }
                                    value = readValue;
                                    break;
                                } else {
                                    maskIndex++;
                                }
                            }
                            // Values outside the int range are rejected before narrowing to int.
                            if (value < -2147483648L || value > 2147483647L) {
                                throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null);
                            }
                            int sampleSize = (int) value;
                            int[] currentSizes = state.blockSampleSizes;
                            // Each difference is added to the previous size, e.g. a first size of
                            // 500 followed by a difference of -20 gives 480.
                            int adjustedSize = sampleIndex == 0 ? sampleSize : sampleSize + currentSizes[sampleIndex - 1];
                            currentSizes[sampleIndex] = adjustedSize;
                            totalSize += adjustedSize;
                            sampleIndex++;
                            offset = end;
                        }
                    }
                } else {
                    // Without lacing there is one sample filling the block after the track number
                    // and the 3 header bytes.
                    state.blockSampleCount = 1;
                    int[] currentSizes = state.blockSampleSizes;
                    int[] sizes = currentSizes == null ? new int[1] : currentSizes.length < 1 ? new int[Math.max(currentSizes.length * 2, 1)] : currentSizes;
                    state.blockSampleSizes = sizes;
                    sizes[0] = (size - state.blockTrackNumberLength) - 3;
                }
                byte[] data = scratch.data;
                // The timecode is a signed 16-bit value because data[0] keeps its sign when
                // shifted, e.g. bytes 0xFF 0xFE give -2; it is scaled and added to the cluster
                // time.
                int timecode = data[1] & 255 | (data[0] << 8);
                long clusterTimecodeUs = state.clusterTimecodeUs;
                state.blockTimeUs = clusterTimecodeUs + state.scaleTimecodeToUs(timecode);
                // Flag 1 is set for every sample of a track of type 2, and for id 163 when the top
                // bit of the flags byte is set; otherwise the flags are 0.
                state.blockFlags = track.type == 2 || (id == 163 && (scratch.data[2] & 128) == 128) ? 1 : 0;
                state.blockState = 2;
                state.blockSampleIndex = 0;
            }
            // For id 163 each sample is written and committed at once, timed at the block time
            // plus its index times the default sample duration converted from ns to µs, e.g. index
            // 2 at 20000000 ns adds 40000 µs; blockState returns to 0 at the end.
            if (id == 163) {
                while (true) {
                    int sampleIndex = state.blockSampleIndex;
                    if (sampleIndex >= state.blockSampleCount) {
                        state.blockState = 0;
                        return;
                    } else {
                        int sampleSize = state.writeSampleData(input, track, state.blockSampleSizes[sampleIndex], false);
                        state.commitSample(track, state.blockTimeUs + ((state.blockSampleIndex * track.defaultSampleDurationNs) / 1000), state.blockFlags, sampleSize, 0);
                        state.blockSampleIndex++;
                    }
                }
            } else {
                // For id 161 samples are written without committing and each returned size
                // replaces the parsed one; blockState stays 2 so a following id-165 element can
                // still attach data to this block.
                while (true) {
                    int sampleIndex = state.blockSampleIndex;
                    if (sampleIndex >= state.blockSampleCount) {
                        return;
                    }
                    int[] sampleSizes = state.blockSampleSizes;
                    sampleSizes[sampleIndex] = state.writeSampleData(input, track, sampleSizes[sampleIndex], true);
                    state.blockSampleIndex++;
                }
            }
        } else if (id == 165) {
            // Additional data is only handled while a block is in progress, and it is kept in
            // blockAdditionalData only for blockAdditionalId 4 on a track with codec id V_VP9;
            // otherwise the bytes are skipped.
            if (state.blockState == 2) {
                TrackEntry track = (TrackEntry) tracks.get(state.blockTrackNumber);
                int blockAdditionalId = state.blockAdditionalId;
                ByteReader blockAdditionalData = state.blockAdditionalData;
                if (blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                    blockAdditionalData.reset(size);
                    input.readFully(blockAdditionalData.data, 0, size);
                    return;
                } else {
                    input.skipFully(size);
                    return;
                }
            }
            return;
        } else if (id != 16877) {
            if (id != 16981) {
                if (id != 18402) {
                    if (id != 21419) {
                        if (id != 25506) {
                            if (id != 30322) {
                                throw ParserException.createForMalformedContainer("Unexpected id: " + id, null);
                            }
                            state.ensureTrack(id);
                            state.currentTrack.projectionData = new byte[size];
                            input.readFully(state.currentTrack.projectionData, 0, size);
                            return;
                        }
                        state.ensureTrack(id);
                        state.currentTrack.codecPrivate = new byte[size];
                        input.readFully(state.currentTrack.codecPrivate, 0, size);
                        return;
                    }
                    // The seek id, at most 4 bytes, is read right-aligned into a zeroed 4-byte
                    // buffer, e.g. size 2 with bytes 0x12 0x34 gives 0x00001234, then read as an
                    // unsigned int.
                    Arrays.fill(seekIdScratch.data, (byte) 0);
                    input.readFully(seekIdScratch.data, 4 - size, size);
                    seekIdScratch.setPosition(0);
                    state.seekEntryId = (int) seekIdScratch.readUnsignedInt();
                    return;
                }
                // The key id bytes become the current track's CryptoData, built with 1 and two
                // zeros.
                byte[] keyId = new byte[size];
                input.readFully(keyId, 0, size);
                state.ensureTrack(id);
                state.currentTrack.cryptoData = new androidx.media3.extractor.TrackOutput.CryptoData(1, keyId, 0, 0);
                return;
            }
            state.ensureTrack(id);
            state.currentTrack.sampleStrippedBytes = new byte[size];
            input.readFully(state.currentTrack.sampleStrippedBytes, 0, size);
            return;
        } else {
            // Extra data for the block-add id is kept only for the two blockAddIdType values
            // tested here; for any other type the bytes are skipped.
            state.ensureTrack(id);
            TrackEntry currentTrack = state.currentTrack;
            int blockAddIdType = currentTrack.blockAddIdType;
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skipFully(size);
                return;
            }
            currentTrack.blockAddIdExtraData = new byte[size];
            input.readFully(currentTrack.blockAddIdExtraData, 0, size);
            return;
        }
    }

    /**
     * Closes the target LiveProfileDialog through dismissSafely.
     */
    public void dismissDialog() {
        DialogUtilsKt.dismissSafely((LiveProfileDialog) this.target);
    }

    /**
     * Stores EBML integer elements into TrackReaderState: most ids write a field of the current
     * track after ensureTrack, some update block, cue, seek or timing state, and version or
     * algorithm ids are checks that throw ParserException for unsupported values. Unknown ids are
     * ignored here, unlike in readBlock.
     */
    public void readIntegerElement(int id, long value) throws ParserException {
        TrackReaderState state = (TrackReaderState) this.target;
        // Ids 20529 and 20530 bypass the switch and are checked at the end of the method.
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        state.ensureTrack(id);
                        state.currentTrack.type = (int) value;
                        return;
                    case 136:
                        state.ensureTrack(id);
                        state.currentTrack.flagDefault = value == 1;
                        return;
                    case 155:
                        // Ids 155, 179 and 231 go through scaleTimecodeToUs rather than being
                        // stored raw.
                        state.blockDurationUs = state.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        state.ensureTrack(id);
                        state.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        state.ensureTrack(id);
                        state.currentTrack.width = (int) value;
                        return;
                    case 179:
                        state.ensureElement(id);
                        state.cueTimesUs.add(state.scaleTimecodeToUs(value));
                        return;
                    case 186:
                        state.ensureTrack(id);
                        state.currentTrack.height = (int) value;
                        return;
                    case 215:
                        state.ensureTrack(id);
                        state.currentTrack.number = (int) value;
                        return;
                    case 231:
                        state.clusterTimecodeUs = state.scaleTimecodeToUs(value);
                        return;
                    case 238:
                        state.blockAdditionalId = (int) value;
                        return;
                    case 241:
                        // Once a cue cluster position is added the flag is set, and further values
                        // return early while it stays set.
                        if (state.seenCueClusterPosition) {
                            return;
                        }
                        state.ensureElement(id);
                        state.cueClusterPositions.add(value);
                        state.seenCueClusterPosition = true;
                        return;
                    case 251:
                        // The value is ignored; only the presence of this element is recorded.
                        state.blockHasReferenceBlock = true;
                        return;
                    case 16871:
                        state.ensureTrack(id);
                        state.currentTrack.blockAddIdType = (int) value;
                        return;
                    case 16980:
                        if (value != 3) {
                            throw ParserException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                        }
                        return;
                    case 17029:
                        // DocTypeReadVersion accepts 1 or 2, while the other version and algorithm
                        // checks each accept a single value.
                        if (value < 1 || value > 2) {
                            throw ParserException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                        }
                        return;
                    case 17143:
                        if (value != 1) {
                            throw ParserException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                        }
                        return;
                    case 18401:
                        if (value != 5) {
                            throw ParserException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                        }
                        return;
                    case 18408:
                        if (value != 1) {
                            throw ParserException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                        }
                        return;
                    case 21420:
                        // Seek positions are relative to the segment content, so the segment
                        // content start is added to make an absolute position.
                        state.seekEntryPosition = value + state.segmentContentPosition;
                        return;
                    case 21432:
                        // Stereo mode values are remapped: 1 becomes 2, 3 becomes 1, 15 becomes 3
                        // and 0 stays 0; any other value leaves the field unchanged.
                        int stereoMode = (int) value;
                        state.ensureTrack(id);
                        if (stereoMode == 0) {
                            state.currentTrack.stereoMode = 0;
                            return;
                        } else if (stereoMode == 1) {
                            state.currentTrack.stereoMode = 2;
                            return;
                        } else if (stereoMode == 3) {
                            state.currentTrack.stereoMode = 1;
                            return;
                        } else if (stereoMode == 15) {
                            state.currentTrack.stereoMode = 3;
                            return;
                        }
                        return;
                    default:
                        // Ids outside the first switch fall through to a second and then a third
                        // switch.
                        switch (id) {
                            case 21680:
                                state.ensureTrack(id);
                                state.currentTrack.displayWidth = (int) value;
                                return;
                            case 21682:
                                state.ensureTrack(id);
                                state.currentTrack.displayUnit = (int) value;
                                return;
                            case 21690:
                                state.ensureTrack(id);
                                state.currentTrack.displayHeight = (int) value;
                                return;
                            case 21930:
                                state.ensureTrack(id);
                                state.currentTrack.flagForced = value == 1;
                                return;
                            case 21938:
                                state.ensureTrack(id);
                                TrackEntry track = state.currentTrack;
                                track.hasColorInfo = true;
                                // Setting bitsPerChannel also marks the track as having color
                                // info, as colorSpace does below, while colorRange and
                                // colorTransfer do not.
                                track.bitsPerChannel = (int) value;
                                return;
                            case 21998:
                                state.ensureTrack(id);
                                state.currentTrack.maxBlockAdditionId = (int) value;
                                return;
                            case 22186:
                                state.ensureTrack(id);
                                state.currentTrack.codecDelayNs = value;
                                return;
                            case 22203:
                                state.ensureTrack(id);
                                state.currentTrack.seekPreRollNs = value;
                                return;
                            case 25188:
                                state.ensureTrack(id);
                                state.currentTrack.audioBitDepth = (int) value;
                                return;
                            case 30114:
                                state.discardPaddingNs = value;
                                return;
                            case 30321:
                                state.ensureTrack(id);
                                int projectionType = (int) value;
                                // Projection types 0 to 3 are copied unchanged and other values
                                // are ignored.
                                if (projectionType == 0) {
                                    state.currentTrack.projectionType = 0;
                                    return;
                                } else if (projectionType == 1) {
                                    state.currentTrack.projectionType = 1;
                                    return;
                                } else if (projectionType == 2) {
                                    state.currentTrack.projectionType = 2;
                                    return;
                                } else if (projectionType == 3) {
                                    state.currentTrack.projectionType = 3;
                                    return;
                                }
                                return;
                            case 2352003:
                                state.ensureTrack(id);
                                state.currentTrack.defaultSampleDurationNs = (int) value;
                                return;
                            case 2807729:
                                state.timecodeScale = value;
                                return;
                            default:
                                switch (id) {
                                    case 21945:
                                        state.ensureTrack(id);
                                        int colorRange = (int) value;
                                        // Color range values 1 and 2 are swapped when stored;
                                        // others are ignored.
                                        if (colorRange != 1) {
                                            if (colorRange != 2) {
                                                return;
                                            }
                                            state.currentTrack.colorRange = 1;
                                            return;
                                        }
                                        state.currentTrack.colorRange = 2;
                                        return;
                                    case 21946:
                                        state.ensureTrack(id);
                                        int colorTransfer = ColorMapper.toColorTransfer((int) value);
                                        // A result of -1 from ColorMapper leaves the field
                                        // unchanged.
                                        if (colorTransfer != -1) {
                                            state.currentTrack.colorTransfer = colorTransfer;
                                            return;
                                        }
                                        return;
                                    case 21947:
                                        state.ensureTrack(id);
                                        TrackEntry colorTrack = state.currentTrack;
                                        colorTrack.hasColorInfo = true;
                                        int colorSpace = ColorMapper.toColorSpace((int) value);
                                        if (colorSpace != -1) {
                                            state.currentTrack.colorSpace = colorSpace;
                                            return;
                                        }
                                        return;
                                    case 21948:
                                        state.ensureTrack(id);
                                        state.currentTrack.maxContentLuminance = (int) value;
                                        return;
                                    case 21949:
                                        state.ensureTrack(id);
                                        state.currentTrack.maxFrameAverageLuminance = (int) value;
                                        return;
                                    default:
                                        return;
                                }
                        }
                }
            }
            // Reached only for id 20530, which must equal 1.
            if (value != 1) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
            }
            return;
        }
        // Reached only for id 20529, which must equal 0.
        if (value != 0) {
            throw ParserException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
        }
    }

    /**
     * Adds service version 2 to the given root hints, creating a Bundle when null, and sends
     * message 1 whose data holds the item id string, the converted session token and those hints;
     * a non-null bundle passed in is modified in place.
     */
    public void notifySessionToken(MediaSessionCompat.Token token, Bundle bundle) throws RemoteException {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("extra_service_version", 2);
        Bundle data = new Bundle();
        data.putString("data_media_item_id", "androidx.media3.session.MediaLibraryService");
        data.putParcelable("data_media_session_token",
                ParcelableConverter.convert(token, android.support.v4.media.session.MediaSessionCompat.Token.CREATOR));
        data.putBundle("data_root_hints", bundle);
        sendMessage(1, data);
    }

    /**
     * Reads one RTMP chunk: shorter header forms inherit fields from the previous header on the
     * same chunk stream. Returns a parsed packet, or null when the chunk only adds part of a
     * longer message, when it sets the chunk size, or when the message type has no packet class.
     */
    public RtmpPacket readPacket2(BufferedInputStream bufferedInputStream) throws IOException {
        InputStream input = bufferedInputStream;
        ConfigHolder6 decoder = (ConfigHolder6) this.target;
        ChunkHeader header = new ChunkHeader();
        header.timestampDelta = -1;
        int i = bufferedInputStream.read();
        if (i == -1) {
            throw new EOFException("Unexpected EOF while reading RTMP packet basic header");
        }
        byte basicHeader = (byte) i;
        // Masking with 255 before the unsigned shift keeps the header form in 0..3, e.g. basic
        // header 0xC3 gives form 3 and chunk stream id 3.
        byte headerType = (byte) ((basicHeader & 255) >>> 6);
        if (!ChunkHeaderType.BY_BYTE.containsKey(headerType)) {
            Logger4.throwIllegalArgument("Unknown chunk header type byte: ".concat(AttemptRunner.toHex(headerType)));
            return null;
        }
        ChunkHeaderType chunkHeaderType = (ChunkHeaderType) ChunkHeaderType.BY_BYTE.get(headerType);
        header.chunkStreamId = basicHeader & 63;
        int extendedTimestamp = 0;
        switch (chunkHeaderType.ordinal()) {
            // Full header: 3-byte timestamp, 3-byte length, 1-byte message type and 4-byte stream
            // id; a timestamp at the 3-byte maximum 16777215 means an extended timestamp follows,
            // and a non-zero one replaces it.
            case 0: {
                header.absoluteTimestamp = AttemptRunner.readUInt24(bufferedInputStream);
                header.timestampDelta = 0;
                header.packetLength = AttemptRunner.readUInt24(bufferedInputStream);
                header.messageType = MessageType.fromByte((byte) bufferedInputStream.read());
                byte[] streamIdBytes = new byte[4];
                AttemptRunner.readFully(bufferedInputStream, streamIdBytes);
                // The message stream id is stored little-endian.
                header.messageStreamId = ((streamIdBytes[3] & 255) << 24) | ((streamIdBytes[2] & 255) << 16) | ((streamIdBytes[1] & 255) << 8) | (streamIdBytes[0] & 255);
                if (header.absoluteTimestamp >= 16777215) {
                    extendedTimestamp = AttemptRunner.readExtendedTimestamp(bufferedInputStream);
                }
                header.extendedTimestamp = extendedTimestamp;
                if (extendedTimestamp != 0) {
                    header.absoluteTimestamp = extendedTimestamp;
                }
                break;
            }
            // This form omits the stream id and gives a timestamp delta; with a previous header
            // the absolute time is previous plus delta, e.g. 1000 + 40 = 1040, otherwise it is the
            // delta alone with stream id 0. A non-zero extended timestamp replaces either.
            case 1: {
                header.timestampDelta = AttemptRunner.readUInt24(bufferedInputStream);
                header.packetLength = AttemptRunner.readUInt24(bufferedInputStream);
                header.messageType = MessageType.fromByte((byte) bufferedInputStream.read());
                header.extendedTimestamp = header.timestampDelta >= 16777215 ? AttemptRunner.readExtendedTimestamp(bufferedInputStream) : 0;
                ChunkHeader previous = decoder.getChunkStream(header.chunkStreamId).header;
                if (previous != null) {
                    header.messageStreamId = previous.messageStreamId;
                    int timestamp = header.extendedTimestamp;
                    if (timestamp == 0) {
                        timestamp = header.timestampDelta + previous.absoluteTimestamp;
                    }
                    header.absoluteTimestamp = timestamp;
                } else {
                    header.messageStreamId = 0;
                    int timestamp = header.extendedTimestamp;
                    header.absoluteTimestamp = timestamp == 0 ? header.timestampDelta : timestamp;
                }
                break;
            }
            // This form carries only a delta and copies length, type and stream id from the
            // previous header on the same chunk stream.
            case 2: {
                header.timestampDelta = AttemptRunner.readUInt24(bufferedInputStream);
                header.extendedTimestamp = header.timestampDelta >= 16777215 ? AttemptRunner.readExtendedTimestamp(bufferedInputStream) : 0;
                ChunkHeader previous = decoder.getChunkStream(header.chunkStreamId).header;
                header.packetLength = previous.packetLength;
                header.messageType = (MessageType) previous.messageType;
                header.messageStreamId = previous.messageStreamId;
                int timestamp = header.extendedTimestamp;
                if (timestamp == 0) {
                    timestamp = header.timestampDelta + previous.absoluteTimestamp;
                }
                header.absoluteTimestamp = timestamp;
                break;
            }
            // This form has no header fields: it reuses the previous delta, length, type and
            // stream id, and reads an extended timestamp only if the previous delta hit 16777215;
            // without one the time advances by the previous delta.
            case 3: {
                ChunkHeader previous = decoder.getChunkStream(header.chunkStreamId).header;
                if (previous.timestampDelta >= 16777215) {
                    extendedTimestamp = AttemptRunner.readExtendedTimestamp(bufferedInputStream);
                }
                header.extendedTimestamp = extendedTimestamp;
                int delta = 16777215;
                if (extendedTimestamp == 0) {
                    delta = previous.timestampDelta;
                }
                header.timestampDelta = delta;
                header.packetLength = previous.packetLength;
                header.messageType = (MessageType) previous.messageType;
                header.messageStreamId = previous.messageStreamId;
                header.absoluteTimestamp = extendedTimestamp == 0 ? previous.absoluteTimestamp + delta : extendedTimestamp;
                break;
            }
            default: {
                ErrorReporter.report("Invalid chunk type; basic header byte was: ".concat(AttemptRunner.toHex(basicHeader)));
                return null;
            }
        }
        // The new header is stored on the chunk stream before the payload is read, so the next
        // chunk's shorter header inherits from it.
        ChunkStream chunkStream = decoder.getChunkStream(header.chunkStreamId);
        ByteArrayOutputStream byteArrayOutputStream = chunkStream.payload;
        chunkStream.header = header;
        int n = 8;
        int packetLength = header.packetLength;
        int chunkSize = decoder.chunkSize;
        // Messages longer than the chunk size arrive in pieces: each call appends at most
        // chunkSize bytes to the stream's payload buffer and returns null until it holds
        // packetLength bytes, e.g. 300 bytes at chunk size 128 arrive as 128, 128 and 44, and only
        // the third call parses the body and resets the buffer.
        if (packetLength > chunkSize) {
            int remaining = packetLength - byteArrayOutputStream.size();
            if (remaining <= 0) {
                throw new IOException("Invalid RTMP packet length: " + packetLength);
            }
            byte[] chunk = new byte[Math.min(remaining, chunkSize)];
            AttemptRunner.readFully(bufferedInputStream, chunk);
            byteArrayOutputStream.write(chunk);
            if (byteArrayOutputStream.size() != chunkStream.header.packetLength) {
                return null;
            }
            input = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.reset();
        }
        RtmpPacket packet;
        switch (((MessageType) header.messageType).ordinal()) {
            case 0: {
                // A set-chunk-size message changes decoder.chunkSize for all later reads; values
                // below 1 are rejected and no packet is returned.
                int newChunkSize = AttemptRunner.readExtendedTimestamp(input);
                if (newChunkSize < 1) {
                    throw new IOException("Invalid RTMP chunk size: " + newChunkSize);
                }
                AppUtils.logDebug(newChunkSize, "readPacket(): Setting chunk size to: ", "RtmpDecoder");
                decoder.chunkSize = newChunkSize;
                return null;
            }
            case 1: {
                packet = new AbortMessage(header, n);
                break;
            }
            case 2: {
                packet = new AcknowledgementMessage(header, n);
                break;
            }
            case 3: {
                packet = new UserControlMessage(header, n);
                break;
            }
            case 4: {
                packet = new WindowAcknowledgementSizeMessage(header, n);
                break;
            }
            case 5: {
                packet = new SetPeerBandwidthMessage(header, n);
                break;
            }
            case 6: {
                packet = new AudioMessage(header, n);
                break;
            }
            case 7: {
                packet = new VideoMessage(header, n);
                break;
            }
            case 12: {
                packet = new RtmpCommand(header, n);
                break;
            }
            case 11: {
                packet = new AsciiTagBlock(header, n);
                break;
            }
            default: {
                ErrorReporter.reportUnknownType((MessageType) header.messageType, "No packet body implementation for message type: ");
                return null;
            }
        }
        // The body comes from the gathered buffer or, for single-chunk messages, straight from the
        // stream.
        packet.readBody(input);
        return packet;
    }

    /**
     * Sends a pooled Message with the given what code and arg1 set to 2 to the target Messenger,
     * attaching data only when a bundle is given.
     */
    public void sendMessage(int what, Bundle bundle) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 2;
        if (bundle != null) {
            message.setData(bundle);
        }
        ((Messenger) this.target).send(message);
    }

    /**
     * Applies the same left and right volume to both the player and the effect view.
     */
    @Override
    public void setVolume(float f, float f2) {
        LiveActivity liveActivity = (LiveActivity) this.target;
        liveActivity.binding.playerView.setVolume(f, f2);
        liveActivity.binding.effectView.setVolume(f, f2);
    }

    /**
     * Kind 0 forwards the failure to the ResultSink; any other kind closes the
     * LivePlayerController.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                ((ResultSink) this.target).fail(th);
                break;
            default:
                ((LivePlayerController) this.target).close();
                break;
        }
    }

    /**
     * Kind 0 completes the ResultSink and, if completing throws, fails it with that throwable
     * instead; other kinds only cast the value to Void and discard it, so any non-null value
     * throws ClassCastException.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ResultSink resultSink = (ResultSink) this.target;
                try {
                    resultSink.complete(obj);
                } catch (Throwable th) {
                    resultSink.fail(th);
                } break;
            default:
                Void result = (Void) obj;
                break;
        }
    }

    /**
     * Opens the notification through the target activity, passing true.
     */
    @Override
    public void onNotification(Notification notification) {
        NotificationActivity.openNotification((NotificationActivity) this.target, notification, true);
    }

    /**
     * Kind 22 holder taking its target from the params' own target field, type-checked by the cast
     * at construction.
     */
    public TaggedHolder3(NotificationParams notificationParams) {
        this.kind = 22;
        this.target = (zzbt) notificationParams.target;
    }

    /**
     * General form taking any kind code and target, which must match what the intended methods
     * cast to.
     */
    public TaggedHolder3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Sets only the kind; target stays null.
     */
    public TaggedHolder3(int i) {
        this.kind = i;
    }

    /**
     * Kind 4 holder wrapping the stream in a ResettableStream that uses the byte pool, marked with
     * a 5242880-byte (5 MiB) limit before any reads.
     */
    public TaggedHolder3(InputStream inputStream, BytePool bytePool) {
        this.kind = 4;
        ResettableStream resettableStream = new ResettableStream(inputStream, bytePool);
        this.target = resettableStream;
        resettableStream.mark(5242880);
    }

    /**
     * Kind 1 holder keeping an unmodifiable copy of the config values, so later changes to
     * configMap.values are not seen and the map cannot be changed through this holder.
     */
    public TaggedHolder3(ConfigMap configMap) {
        this.kind = 1;
        this.target = Collections.unmodifiableMap(new HashMap(configMap.values));
    }

    /**
     * Kind 23 holder whose array argument is ignored and whose target is Boolean.FALSE.
     */
    public TaggedHolder3(int[] unused) {
        this.kind = 23;
        Boolean bool = Boolean.FALSE;
        this.target = bool;
    }

    /**
     * Kind 19 holder whose target is the list ArrayUtils.toList makes from the bundle's items.
     */
    public TaggedHolder3(ItemBundle itemBundle) {
        this.kind = 19;
        this.target = ArrayUtils.toList(itemBundle.items);
    }
}
