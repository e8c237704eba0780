/*
 * Wraps a single object in value and uses the integer kind, fixed at construction, to pick which
 * of many unrelated adapter roles the instance plays. The roles include camera manager access,
 * audio attributes, content info views, latch-releasing task listeners, a depth-ordered node set,
 * byte stream reading, parcel writing and a two-dimensional barcode decoder. Most interface
 * methods cast value to the one type they expect, so calling a method meant for a different kind
 * fails with ClassCastException. The largest path, decodeWithHints, finds the symbol in a
 * binarized image, samples it into a square bit grid and passes that grid to the DerWriter held in
 * value.
 */
package unnamed;

import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContentInfo;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import com.adjust.sdk.GooglePlayInstallReferrerDetails;
import com.adjust.sdk.InstallReferrerReadListener;
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener;
import com.adjust.sdk.ReferrerDetails;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.FanclubMembersActivity;
import tv.quasalia.service.data.SpecialGiftProtocol;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.reflect.KProperty;
import androidx.compose.ui.graphics.Shape;

public class ObjectHolder implements InstallReferrerReadListener, OnFailureListener, Factory2, AssetFetcherSource, InstanceProvider, FutureTransform, OnSuccessListener, OnCanceledListener, ContentInfoAccess, GiftProtocolListener, ResponseAdapter, BinaryInput, ViewBuilder, PropertyDelegate, CueTimeline, SequenceableLoaderCallback {
    public static volatile ObjectHolder cachedInstance;
    // Bradford chromatic adaptation matrix.
    public static final ObjectHolder BRADFORD = new ObjectHolder(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f}, 1);
    /**
     * Shared zero-length array used as the result points of a pure-barcode decode, where no
     * pattern locations are measured.
     */
    public static final Point2D[] EMPTY_POINTS = new Point2D[0];
    /**
     * Read by the constructors, getValue, onFailure and toString to choose a branch. Values seen
     * in this class include 1 for the Bradford matrix, 2 for the decoder, 5 for a continuation, 11
     * for a capture session, 12 for the camera manager, 14 for a latch, 15 for content info, 20
     * for the node set, 21 for dynamic ranges and 27 for a session quirk.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind, and every cast in this class assumes the matching kind.
     * The int constructor leaves it null for kind 22.
     */
    public Object value;

    /**
     * Kind 12 holds the system camera service, which getCameraCharacteristics2 and openCamera2
     * use. Any other kind holds a StoreBackedSource built on the preference data store flow.
     */
    public ObjectHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.value = (CameraManager) context.getSystemService("camera");
                return;
            default:
                this.value = new StoreBackedSource(BetaSwitchPreferences.getDataStoreFlow(context), 2);
                return;
        }
    }

    /**
     * Stores the pair as given, with no check that value suits kind.
     */
    public ObjectHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 27 keeps whatever the registry returns for the capture-session-closed quirk.
     */
    public ObjectHolder(QuirkRegistry quirkProvider) {
        this.kind = 27;
        this.value = (CaptureSessionOnClosedNotCalledQuirk) quirkProvider.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public ObjectHolder(CameraCaptureSession cameraCaptureSession) {
        this.kind = 11;
        SessionHolder sessionHolder = new SessionHolder();
        // The getClass() call serves as a null check: a null session throws NullPointerException
        // before anything is stored.
        cameraCaptureSession.getClass();
        sessionHolder.session = cameraCaptureSession;
        this.value = sessionHolder;
    }

    public ObjectHolder(ContentInfo contentInfo) {
        this.kind = 15;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    /**
     * Copies the three basic fields unconditionally. The capture policy and spatialization setters
     * exist only on API 29 and API 32 and later, so each is applied only when the device level
     * reported by DeviceInfo allows it.
     */
    public ObjectHolder(AudioAttributes2 audioAttributes2) {
        this.kind = 7;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(audioAttributes2.contentType)
                .setFlags(audioAttributes2.flags)
                .setUsage(audioAttributes2.usage);
        int sdkInt = DeviceInfo.sdkInt;
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, audioAttributes2.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, audioAttributes2.spatializationBehavior);
        }
        this.value = builder.build();
    }

    /**
     * Kinds without a case, and kinds not listed at all, get a fresh HashSet; kind 22 leaves value
     * null.
     */
    public ObjectHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.value = new DerWriter(13);
                return;
            case 14:
                // A one-count latch, released by onSuccess, onCanceled or the default branch of
                // onFailure, so any waiter wakes on the first outcome.
                this.value = new CountDownLatch(1);
                return;
            case 19:
                // Messages posted to an asynchronous handler skip the main looper's
                // synchronization barriers.
                this.value = Handler.createAsync(Looper.getMainLooper());
                return;
            case 20:
                // Ordered by AppContainer.DEPTH_ORDER and manipulated only through addNode and
                // removeNode.
                this.value = new NodeSortedSet(AppContainer.DEPTH_ORDER);
                return;
            case 22:
                return;
            case 24:
                this.value = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                this.value = new HashSet<>();
                return;
        }
    }

    /**
     * Produces a kind-21 holder only on API 33 or later, and only when the characteristics report
     * dynamic range profiles. In every other case it returns the shared
     * SingleDynamicRangeSupport.DEFAULT_PROVIDER, so the result is never null.
     */
    public static ObjectHolder fromCameraCharacteristics(CameraCharacteristicsWrapper cameraCharacteristicsCompat) {
        int sdkInt = Build.VERSION.SDK_INT;
        ObjectHolder dynamicRangesCompatFromSpecProfiles = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) cameraCharacteristicsCompat.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                StageStatus.checkState(sdkInt >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                dynamicRangesCompatFromSpecProfiles = new ObjectHolder(new DynamicRangeProfilesWrapper(dynamicRangeProfiles), 21);
            }
        }
        if (dynamicRangesCompatFromSpecProfiles == null) {
            return SingleDynamicRangeSupport.DEFAULT_PROVIDER;
        }
        return dynamicRangesCompatFromSpecProfiles;
    }

    /**
     * Matches only on API 28, only an exception whose class is exactly RuntimeException and not a
     * subclass, and only when its top stack frame is _enableShutterSound. The camera methods use
     * it to decide whether to wrap a runtime failure as CameraAccessFailure.
     */
    public static boolean isShutterSoundFailure(RuntimeException runtimeException) {
        if (Build.VERSION.SDK_INT == 28) {
            StackTraceElement[] stackTrace;
            boolean matches;
            if (runtimeException.getClass().equals(RuntimeException.class) && (stackTrace = runtimeException.getStackTrace()) != null
                    && stackTrace.length >= 0) {
                matches = "_enableShutterSound".equals(stackTrace[0].getMethodName());
            } else {
                matches = false;
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads one byte from the InputStream in value and returns it in the range 0 to 255. End of
     * stream throws EndOfDataException instead of returning -1.
     */
    @Override
    public short readShort() throws IOException {
        int readByte = ((InputStream) this.value).read();
        if (readByte != -1) {
            return (short) readByte;
        } else {
            throw new EndOfDataException();
        }
    }

    /**
     * Like the other ViewBuilder setters here, it only null-checks its argument and returns this;
     * nothing is stored, so build() is unaffected.
     */
    @Override
    public ViewBuilder setAnimation(TypeDescriptor descriptor) {
        descriptor.getClass();
        return this;
    }

    /**
     * Each call builds a new loader for the named asset. create2 passes this object in as the
     * asset source, which routes asset opening back here.
     */
    @Override
    public AssetFetcher openAsset(AssetManager am, String name) {
        return new AssetStreamLoader(am, name, 0);
    }

    @Override
    public ViewBuilder setBorder(AnnotationOwner border) {
        border.getClass();
        return this;
    }

    /**
     * Valid only for kind 15, where value is a platform ContentInfo.
     */
    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Value must be the live broadcast activity. The gift is sent with its own purchase id, the
     * gift tab at index 0 is selected and the panel is shown. The effect view is lifted to z 2
     * only while the effect layer is not already marked raised.
     */
    @Override
    public void applyGiftProtocol(SpecialGiftProtocol specialGiftProtocol) {
        specialGiftProtocol.getClass();
        LiveBroadcastActivity2 liveBroadcastActivity2 = (LiveBroadcastActivity2) this.value;
        ((GiftSender) liveBroadcastActivity2.getViewModel().giftSender.getValue()).send(specialGiftProtocol, specialGiftProtocol.getPurchaseId());
        liveBroadcastActivity2.getViewModel().selectTab(0);
        liveBroadcastActivity2.getViewModel().getPanelState().setVisible(true);
        if (!(Boolean) liveBroadcastActivity2.getViewModel().effectLayerRaised.getValue()) {
            liveBroadcastActivity2.getBinding().giftEffectView.setZ(2.0f);
        }
    }

    @Override
    public ViewBuilder clearBorder() {
        return this;
    }

    /**
     * Precondition: the node must be attached, otherwise an IllegalStateException is thrown before
     * the set is touched.
     */
    public void addNode(AttachableNode node) {
        if (!node.isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("DepthSortedSet.add called on an unattached node");
        }
        ((NodeSortedSet) this.value).add(node);
    }

    /**
     * Value must be the DerWriter. With PURE_BARCODE the symbol is assumed upright and filling the
     * image, so its grid is read straight from the black bounds. Otherwise finder patterns are
     * located and the grid is sampled through a perspective transform. Both paths end in
     * decodeMatrix.
     */
    public void decodeWithHints(AdRequestGateway binaryBitmap, EnumMap hints) throws PatternNotFoundException, InvalidFormatException {
        DerWriter decoder = (DerWriter) this.value;
        DecodedData decoded;
        Point2D[] points;
        if (hints.containsKey(DecodeHint.PURE_BARCODE)) {
            // Pure barcode: sample the module grid straight from the symbol's bounds.
            BitGrid image = binaryBitmap.getBlackMatrix();
            // Scans for the first non-zero word of packed pixels; offset equals bits.length when
            // the image is entirely white.
            int offset = 0;
            int[] bits;
            int width;
            int rowSize;
            while (true) {
                bits = image.bits;
                width = image.width;
                rowSize = image.rowSize;
                if (offset >= bits.length || bits[offset] != 0) {
                    break;
                }
                offset++;
            }
            int[] topLeft;
            if (offset == bits.length) {
                topLeft = null;
            } else {
                // Converts the word index to a pixel position, with 32 pixels per word: rowSize 4
                // and offset 9 give y = 2 and x = 32.
                int y = offset / rowSize;
                int x = offset % rowSize << 5;
                int word = bits[offset];
                int bit;
                // Counts up to the lowest set bit, since bits 0 to bit are all clear while word <<
                // (31 - bit) is 0. A word of 0b1000 gives bit 3, so pixel columns are packed least
                // significant bit first.
                for (bit = 0; word << 31 - bit == 0; bit++) {}
                topLeft = new int[]{x + bit, y};
            }
            int[] allBits = image.bits;
            int last;
            // Mirrors the forward scan from the end to find the last black pixel in row-major
            // order, or last = -1 if none.
            for (last = allBits.length - 1; last >= 0 && allBits[last] == 0; last--) {}
            int[] bottomRight;
            if (last < 0) {
                bottomRight = null;
            } else {
                int y = last / rowSize;
                int x = last % rowSize << 5;
                int word = allBits[last];
                int bit;
                // Counts down to the highest set bit: word >>> bit stays 0 while all bits from bit
                // upward are clear, so 0b1000 stops at 3.
                for (bit = 31; word >>> bit == 0; bit--) {}
                bottomRight = new int[]{x + bit, y};
            }
            // A blank image yields no corners and is rejected.
            if (topLeft == null || bottomRight == null) {
                throw PatternNotFoundException.INSTANCE;
            }
            int height = image.height;
            int x = topLeft[0];
            int y = topLeft[1];
            boolean inBlack = true;
            int transitions = 0;
            // Walks the diagonal from the top-left black pixel and stops at the fifth colour
            // change. That crossing spans the seven-module corner pattern, so its length gives the
            // module size.
            for (; x < width && y < height; x++, y++) {
                if (inBlack != image.get(x, y)) {
                    transitions++;
                    if (transitions == 5) {
                        break;
                    }
                    inBlack ^= true;
                }
            }
            // Reaching the image edge before five changes means no complete corner pattern, so the
            // image is rejected.
            if (x == width || y == height) {
                throw PatternNotFoundException.INSTANCE;
            }
            int left = topLeft[0];
            // For example, left = 10 and an exit at x = 31 give 21 / 7 = 3 pixels per module.
            float moduleSize = (x - left) / 7.0F;
            int top = topLeft[1];
            int bottom = bottomRight[1];
            int right = bottomRight[0];
            if (left >= right || top >= bottom) {
                throw PatternNotFoundException.INSTANCE;
            }
            int span = bottom - top;
            // Forces a square by taking the width from the vertical span, and rejects the result
            // if that pushes the right edge past the image.
            if (span != right - left) {
                right = left + span;
                if (right >= width) {
                    throw PatternNotFoundException.INSTANCE;
                }
            }
            // With span 62 and module size 3, both counts are round(63 / 3) = 21; a non-square
            // count is rejected.
            int matrixWidth = Math.round((right - left + 1) / moduleSize);
            int matrixHeight = Math.round((span + 1) / moduleSize);
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw PatternNotFoundException.INSTANCE;
            }
            if (matrixHeight != matrixWidth) {
                throw PatternNotFoundException.INSTANCE;
            }
            // Half a module is added so that each sample falls near a module centre rather than on
            // its boundary.
            int nudge = (int) (moduleSize / 2.0F);
            int startY = top + nudge;
            int startX = left + nudge;
            // If the last sample would land past the right or bottom bound, the start is pulled
            // back. This is allowed only when the overshoot is at most the half-module nudge;
            // otherwise the image is rejected.
            int tooFarRight = (int) ((matrixWidth - 1) * moduleSize) + startX - right;
            if (tooFarRight > 0) {
                if (tooFarRight > nudge) {
                    throw PatternNotFoundException.INSTANCE;
                }
                startX -= tooFarRight;
            }
            int tooFarDown = (int) ((matrixHeight - 1) * moduleSize) + startY - bottom;
            if (tooFarDown > 0) {
                if (tooFarDown > nudge) {
                    throw PatternNotFoundException.INSTANCE;
                }
                startY -= tooFarDown;
            }
            BitGrid pureBits = new BitGrid(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int sampleY = (int) (row * moduleSize) + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    if (image.get((int) (column * moduleSize) + startX, sampleY)) {
                        pureBits.set(column, row);
                    }
                }
            }
            decoded = decoder.decodeMatrix(pureBits, hints);
            points = EMPTY_POINTS;
        } else {
            // Locate the finder patterns, then sample the grid through a perspective transform.
            BitGrid image = binaryBitmap.getBlackMatrix();
            // This detector later measures module sizes along the pattern edges and searches for
            // the alignment pattern.
            MultiTypeHolder detector = new MultiTypeHolder(image, 17);
            // When a result point callback is requested, handleCallbackHint runs and the method
            // returns without decoding anything.
            if (hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK) != null) {
                MultiRoleHelper.handleCallbackHint();
                return;
            }
            TypedHolder3 finder = new TypedHolder3(image, 9);
            ArrayList candidates = (ArrayList) finder.secondary;
            boolean tryHarder = hints.containsKey(DecodeHint.TRY_HARDER);
            int imageHeight = image.height;
            int imageWidth = image.width;
            // Skips rows in proportion to image height, but never by fewer than 3, and by exactly
            // 3 with TRY_HARDER: height 1000 gives 3000 / 388 = 7.
            int rowStep = imageHeight * 3 / 388;
            if (rowStep < 3 || tryHarder) {
                rowStep = 3;
            }
            // Five run lengths: black, white, black, white, black. Even states count black pixels
            // and odd states count white.
            int[] stateCount = new int[5];
            boolean done = false;
            for (int row = rowStep - 1; row < imageHeight && !done; row += rowStep) {
                TypedHolder3.clearCounts(stateCount);
                int currentState = 0;
                for (int column = 0; column < imageWidth; column++) {
                    if (image.get(column, row)) {
                        if ((currentState & 1) == 1) {
                            currentState++;
                        }
                        stateCount[currentState]++;
                    } else if ((currentState & 1) == 0) {
                        if (currentState == 4) {
                            if (TypedHolder3.isFinderRatio(stateCount)) {
                                if (finder.handleFinderCandidate(row, column, stateCount)) {
                                    // Once the finder is busy, scanning stops as soon as the
                                    // candidates are judged stable.
                                    if (finder.busy) {
                                        done = finder.isFinderPatternStable();
                                    } else {
                                        int rowSkip;
                                        rowSkipSearch: {
                                            // With two candidates each confirmed at least twice,
                                            // the finder is marked busy and rowSkip becomes half
                                            // of |dx| minus |dy| between them. When that exceeds
                                            // the centre run, the rest of this row and the rows in
                                            // between are skipped.
                                            if (candidates.size() <= 1) {
                                                rowSkip = 0;
                                            } else {
                                                Point2D firstConfirmed = null;
                                                for (FinderCandidate candidate : (ArrayList<FinderCandidate>) candidates) {
                                                    if (candidate.count >= 2) {
                                                        if (firstConfirmed != null) {
                                                            finder.busy = true;
                                                            rowSkip = (int) (Math.abs(firstConfirmed.x - candidate.x)
                                                                    - Math.abs(firstConfirmed.y - candidate.y)) / 2;
                                                            break rowSkipSearch;
                                                        }
                                                        firstConfirmed = candidate;
                                                    }
                                                }
                                                rowSkip = 0;
                                            }
                                        }
                                        int centerCount = stateCount[2];
                                        if (rowSkip > centerCount) {
                                            row += rowSkip - centerCount - 2;
                                            column = imageWidth - 1;
                                        }
                                    }
                                    // After a confirmed candidate the counts restart and later
                                    // rows are scanned every 2 rows.
                                    TypedHolder3.clearCounts(stateCount);
                                    currentState = 0;
                                    rowStep = 2;
                                    continue;
                                }
                                // On a failed match, the last black, white and black runs become
                                // the first three, and the current white pixel starts run 3.
                                // Scanning can then resume mid-pattern without rereading.
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                            } else {
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                            }
                            currentState = 3;
                        } else {
                            currentState++;
                            stateCount[currentState]++;
                        }
                    } else {
                        stateCount[currentState]++;
                    }
                }
                // Tests a pattern that ends exactly at the right edge, which the inner loop never
                // closes with a white pixel.
                if (TypedHolder3.isFinderRatio(stateCount) && finder.handleFinderCandidate(row, imageWidth, stateCount)) {
                    rowStep = stateCount[0];
                    if (finder.busy) {
                        done = finder.isFinderPatternStable();
                    }
                }
            }
            int size = candidates.size();
            // At least three candidates are needed to fix the symbol's three corners.
            if (size < 3) {
                throw PatternNotFoundException.INSTANCE;
            }
            // With more than three candidates, the mean and standard deviation of module size are
            // computed and candidates are sorted with a comparator built from the mean. Those
            // deviating by more than max(20% of mean, std dev) are dropped while more than three
            // remain: mean 4 and std dev 0.5 give a limit of 0.8.
            if (size > 3) {
                float total = 0.0F;
                float square = 0.0F;
                for (FinderCandidate candidate : (ArrayList<FinderCandidate>) candidates) {
                    float candidateSize = candidate.moduleSize;
                    total += candidateSize;
                    square += candidateSize * candidateSize;
                }
                float count = size;
                float average = total / count;
                float stdDev = (float) Math.sqrt(square / count - average * average);
                Collections.sort(candidates, new TargetDistanceComparator(average, 1));
                float limit = Math.max(0.2F * average, stdDev);
                for (int index = 0; index < candidates.size() && candidates.size() > 3; index++) {
                    if (Math.abs(((FinderCandidate) candidates.get(index)).moduleSize - average) > limit) {
                        candidates.remove(index);
                        index--;
                    }
                }
            }
            // Any surplus beyond three is cut after re-averaging and sorting with the comparator's
            // other mode, so only the first three in that order survive.
            if (candidates.size() > 3) {
                float total = 0.0F;
                for (FinderCandidate candidate : (ArrayList<FinderCandidate>) candidates) {
                    total += candidate.moduleSize;
                }
                float average = total / candidates.size();
                Collections.sort(candidates, new TargetDistanceComparator(average, 0));
                candidates.subList(3, candidates.size()).clear();
            }
            FinderCandidate[] patterns = {(FinderCandidate) candidates.get(0), (FinderCandidate) candidates.get(1), (FinderCandidate) candidates.get(2)};
            float zeroOne = Point2D.distance(patterns[0], patterns[1]);
            float oneTwo = Point2D.distance(patterns[1], patterns[2]);
            float zeroTwo = Point2D.distance(patterns[0], patterns[2]);
            FinderCandidate bottomLeft;
            FinderCandidate topRight;
            FinderCandidate topLeft;
            // The longest of the three distances joins the two corners opposite the right angle,
            // so the remaining pattern is top-left. For example, if oneTwo is longest, pattern 0
            // becomes top-left.
            if (oneTwo >= zeroOne && oneTwo >= zeroTwo) {
                topLeft = patterns[0];
                bottomLeft = patterns[1];
                topRight = patterns[2];
            } else if (zeroTwo >= oneTwo && zeroTwo >= zeroOne) {
                topLeft = patterns[1];
                bottomLeft = patterns[0];
                topRight = patterns[2];
            } else {
                topLeft = patterns[2];
                bottomLeft = patterns[0];
                topRight = patterns[1];
            }
            float topLeftX = topLeft.x;
            float topLeftY = topLeft.y;
            float topRightDeltaX = topRight.x - topLeftX;
            float crossLeft = (bottomLeft.y - topLeftY) * topRightDeltaX;
            float topRightDeltaY = topRight.y - topLeftY;
            // Ensure the three patterns are in clockwise order.
            if (crossLeft - (bottomLeft.x - topLeftX) * topRightDeltaY < 0.0F) {
                FinderCandidate swapped = topRight;
                topRight = bottomLeft;
                bottomLeft = swapped;
            }
            // This order, bottom-left, top-left and top-right, is also the order of the returned
            // result points.
            patterns[0] = bottomLeft;
            patterns[1] = topLeft;
            patterns[2] = topRight;
            float topRightEstimate = detector.measureEdgeAverage(topLeft, topRight);
            float cornerX = topLeft.x;
            float topRightY = topRight.y;
            float topRightX = topRight.x;
            float bottomLeftEstimate = detector.measureEdgeAverage(topLeft, bottomLeft);
            float bottomLeftY = bottomLeft.y;
            float bottomLeftX = bottomLeft.x;
            // Module size is the mean of the estimates along the top and left edges; anything
            // below one pixel is rejected.
            float moduleSize = (bottomLeftEstimate + topRightEstimate) / 2.0F;
            if (moduleSize < 1.0F) {
                throw PatternNotFoundException.INSTANCE;
            }
            float widthModules = Point2D.distance(topLeft, topRight) / moduleSize;
            int widthDimension = (int) (widthModules + (widthModules < 0.0F ? -0.5F : 0.5F));
            float heightModules = Point2D.distance(topLeft, bottomLeft) / moduleSize;
            // Each edge length in modules is rounded half away from zero, and the two are
            // averaged. Adding 7 accounts for the pattern centres sitting 3.5 modules in from each
            // side.
            int centerDimension = ((int) (heightModules + (!(heightModules < 0.0F) ? 0.5F : -0.5F)) + widthDimension) / 2;
            int dimension = centerDimension + 7;
            // Valid sizes are 1 mod 4, so the size is adjusted by remainder. Remainder 0 adds one,
            // so 17 + 7 = 24 becomes 25. Remainder 2 subtracts one, so 22 becomes 21. Remainder 3
            // is rejected, as with 23.
            int remainder = dimension & 3;
            if (remainder != 0) {
                if (remainder != 2) {
                    if (remainder == 3) {
                        throw PatternNotFoundException.INSTANCE;
                    }
                } else {
                    dimension = centerDimension + 6;
                }
            } else {
                dimension = centerDimension + 8;
            }
            int[] versionDecodeInfo = QrVersion.VERSION_DECODE_INFO;
            if (dimension % 4 != 1) {
                throw InvalidFormatException.getInstance();
            }
            QrVersion version;
            try {
                // Version number is (dimension - 17) / 4, so 21 gives version 1; a version
                // forNumber rejects becomes InvalidFormatException.
                version = QrVersion.forNumber((dimension - 17) / 4);
            } catch (IllegalArgumentException invalidVersion) {
                throw InvalidFormatException.getInstance();
            }
            // The distance in modules between finder pattern centres, for example 14 for version
            // 1. The alignment pattern sits 3 modules inside the estimated fourth corner, which
            // gives the correction factor.
            int modulesBetween = version.number * 4 + 10;
            FloatRangeWithRadius alignment;
            alignmentSearch: {
                if (version.alignmentCenters.length > 0) {
                    float correction = 1.0F - 3.0F / modulesBetween;
                    // Starts from the parallelogram's fourth corner, top-right plus bottom-left
                    // minus top-left, and pulls it toward the top-left by the correction factor.
                    int estimatedX = (int) Interpolation.interpolate(topRightX - cornerX + bottomLeftX, cornerX, correction, cornerX);
                    int estimatedY = (int) Interpolation.interpolate(topRightY - topLeftY + bottomLeftY, topLeftY, correction, topLeftY);
                    int allowance = 4;
                    // Searches regions of 4, 8 and then 16 module allowances, doubling after each
                    // miss. After 16 it falls through with alignment null.
                    while (allowance <= 16) {
                        float allowanceFactor = allowance;
                        try {
                            alignment = detector.findAlignmentInRegion(moduleSize, allowanceFactor, estimatedX, estimatedY);
                            break alignmentSearch;
                        } catch (PatternNotFoundException notFound) {
                            allowance <<= 1;
                        }
                    }
                }
                alignment = null;
            }
            // The far pattern centre lies 3.5 modules from the last module edge. A found alignment
            // centre is 3 modules further in, while the fallback corner reuses the far centre
            // position.
            float farEdge = dimension - 3.5F;
            float bottomRightX;
            float sourceBottomRight;
            float bottomRightY;
            if (alignment != null) {
                bottomRightX = alignment.x;
                bottomRightY = alignment.y;
                sourceBottomRight = farEdge - 3.0F;
            } else {
                bottomRightX = topRightX - cornerX + bottomLeftX;
                bottomRightY = topRightY - topLeftY + bottomLeftY;
                sourceBottomRight = farEdge;
            }
            float targetTopLeftX = topLeft.x;
            float targetTopLeftY = topLeft.y;
            float targetTopRightX = topRight.x;
            float targetTopRightY = topRight.y;
            float targetBottomLeftX = bottomLeft.x;
            float targetBottomLeftY = bottomLeft.y;
            // Maps the square onto the module-space positions of the four reference points: three
            // pattern centres and the alignment or corner point.
            ProjectiveMatrix source = ProjectiveMatrix.squareToQuad(3.5F, 3.5F, farEdge, 3.5F, sourceBottomRight, sourceBottomRight, 3.5F, farEdge);
            // Adjoint of the source mapping, used as its inverse.
            float m11 = source.m11;
            float m22 = source.m22;
            float m12 = source.m12;
            float m21 = source.m21;
            float adj00 = m11 * m22 - m12 * m21;
            float m20 = source.m20;
            float m10 = source.m10;
            float adj01 = m12 * m20 - m10 * m22;
            float adj02 = m10 * m21 - m11 * m20;
            float m02 = source.m02;
            float m01 = source.m01;
            float adj10 = m02 * m21 - m01 * m22;
            float m00 = source.m00;
            float adj11 = m22 * m00 - m02 * m20;
            float adj12 = m20 * m01 - m21 * m00;
            float adj20 = m01 * m12 - m02 * m11;
            float adj21 = m02 * m10 - m12 * m00;
            float adj22 = m00 * m11 - m01 * m10;
            // Maps the square onto the measured image positions of the same four points.
            ProjectiveMatrix target = ProjectiveMatrix.squareToQuad(targetTopLeftX, targetTopLeftY, targetTopRightX, targetTopRightY, bottomRightX, bottomRightY, targetBottomLeftX, targetBottomLeftY);
            float q00 = target.m00;
            float q10 = target.m10;
            float q20 = target.m20;
            // Multiplies the image mapping by the adjoint of the module mapping. The combined t
            // matrix takes module coordinates straight to image pixels; the adjoint suffices
            // because a projective matrix is only defined up to scale.
            float t00 = q20 * adj20 + (q10 * adj10 + q00 * adj00);
            float t01 = q20 * adj21 + (q10 * adj11 + q00 * adj01);
            float t02 = q20 * adj22 + (q10 * adj12 + q00 * adj02);
            float q01 = target.m01;
            float q11 = target.m11;
            float q21 = target.m21;
            float t10 = q21 * adj20 + (q11 * adj10 + q01 * adj00);
            float t11 = q21 * adj21 + (q11 * adj11 + q01 * adj01);
            float t12 = q21 * adj22 + (q11 * adj12 + q01 * adj02);
            float q02 = target.m02;
            float q12 = target.m12;
            float q22 = target.m22;
            float t20 = adj20 * q22 + (adj10 * q12 + adj00 * q02);
            float t21 = adj21 * q22 + (adj11 * q12 + adj01 * q02);
            float t22 = q22 * adj22 + (q12 * adj12 + q02 * adj02);
            if (dimension <= 0 || dimension <= 0) {
                throw PatternNotFoundException.INSTANCE;
            }
            BitGrid sampled = new BitGrid(dimension, dimension);
            int max = dimension * 2;
            float[] samplePoints = new float[max];
            // Each row fills pairs at module centres (column + 0.5, row + 0.5) and then projects
            // them, dividing by the homogeneous denominator.
            for (int row = 0; row < dimension; row++) {
                float rowValue = row + 0.5F;
                for (int index = 0; index < max; index += 2) {
                    samplePoints[index] = index / 2 + 0.5F;
                    samplePoints[index + 1] = rowValue;
                }
                for (int index = 0; index < max; index += 2) {
                    float pointX = samplePoints[index];
                    int yIndex = index + 1;
                    float pointY = samplePoints[yIndex];
                    float denominator = t21 * pointY + t20 * pointX + t22;
                    samplePoints[index] = (t01 * pointY + t00 * pointX + t02) / denominator;
                    samplePoints[yIndex] = (pointY * t11 + pointX * t10 + t12) / denominator;
                }
                int boundsHeight = image.height;
                // Nudge points lying just outside the image back onto its edge.
                int nudged = 1;
                // Checks points from the start of the row. Anything beyond one pixel outside the
                // image is rejected, and a point exactly one pixel out is clamped to the edge. The
                // pass stops after the first point that needed no x clamp, so only the leading run
                // of points is checked.
                for (int index = 0; index < max && nudged != 0; index += 2) {
                    int pointX = (int) samplePoints[index];
                    int yIndex = index + 1;
                    int pointY = (int) samplePoints[yIndex];
                    if (pointX < -1 || pointX > imageWidth || pointY < -1 || pointY > boundsHeight) {
                        throw PatternNotFoundException.INSTANCE;
                    }
                    if (pointX == -1) {
                        samplePoints[index] = 0.0F;
                        nudged = 1;
                    } else if (pointX != imageWidth) {
                        nudged = 0;
                    } else {
                        samplePoints[index] = imageWidth - 1;
                        nudged = 1;
                    }
                    if (pointY == -1) {
                        samplePoints[yIndex] = 0.0F;
                    } else {
                        if (pointY != boundsHeight) {
                            continue;
                        }
                        samplePoints[yIndex] = boundsHeight - 1;
                    }
                    nudged = 1;
                }
                int nudgedBack = 1;
                // Repeats the check from the row's end, since the projection can push either end
                // outside. Interior points are not checked here.
                for (int index = max - 2; index >= 0 && nudgedBack != 0; index -= 2) {
                    int pointX = (int) samplePoints[index];
                    int yIndex = index + 1;
                    int pointY = (int) samplePoints[yIndex];
                    if (pointX < -1 || pointX > imageWidth || pointY < -1 || pointY > boundsHeight) {
                        throw PatternNotFoundException.INSTANCE;
                    }
                    if (pointX == -1) {
                        samplePoints[index] = 0.0F;
                        nudgedBack = 1;
                    } else if (pointX != imageWidth) {
                        nudgedBack = 0;
                    } else {
                        samplePoints[index] = imageWidth - 1;
                        nudgedBack = 1;
                    }
                    if (pointY == -1) {
                        samplePoints[yIndex] = 0.0F;
                    } else {
                        if (pointY != boundsHeight) {
                            continue;
                        }
                        samplePoints[yIndex] = boundsHeight - 1;
                    }
                    nudgedBack = 1;
                }
                for (int index = 0; index < max; index += 2) {
                    try {
                        // A sample still out of range makes the image read fail, and that failure
                        // is reported as PatternNotFoundException.
                        if (image.get((int) samplePoints[index], (int) samplePoints[index + 1])) {
                            sampled.set(index / 2, row);
                        }
                    } catch (ArrayIndexOutOfBoundsException outOfBounds) {
                        throw PatternNotFoundException.INSTANCE;
                    }
                }
            }
            // The alignment point is appended only when one was found, giving three or four result
            // points.
            points = alignment == null ? new Point2D[]{bottomLeft, topLeft, topRight} : new Point2D[]{bottomLeft, topLeft, topRight, alignment};
            decoded = decoder.decodeMatrix(sampled, hints);
        }
        int parity = decoded.parity;
        // When the decoder reports extra data, the first and third result points are swapped.
        if (decoded.extra != null && points.length >= 3) {
            Point2D first = points[0];
            points[0] = points[2];
            points[2] = first;
        }
        System.currentTimeMillis();
        List byteSegments = (List) decoded.byteSegments;
        EnumMap metadata;
        // The metadata map is created only when there is something to put into it. It collects
        // byte segments, then the error correction level, then structured append values.
        if (byteSegments != null) {
            metadata = new EnumMap<>(ResultMetaKey.class);
            metadata.put(ResultMetaKey.BYTE_SEGMENTS, byteSegments);
        } else {
            metadata = null;
        }
        String ecLevel = (String) decoded.ecLevel;
        if (ecLevel != null) {
            if (metadata == null) {
                metadata = new EnumMap<>(ResultMetaKey.class);
            }
            metadata.put(ResultMetaKey.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Structured append sequence and parity are recorded only when both are non-negative.
        if (parity >= 0) {
            int sequence = decoded.sequenceNumber;
            if (sequence >= 0) {
                Integer sequenceValue = sequence;
                if (metadata == null) {
                    metadata = new EnumMap<>(ResultMetaKey.class);
                }
                metadata.put(ResultMetaKey.STRUCTURED_APPEND_SEQUENCE, sequenceValue);
                Integer parityValue = parity;
                (metadata == null ? new EnumMap<>(ResultMetaKey.class) : metadata)
                        .put(ResultMetaKey.STRUCTURED_APPEND_PARITY, parityValue);
            }
        }
    }

    /**
     * Valid when value is a Parcel; writeFloat2 and writeLong2 write to the same parcel.
     */
    public void writeByte2(byte b) {
        ((Parcel) this.value).writeByte(b);
    }

    public void writeFloat2(float f) {
        ((Parcel) this.value).writeFloat(f);
    }

    /**
     * Always writes one unit byte, then writes the float only when the raw type is non-zero. Type
     * 0 writes 0, type 1 << 32 writes 1 and type 2 << 32 writes 2; any other type writes 0
     * followed by the float.
     */
    public void writeCompactLong(long j) {
        long type = PackedTextUnit.rawType(j);
        byte unitCode = 0;
        if (!TextUnitKind.matches(type, 0L)) {
            if (TextUnitKind.matches(type, 4294967296L)) {
                unitCode = 1;
            } else if (TextUnitKind.matches(type, 8589934592L)) {
                unitCode = 2;
            }
        }
        writeByte2(unitCode);
        long type2 = PackedTextUnit.rawType(j);
        if (!TextUnitKind.matches(type2, 0L)) {
            writeFloat2(PackedTextUnit.rawValue(j));
        }
    }

    /**
     * When the low six bits are 16 or more, they are reduced by one and the higher bits are kept.
     * Low bits of 20 become 19, while 15 is written unchanged.
     */
    public void writeLong2(long j) {
        long j2 = 63 & j;
        if (Long.compareUnsigned(j2, 16) >= 0) {
            j = (j & -64) | (j2 - 1);
        }
        ((Parcel) this.value).writeLong(j);
    }

    /**
     * A CameraAccessException is wrapped as CameraAccessFailure. A runtime exception is wrapped
     * only when isShutterSoundFailure matches it; any other is rethrown unchanged.
     */
    public CameraCharacteristics getCameraCharacteristics2(String str) throws CameraAccessFailure {
        try {
            try {
                return ((CameraManager) this.value).getCameraCharacteristics(str);
            } catch (CameraAccessException e2) {
                throw new CameraAccessFailure(e2);
            }
        } catch (RuntimeException e3) {
            if (isShutterSoundFailure(e3)) {
                throw new CameraAccessFailure(e3);
            }
            throw e3;
        }
    }

    /**
     * Always returns the immutable empty set, whatever the camera.
     */
    public Set getPhysicalCameraIds() throws CameraAccessFailure {
        return Collections.EMPTY_SET;
    }

    /**
     * Value must be an AssetManager, and this object is passed in as the source that opens
     * individual assets.
     */
    @Override
    public ResourceLoader create2(AsyncResultFetcher asyncResultFetcher) {
        return new AssetPathModelLoader((AssetManager) value, this, 0);
    }

    /**
     * Property delegate that reads fanclub_enter_info from an activity's bundle: the chat activity
     * for kind 25, the members activity for any other kind. A missing or null entry goes to
     * NullChecks.throwNullValue, and the throw null after it keeps the method from falling
     * through.
     */
    public Object getValue(Object thisRef, KProperty property) {
        Object stored;
        switch (this.kind) {
            case 25:
                property.getClass();
                stored = ((FanclubChatActivity) this.value).bundler.getBundle().get("fanclub_enter_info");
                if (stored != null) {
                    return (FanclubEnterInfo) stored;
                } else {
                    NullChecks.throwNullValue("value");
                    throw null;
                }
            default:
                property.getClass();
                stored = ((FanclubMembersActivity) this.value).getFanclubMembersActivityBundler().getBundle().get("fanclub_enter_info");
                if (stored != null) {
                    return (FanclubEnterInfo) stored;
                } else {
                    NullChecks.throwNullValue("value");
                    throw null;
                }
        }
    }

    /**
     * Each prepared child decrements the pending count, and only a call that leaves it at zero or
     * below builds the track list. Children with 2 and 3 groups yield 5 groups, at positions 0 and
     * 1 and then 2 to 4, after which the period's callback is told it is prepared.
     */
    public void onChildPrepared() {
        CompositePeriod period = (CompositePeriod) this.value;
        if (--period.pendingPrepareCount > 0) {
            return;
        }
        ChildPeriod[] children = period.children;
        int total = 0;
        for (ChildPeriod child : children) {
            child.assertPrepared();
            total += child.trackGroups.length;
        }
        MediaTrackGroup[] groups = new MediaTrackGroup[total];
        ChildPeriod[] children2 = period.children;
        int position = 0;
        for (ChildPeriod child : children2) {
            child.assertPrepared();
            int length = child.trackGroups.length;
            int index = 0;
            while (index < length) {
                child.assertPrepared();
                groups[position] = child.trackGroups.get(index);
                index++;
                position++;
            }
        }
        period.trackGroups = new TrackGroupList(groups);
        period.callback.onPrepared(period);
    }

    /**
     * Illegal argument and security exceptions are rethrown untouched. Their catch must precede
     * the general RuntimeException catch, which would otherwise capture them. Access exceptions
     * and shutter-sound failures become CameraAccessFailure.
     */
    public void openCamera2(String cameraId, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessFailure {
        try {
            ((CameraManager) this.value).openCamera(cameraId, executor, stateCallback);
            return;
        } catch (CameraAccessException e2) {
            throw new CameraAccessFailure(e2);
        } catch (IllegalArgumentException | SecurityException runtimeException) {
            throw runtimeException;
        } catch (RuntimeException e3) {
            if (isShutterSoundFailure(e3)) {
                throw new CameraAccessFailure(e3);
            }
            throw e3;
        }
    }

    /**
     * Has the same attached precondition as addNode, and returns whether the set held the node.
     */
    public boolean removeNode(AttachableNode node) {
        if (!node.isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeSortedSet) this.value).remove(node);
    }

    @Override
    public int compareToZero(long j) {
        if (j < 0) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * The transform runs synchronously on the calling thread, and its result is wrapped in an
     * already completed future. An exception from applyTo therefore reaches the caller directly
     * rather than through the future.
     */
    @Override
    public PendingFuture apply(Object obj) {
        return FutureUtils.immediateFuture(((Transform) this.value).applyTo(obj));
    }

    @Override
    public ViewBuilder setItems(List list) {
        return this;
    }

    /**
     * Returns the leaf node stored in value; none of the setters in this class change it.
     */
    @Override
    public LeafNode build() {
        return (DefaultLeafNode) this.value;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ViewBuilder setPadding(int padding) {
        if (padding != 0) {
            return this;
        }
        throw null;
    }

    /**
     * Reads two bytes, with the first as the high byte: 0x12 then 0x34 give 0x1234. Java evaluates
     * the left operand first, so the order holds.
     */
    @Override
    public int readInt() throws IOException {
        return (readShort() << 8) | readShort();
    }

    @Override
    public Type getType() {
        return (Type) this.value;
    }

    /**
     * A negative argument yields the immutable empty list; otherwise the list in value is returned
     * itself.
     */
    @Override
    public List getList(long j) {
        if (j >= 0) {
            return (List) this.value;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Each call builds a new ClientFactory whose context comes from the DerWriter's source field.
     */
    @Override
    public Object get() {
        return new ClientFactory(14, (Context) ((DerWriter) this.value).source, new SystemClockProvider(), new ClientOptions());
    }

    @Override
    public ViewBuilder resetPadding() {
        return this;
    }

    @Override
    public ViewBuilder setBackground(ItemCollection background) {
        background.getClass();
        return this;
    }

    @Override
    public ViewBuilder setShape(Shape shape) {
        shape.getClass();
        return this;
    }

    @Override
    public ViewBuilder clearShape() {
        return this;
    }

    /**
     * Forwards the loader's request so the composite period's own callback schedules more loading.
     */
    @Override
    public void notifyListener(SequenceLoader loader) {
        CompositePeriod period = (CompositePeriod) this.value;
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public ViewBuilder clearBackground() {
        return this;
    }

    @Override
    public ViewBuilder clearElevation() {
        return this;
    }

    @Override
    public ViewBuilder setElevation(ScrollableNode scrollableNode) {
        scrollableNode.getClass();
        return this;
    }

    /**
     * Releases the latch; onSuccess and the default onFailure branch do the same, so whichever
     * outcome arrives first wakes the waiter.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public void onFail(String str) {
        ((OnGooglePlayInstallReferrerReadListener) this.value).onFail(str);
    }

    /**
     * Kind 5 reports the exception and resumes the continuation with null, so the suspended caller
     * continues without a session. Any other kind just releases the latch.
     */
    @Override
    public void onFailure(Exception exception) {
        switch (this.kind) {
            case 5:
                exception.getClass();
                ErrorReporter.report(exception, "Failed to restore session from Block Store");
                ((CancellableContinuation) this.value).resumeWith(null);
                return;
            default:
                ((CountDownLatch) this.value).countDown();
                return;
        }
    }

    /**
     * Wraps the details for the forwarded listener; the error message is not passed on.
     */
    @Override
    public void onInstallReferrerRead(ReferrerDetails referrerDetails, String errorMsg) {
        ((OnGooglePlayInstallReferrerReadListener) this.value).onInstallReferrerRead(new GooglePlayInstallReferrerDetails(referrerDetails));
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public ViewBuilder setMargin(int margin) {
        if (margin != 0) {
            return this;
        }
        throw null;
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * InputStream.skip may skip fewer bytes than asked, or none. When it returns 0 or less, one
     * byte is read to tell end of stream from a stall. For example, asking for 10 when only 6
     * remain returns 6; a negative request returns 0.
     */
    @Override
    public long skip(long j) throws IOException {
        InputStream inputStream = (InputStream) this.value;
        if (j < 0) {
            return 0;
        }
        long j2 = j;
        while (j2 > 0) {
            long skip = inputStream.skip(j2);
            if (skip > 0) {
                j2 -= skip;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                j2--;
            }
        }
        return j - j2;
    }

    /**
     * Only index 0 is accepted, and it always reports a count of 0.
     */
    @Override
    public long getCountForIndex(int i) {
        androidx.media3.common.util.Assertions.checkArgument(i == 0);
        return 0L;
    }

    /**
     * Kinds 1, 15 and 20 have their own text; every other kind uses the default Object form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Bradford";
            case 15:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 20:
                return ((NodeSortedSet) this.value).toString();
        }
        return super.toString();
    }

    @Override
    public ViewBuilder setTextStyle(TextStyleSpec textStyle) {
        return this;
    }

    @Override
    public ViewBuilder clearTextStyle() {
        return this;
    }

    @Override
    public ViewBuilder clearMargin() {
        return this;
    }

    @Override
    public Object passThrough(QueryStatement statement) {
        return statement;
    }

    @Override
    public int getOne() {
        return 1;
    }

    /**
     * Loops because a single read may return fewer bytes than asked, stopping at i bytes or at end
     * of stream. It throws EndOfDataException only when nothing was read before the end. Eight
     * requested with five available returns 5, and i = 0 returns 0 without reading.
     */
    @Override
    public int read2(byte[] bArr, int i) throws IOException {
        int i2 = 0;
        int i3 = 0;
        while (i2 < i && (i3 = ((InputStream) this.value).read(bArr, i2, i - i2)) != -1) {
            i2 += i3;
        }
        if (i2 != 0 || i3 != -1) {
            return i2;
        }
        throw new EndOfDataException();
    }
}
