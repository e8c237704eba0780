/*
 * Gathers independent static helpers: focus-tree lookups over modifier nodes, media-codec
 * selection, fixed-width integer and zlib I/O, host canonicalization, saveable-value checks,
 * emoji-aware cursor movement, and Compose functions that draw a mission card. The only shared
 * state is the public constants declared first; no helper writes to them. The mission composables
 * nest: missionItem and missionMessage call missionCard, which lays out a row with
 * missionIndexBadge and a column holding missionTitle, then optional missionDetail and
 * missionProgress. The codec helpers build on getDesiredV4Filters, which two narrower filters
 * reuse; readUInt builds on readBytes, and writeUInt16 on writeUInt. The class is abstract and
 * leaves handle, bind and merge to subclasses.
 */
package unnamed;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.core.util.Preconditions;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.EffectsKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jdk7.AutoCloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KClass;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.text.Spanned;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.util.PlatformVersion;
import com.tencent.xmagic.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.IDN;
import java.net.InetAddress;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import tv.quasalia.service.data.mission.Mission;
import tv.quasalia.service.data.mission.MissionDetail;
import tv.quasalia.service.data.mission.MissionProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.VerticalAlignElement;
import kotlin.text.StringsKt;

public abstract class FocusUtils {
    /**
     * Composable lambda singletons, created once when the class loads and identified by fixed
     * integer keys, so every caller shares the same instance across recompositions.
     */
    public static final ComposableLambda CONTENT_LAMBDA =
            ComposableLambdaKt.composableLambdaInstance(-307505872, false, new SingletonLambda(16));
    public static final ComposableLambda SECONDARY_CONTENT_LAMBDA =
            ComposableLambdaKt.composableLambdaInstance(-1014102478, false, new SingletonLambda(17));
    /**
     * Types that canBeSaved accepts through Class.isInstance, so any subclass or implementer
     * passes as well, unless canBeSaved has already rejected the object as both BaseContract and
     * Serializable.
     */
    public static final Class[] ACCEPTABLE_CLASSES = new Class[]{Serializable.class, Parcelable.class, String.class,
            SparseArray.class, Binder.class, Size.class, SizeF.class};
    /**
     * Ordering applied by filterItemsInRange to the merged list of pinned and in-range items
     * before it is returned.
     */
    public static final SwitchLambda ITEM_COMPARATOR = new SwitchLambda(21);
    /**
     * Drawable state sets that fit the iArr parameter of getScaledAlphaColor, where
     * ColorStateList.getColorForState matches them against its entries.
     */
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED_STATE_SET =
            new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};

    /**
     * Never returns null. It yields the node's bounds in its coordinator's coordinates only when
     * the node is attached, has a coordinator and those coordinates report attached; any other
     * case returns FocusBounds.ZERO.
     */
    public static final FocusBounds findFocusTarget(FocusNode focusNode) {
        if (focusNode.isAttached) {
            LayoutCoordinator coordinator = focusNode.coordinator;
            if (coordinator != null) {
                LayerTransform coordinates = CommonExt.coordinatesOf(coordinator);
                if (!coordinates.isAttached()) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    return focusNode.boundsIn(coordinates);
                }
            }
        }
        return FocusBounds.ZERO;
    }

    /**
     * Walks from the given view toward the root and returns the first ViewModelStoreHolder stored
     * under the view_tree_view_model_store_owner tag; a tag of any other type counts as absent.
     * The walk returns null once it reaches a parent that is not a View, or when the starting view
     * is null.
     */
    public static final ViewModelStoreHolder findViewModelStoreOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelStoreHolder owner;
            if (tag instanceof ViewModelStoreHolder) {
                owner = (ViewModelStoreHolder) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // Only Views carry tags, so a non-View parent such as the hierarchy root ends the
            // walk.
            ViewParent parent = ViewTreeHelper.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Depth-first search below focusNode.node for the first attached FocusNode whose focus-state
     * ordinal is 0, 1 or 2. Subtrees whose aggregate kinds lack the focus-target bit are skipped
     * as a whole. Detached targets and targets with ordinal 3 are passed over, and any other
     * ordinal ends the search with null. A detached starting node also gives null.
     */
    public static final FocusNode findActiveFocusChild(FocusNode focusNode) {
        boolean attached = focusNode.node.isAttached;
        if (attached) {
            if (!attached) {
                NodeChecks.fail("visitChildren called on an unattached node");
            }
            // Explicit stack of nodes still to visit, with room for 16 before it grows. Nodes are
            // taken from the end, so the most recently pushed node is examined first.
            ListStore stack = new ListStore(new ModifierNodeBase[16]);
            ModifierNodeBase root = focusNode.node;
            ModifierNodeBase firstChild = root.child;
            // A root without a direct child has its children pushed through addChildren; otherwise
            // only the head of its child chain is pushed, and the loop below follows the .child
            // links from there.
            if (firstChild == null) {
                ComposeUtils3.addChildren(stack, root);
            } else {
                stack.add(firstChild);
            }
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return null;
                }
                size--;
                ModifierNodeBase current = (ModifierNodeBase) stack.removeAt(size);
                // 0x400 marks focus target nodes
                if ((current.aggregateKinds & 0x400) == 0) {
                    // Nothing in this node's subtree carries the focus-target bit, so only its
                    // children are queued and the node itself is not examined further.
                    ComposeUtils3.addChildren(stack, current);
                    continue;
                }
                // Follows the child chain to the first node whose own kinds include the
                // focus-target bit. Only that node and the delegates it expands into are
                // inspected, after which break returns to the stack loop.
                for (; current != null; current = current.child) {
                    if ((current.kinds & 0x400) != 0) {
                        ListStore branches = null;
                        // Handles the current node and any saved delegate branches. A FocusNode is
                        // tested directly, a DelegatingModifierNode is expanded into its
                        // focus-target delegates, and any other node falls through to taking the
                        // next branch.
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode target = (FocusNode) current;
                                if (target.node.isAttached) {
                                    int ordinal = target.getFocusState().ordinal();
                                    // Ordinals 0 to 2 end the search with this node, and ordinal 3
                                    // falls through to the next branch. Every other value is
                                    // logged through Logger4.noBranch and ends the search with
                                    // null.
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return target;
                                    }
                                    if (ordinal != 3) {
                                        Logger4.noBranch();
                                        return null;
                                    }
                                }
                            } else if ((current.kinds & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                                ModifierNodeBase delegate = ((DelegatingModifierNode) current).delegate;
                                // Counts delegates that carry the focus-target bit. With exactly
                                // one, current becomes that delegate and nothing is allocated.
                                // Each later one moves current (when set) and itself onto
                                // branches. Example: flagged delegates A, B, C give count 1 with
                                // current=A, count 2 with branches [A, B] and current cleared, and
                                // count 3 with branches [A, B, C].
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new ListStore(new ModifierNodeBase[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                // Skips the pop so the single delegate becomes the next node
                                // examined in this loop.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next saved branch; the inner loop ends once this yields
                            // null.
                            current = ComposeUtils3.popOrNull(branches);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects every encoder whose supported types include str, compared ignoring case. A codec
     * named aacencoder, in any case, is left out. Two specific AVC encoder names are left out only
     * when Build.MODEL starts with a fixed prefix. The same codec is appended again for each
     * further supported type that matches.
     */
    public static ArrayList getDesiredV4Filters(String str) {
        ArrayList<MediaCodecInfo> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        // MediaCodecList(1) is MediaCodecList.ALL_CODECS, so codecs outside the regular playback
        // list are considered too.
        arrayList2.addAll(Arrays.asList(new MediaCodecList(1).getCodecInfos()));
        ArrayList<MediaCodecInfo> arrayList3 = new ArrayList<>();
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) it.next();
            String name = mediaCodecInfo.getName();
            if (name.equalsIgnoreCase("aacencoder")) {
                // skipped
            } else if (!name.equals("OMX.qcom.video.encoder.avc") && !name.equals("c2.qti.avc.encoder")) {
                arrayList3.add(mediaCodecInfo);
            } else if (!Build.MODEL.startsWith("Pixel")) {
                arrayList3.add(mediaCodecInfo);
            }
        }
        // The second pass keeps only encoders, so decoders that support str never appear in the
        // result.
        for (MediaCodecInfo mediaCodecInfo2 : arrayList3) {
            if (mediaCodecInfo2.isEncoder()) {
                for (String str2 : mediaCodecInfo2.getSupportedTypes()) {
                    if (str2.equalsIgnoreCase(str)) {
                        arrayList.add(mediaCodecInfo2);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Narrows the matching encoders to hardware ones. From API 29 it uses isHardwareAccelerated;
     * earlier, it drops the encoders that isCFARPattern classifies as software from their names.
     * On API 29 and later the two checks come from different platform flags, so this list and
     * getDesiredV4Transform's together need not cover every matching encoder.
     */
    public static ArrayList getDefaultSTOffset(String str) {
        ArrayList<MediaCodecInfo> arrayList = new ArrayList<>();
        Iterator it = getDesiredV4Filters(str).iterator();
        while (it.hasNext()) {
            MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                if (mediaCodecInfo.isHardwareAccelerated()) {
                    arrayList.add(mediaCodecInfo);
                }
            } else {
                if (!isCFARPattern(mediaCodecInfo)) {
                    arrayList.add(mediaCodecInfo);
                }
            }
        }
        return arrayList;
    }

    /**
     * Keeps only the matching encoders that isCFARPattern classifies as software, in the order
     * getDesiredV4Filters returns them.
     */
    public static ArrayList getDesiredV4Transform(String str) {
        ArrayList<MediaCodecInfo> arrayList = new ArrayList<>();
        Iterator it = getDesiredV4Filters(str).iterator();
        while (it.hasNext()) {
            MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) it.next();
            if (isCFARPattern(mediaCodecInfo)) {
                arrayList.add(mediaCodecInfo);
            }
        }
        return arrayList;
    }

    /**
     * Unwraps WrappedSerializer layers through original, recursively, until a DirectSerializer
     * yields its captured KClass. A descriptor of any other type, at any depth, gives null.
     */
    public static final KClass menuEntryHandler(TypeDescriptor abstractSerialDescriptor) {
        if (abstractSerialDescriptor instanceof DirectSerializer) {
            return ((DirectSerializer) abstractSerialDescriptor).capturedClass;
        }
        if (abstractSerialDescriptor instanceof WrappedSerializer) {
            return menuEntryHandler(((WrappedSerializer) abstractSerialDescriptor).original);
        }
        return null;
    }

    /**
     * Looks up the color for the given states, falling back to the list's default color, and
     * passes it to ColorHelper.withAlpha with double its alpha, capped at 255. Example: alpha 96
     * becomes 192, and alpha 200 becomes 255. A null list gives color 0, whose alpha stays 0.
     */
    public static int getScaledAlphaColor(ColorStateList colorStateList, int[] iArr) {
        int colorForState = colorStateList != null ? colorStateList.getColorForState(iArr, colorStateList.getDefaultColor()) : 0;
        return ColorHelper.withAlpha(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    /**
     * Returns the shared helper only when it is configured and its load state is 1; otherwise
     * null. The boundary helpers below use null to fall back to BreakIterator.
     */
    public static final EmojiCompatHelper getLoadedEmojiCompat() {
        if (!EmojiCompatHelper.isConfigured()) {
            return null;
        }
        EmojiCompatHelper helper = EmojiCompatHelper.get();
        if (helper.getLoadState() != 1) {
            return null;
        }
        return helper;
    }

    /**
     * Prefers the application context, falling back to the given one when getApplicationContext
     * returns null. Mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getMessagingPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * Folds the high 32 bits into the low 32 with XOR, the same scheme as Long.hashCode. Example:
     * 0x1_00000002 gives 1 ^ 2 = 3.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    /**
     * Binary-searches the sorted hashes for hash, then scans the equal-hash neighbours for a key
     * equal to key. It returns a matching index, or a negative search result as is. When hash is
     * present but no key matches, it returns ~end, where end is one past the equal-hash run.
     * Example: hashes [3, 5, 5, 7] and an absent key hashing to 5 give ~3 = -4. An empty map gives
     * -1.
     */
    public static final int indexOfKey(HashArrayMap map, Object key, int hash) {
        int size = map.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = ArraySearch.binarySearch(size, hash, map.hashes);
        } catch (IndexOutOfBoundsException e) {
            Logger4.concurrentModification();
            return 0;
        }
        if (index < 0 || ValueChecks.areEqual(key, map.keys[index])) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && map.hashes[end] == hash; end++) {
            if (ValueChecks.areEqual(key, map.keys[end])) {
                return end;
            }
        }
        // The backward scan starts just before the search hit. ~end is kept from the forward scan,
        // so the insertion point lands after the whole equal-hash run.
        index--;
        for (; index >= 0 && map.hashes[index] == hash; index--) {
            if (ValueChecks.areEqual(key, map.keys[index])) {
                return index;
            }
        }
        return ~end;
    }

    /**
     * True only when the node has a coordinator whose layout node is non-null, placed and
     * attached. A node without a coordinator is never eligible.
     */
    public static final boolean isEligibleForFocusSearch(FocusNode focusNode) {
        LayoutCoordinator coordinator = focusNode.coordinator;
        if (coordinator != null) {
            LayoutTreeNode layoutNode = coordinator.layoutNode;
            if (layoutNode != null && layoutNode.isPlaced()) {
                LayoutCoordinator coordinator1 = focusNode.coordinator;
                if (coordinator1 != null) {
                    LayoutTreeNode layoutNode1 = coordinator1.layoutNode;
                    if (layoutNode1 != null && layoutNode1.isAttached()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tests the point by intersecting a square 0.01 wide centred on it with the path. The point
     * counts as inside when the intersection is not empty. Both temporary paths are reset before
     * returning, whatever the outcome.
     */
    public static final boolean pathContainsPoint(float x, float y, PathWrapper path) {
        float left = x - 0.005F;
        float top = y - 0.005F;
        float right = x + 0.005F;
        float bottom = y + 0.005F;
        PathWrapper probe = PathFactory.create();
        // A NaN x or y makes the corners NaN, which is reported through PathFactory.fail before
        // the rectangle is built.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            PathFactory.fail("Invalid rectangle, make sure no value is NaN");
        }
        // The probe's RectF is created on first use and reused afterwards.
        if (probe.rect == null) {
            probe.rect = new RectF();
        }
        RectF rect = probe.rect;
        rect.set(left, top, right, bottom);
        Path platformPath = probe.path;
        RectF rect1 = probe.rect;
        platformPath.addRect(rect1, Path.Direction.CCW);
        PathWrapper result = PathFactory.create();
        // intersect the tiny square around the point with the path
        result.op(path, probe, 1);
        boolean empty = result.path.isEmpty();
        result.reset();
        probe.reset();
        return !empty;
    }

    /**
     * Classifies a codec as software. From API 29 the platform's isSoftwareOnly decides. Earlier,
     * the lower-cased name decides: a name starting with "arc." is never software; a set of listed
     * prefixes and exact names counts as software; and so does any name starting with neither
     * "omx." nor "c2.". Example: "foo.decoder" gives true, and "arc.foo" gives false.
     */
    public static boolean isCFARPattern(MediaCodecInfo mediaCodecInfo) {
        if (Build.VERSION.SDK_INT >= 29) {
            return mediaCodecInfo.isSoftwareOnly();
        }
        String lowerCase = mediaCodecInfo.getName().toLowerCase();
        return !lowerCase.startsWith("arc.") && (lowerCase.startsWith("omx.google.") || lowerCase.startsWith("omx.ffmpeg.") || (lowerCase.startsWith("omx.sec.") && lowerCase.contains(".sw.")) || lowerCase.equals("omx.qcom.video.decoder.hevcswvdec") || lowerCase.startsWith("c2.android.") || lowerCase.startsWith("c2.google.") || (!lowerCase.startsWith("omx.") && !lowerCase.startsWith("c2.")));
    }

    /**
     * The radii arrive packed: the high 32 bits hold the x radius and the low 32 bits the y
     * radius, each as raw float bits. The point is inside or on the axis-aligned ellipse when
     * dx²/rx² + dy²/ry² ≤ 1. Example: radii 2 and 1 with offset (1, 0.5) give 0.25 + 0.25 = 0.5,
     * so the point is inside. A zero radius makes its term infinite or NaN, and the result is then
     * false.
     */
    public static final boolean isInEllipse(long radii, float x, float y, float centerX, float centerY) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        float radiusY = Float.intBitsToFloat((int) (radii & 0xffffffffL));
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0F;
    }

    /**
     * Loops because InputStream.read may return fewer bytes than requested. It returns exactly j2
     * bytes, or, if the stream ends first, reports through Logger4.readFailure and returns null. A
     * j2 of 0 returns an empty array without reading.
     */
    public static byte[] readBytes(InputStream inputStream, int j2) throws IOException {
        byte[] bArr = new byte[j2];
        int totalRead = 0;
        while (totalRead < j2) {
            int read = inputStream.read(bArr, totalRead, j2 - totalRead);
            if (read < 0) {
                Logger4.readFailure(TextConcat.concatInt(j2, "Not enough bytes to read: "));
                return null;
            }
            totalRead += read;
        }
        return bArr;
    }

    /**
     * Inflates a zlib stream that should be exactly i2 compressed bytes into a new array of i3
     * bytes, feeding input in chunks of up to 2048 bytes. The loop stops once the inflater
     * finishes, needs a dictionary, or has consumed i2 bytes. A consumed count other than i2, or
     * an unfinished inflater, then throws IllegalStateException. The finally block ends the
     * inflater on every path, which frees its native memory.
     */
    public static byte[] readCompressed(FileInputStream inputStream, int i2, int i3) throws IOException {
        Inflater inflater = new Inflater();
        byte[] bArr;
        try {
            bArr = new byte[i3];
            byte[] bArr2 = new byte[2048];
            int totalRead = 0;
            int i4 = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < i2) {
                int read = inputStream.read(bArr2);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " + i2 + " bytes");
                }
                inflater.setInput(bArr2, 0, read);
                try {
                    // i4 is the write position in the output, and inflate writes at most the i3 -
                    // i4 bytes still free.
                    i4 += inflater.inflate(bArr, i4, i3 - i4);
                    totalRead += read;
                } catch (DataFormatException e2) {
                    throw new IllegalStateException(e2.getMessage());
                }
            }
            if (totalRead != i2) {
                StringBuilder sb = new StringBuilder();
                sb.append("Didn't read enough bytes during decompression. expected=");
                sb.append(i2);
                sb.append(" actual=");
                sb.append(totalRead);
                throw new IllegalStateException(sb.toString());
            } else if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
        return bArr;
    }

    /**
     * Copies the whole reader into memory in chunks of 8192 chars until read returns -1. The
     * reader is left open.
     */
    public static final String readText(Reader reader) throws IOException {
        String stringWriter;
        StringWriter stringWriter2 = new StringWriter();
        char[] cArr = new char[8192];
        for (int read = reader.read(cArr); read >= 0; read = reader.read(cArr)) {
            stringWriter2.write(cArr, 0, read);
        }
        stringWriter = stringWriter2.toString();
        return stringWriter;
    }

    /**
     * Reads count bytes and adds each one, masked with 0xff so it is unsigned, shifted by 8 bits
     * per position. Example: bytes 0x34, 0x12 with count 2 give 0x1234 = 4660. Up to 8 bytes fit
     * in the long.
     */
    public static long readUInt(InputStream stream, int count) throws IOException {
        byte[] bytes = readBytes(stream, count);
        long value = 0L;
        for (int index = 0; index < count; index++) {
            // little-endian
            value += (long) (bytes[index] & 0xff) << index * 8;
        }
        return value;
    }

    /**
     * On Android Q and later, asks the Rpc to set whether proxied notifications are retained. The
     * call is skipped when the stored proxy_retention preference already equals z. This method
     * does not store the new value itself; the success listener receives context and z.
     */
    public static void updateNotificationProxy(Context context, RpcHolder rpcHolder, boolean z) {
        if (PlatformVersion.isAtLeastQ()) {
            SharedPreferences messagingPreferences = getMessagingPreferences(context);
            if (messagingPreferences.contains("proxy_retention") && messagingPreferences.getBoolean("proxy_retention", false) == z) {
                return;
            }
            ((Rpc) rpcHolder.rpc).setRetainProxiedNotifications(z).addOnSuccessListener(new TaskExecutor(2), new RetentionSuccessListener(context, z, 4));
        }
    }

    /**
     * True only when states contains state_enabled and at least one of focused, pressed or
     * hovered. Order and duplicates do not matter, and an empty array gives false.
     */
    public static boolean isEnabledAndInteractive(int[] states) {
        boolean enabled = false;
        boolean interactive = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        return enabled && interactive;
    }

    public static final Modifier toModifier(ElementSpec spec) {
        return new SpecModifier(spec);
    }

    /**
     * Always throws an SQLException and never returns. Example: code 5 and message "busy" give
     * "Error code: 5, message: busy".
     */
    public static final void throwSQLiteError(int code, String message) {
        String codeText = "Error code: " + code;
        String fullText = codeText + ", message: ".concat(message);
        throw new SQLException(fullText);
    }

    /**
     * Always throws SerializerMissingException. A null serialName means the class discriminator
     * was absent and gives the short message. Any other name gives the long message naming the
     * subclass and the registration steps. Both messages are scoped to the base class's simple
     * name.
     */
    public static final void throwSubclassNotRegistered(KClass baseClass, String serialName) {
        String scope = "in the polymorphic scope of '" + baseClass.getSimpleName() + "'";
        String message;
        if (serialName == null) {
            message = TextConcat.concatChar('.', "Class discriminator was missing and no default serializers were registered ", scope);
        } else {
            StringBuilder builder = TextBuilders.of("Serializer for subclass '", serialName, "' is not found ", scope,
                    ".\nCheck if class with serial name '");
            TextConcat.appendAll(builder, serialName,
                    "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                    serialName, "' has to be '@Serializable', and the base class '");
            message = builder.append(baseClass.getSimpleName()).append("' has to be sealed and '@Serializable'.").toString();
        }
        throw new SerializerMissingException(message);
    }

    /**
     * Density and font scale are both 1, so dp and sp map one-to-one to pixels.
     */
    public static Density defaultDensity() {
        return DensityKt.Density(1.0F, 1.0F);
    }

    /**
     * Canonicalizes a host name. A name containing a colon is parsed as IPv6, with or without
     * brackets: a 16-byte result is printed in compressed hex, and a 4-byte result in dotted form.
     * Other names pass through IDN.toASCII and US-locale lower-casing, then are rejected if any
     * character is a control, DEL or non-ASCII character, or one of the listed delimiters. Null
     * comes back for unparsable, rejected or empty names.
     */
    public static final String toCanonicalHost(String host) {
        int index = 0;
        boolean hasColon = StringsKt.contains(host, ":", false);
        int longestRunStart = -1;
        if (hasColon) {
            InetAddress address;
            // Bracketed input such as "[::1]" is parsed between indexes 1 and length-1, so the
            // brackets are excluded.
            if (StringsKt.startsWith(host, "[", false) && StringsKt.endsWith(host, "]", false)) {
                address = canonicalizeHost(1, host.length() - 1, host);
            } else {
                address = canonicalizeHost(0, host.length(), host);
            }
            if (address != null) {
                byte[] bytes = address.getAddress();
                if (bytes.length == 16) {
                    // find the longest run of zero groups to collapse as "::"
                    int longestRunLength = 0;
                    int runEnd;
                    // Steps through 16-bit groups. A run must span at least two groups (4 bytes)
                    // and be strictly longer than the best so far, so the earliest of equal runs
                    // wins. Example: 2001:db8:0:0:1:0:0:1 has runs of length 4 at bytes 4 and 10;
                    // the first is chosen, giving "2001:db8::1:0:0:1".
                    for (int start = 0; start < bytes.length; start = runEnd + 2) {
                        for (runEnd = start; runEnd < 16 && bytes[runEnd] == 0 && bytes[runEnd + 1] == 0; runEnd += 2) {}
                        int runLength = runEnd - start;
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunStart = start;
                            longestRunLength = runLength;
                        }
                    }
                    ByteSink sink = new ByteSink();
                    while (index < bytes.length) {
                        // At the chosen run one colon is written and the run skipped; the next
                        // group's separator supplies the second colon. A run that reaches byte 16
                        // writes its second colon here. Examples: all zeros give "::", and 1
                        // followed by zeros gives "1::".
                        if (index == longestRunStart) {
                            sink.writeByte(58);
                            index += longestRunLength;
                            if (index == 16) {
                                sink.writeByte(58);
                            }
                            continue;
                        }
                        if (index > 0) {
                            sink.writeByte(58);
                        }
                        byte high = bytes[index];
                        byte[] emptyBytes = HostUtil.EMPTY_BYTES;
                        // Combines two bytes into one 16-bit group value before writing it as hex.
                        sink.writeHex((high & 0xff) << 8 | bytes[index + 1] & 0xff);
                        index += 2;
                    }
                    return sink.readUtf8();
                }
                if (bytes.length == 4) {
                    return address.getHostAddress();
                }
                Logger4.addressFailure(TextConcat.concatChar('\'', "Invalid IPv6 address: '", host));
                return null;
            }
        } else {
            try {
                // IDN.toASCII converts Unicode labels to their ASCII-compatible form and throws
                // IllegalArgumentException for invalid names; the catch below turns that into a
                // null result.
                String ascii = IDN.toASCII(host);
                Locale locale = Locale.US;
                String lower = ascii.toLowerCase(locale);
                if (lower.length() != 0) {
                    int length = lower.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = lower.charAt(i);
                        // The comparisons against 31 and 127 reject control characters, DEL and
                        // every non-ASCII character. indexOf rejects space and each delimiter in
                        // the listed set.
                        if (ValueChecks.compare(charAt, 31) <= 0 || ValueChecks.compare(charAt, 127) >= 0
                                || StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false) != -1) {
                            return null;
                        }
                    }
                    return lower;
                }
            } catch (IllegalArgumentException e) {
                // not a valid internationalized host name
            }
        }
        return null;
    }

    /**
     * Draws a mission detail as a column. The first text is the description; a second text with
     * extra padding follows only when options is non-empty, holding the options joined by newlines
     * through the remembered formatter. Both texts use the same color resource, 13 dp converted to
     * sp through the local density, medium weight and TextAlignValue(5).
     */
    public static final void missionDetail(MissionDetail detail, Modifier modifier, Composer composer, int changed) {
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(8902164);
        // Each parameter gets its own three-bit slot: changed(detail) ? 4 : 2 fills the first, and
        // changed(modifier) ? 32 : 16 the second. The lowest bit of a slot means unchanged.
        int dirty = (w.changedInstance(detail) ? 4 : 2) | changed | (w.changed(modifier) ? 32 : 16);
        // The condition is false only when both unchanged bits are set and bit 0 is clear, for
        // example 2 | 16 = 18. The body is therefore skipped only when neither argument changed
        // and bit 0, also handed to shouldExecute, is not set.
        if (w.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy policy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), w, 0);
            int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
            CompositionLocalMap locals = w.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(w, modifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            // startReusableNode opens a layout node, created when inserting and reused otherwise.
            // The setters below push the measure policy, locals, composite key hash and modifier
            // onto it. endNode further down closes it, and each startReusableNode needs exactly
            // one matching endNode.
            w.startReusableNode();
            if (w.getInserting()) {
                w.createNode(factory);
            } else {
                w.useNode();
            }
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy);
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setCompositeHash(w, hashCode, ComposeNodeKeys.SET_KEY_HASH);
            ImageResourceLoader.runHook(w, ComposeNodeKeys.ATTACH_HOOK);
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_MODIFIER, materialized);
            String description = detail.getDescription();
            long color = ColorResources_androidKt.colorResource(2131100520, w, 0);
            FontWeight weight = FontWeight.Companion.getMedium();
            ProvidableCompositionLocal densityKey = CompositionLocalsKt.getLocalDensity();
            TextViews.text(description, null, color, ((Density) w.consume(densityKey)).dpToSp(13.0F), weight, 0L,
                    new TextAlignValue(5), 0L, 0, false, 0, 0, null, w, 196608, 130514);
            Collection options = detail.getOptions();
            // An empty options collection is treated like null, so no second text is emitted.
            Collection collection = options.isEmpty() ? null : options;
            if (collection == null) {
                // The two branches use distinct group keys so the composer can tell them apart
                // when options appear or disappear; both close at the shared endReplaceGroup.
                w.startReplaceGroup(-1164245508);
            } else {
                w.startReplaceGroup(-1164245507);
                // The formatter is remembered so one instance serves every recomposition;
                // ComposeDefaults.EMPTY marks a slot that has not been filled yet.
                Object formatter = w.rememberedValue();
                if (formatter == ComposeDefaults.EMPTY) {
                    formatter = new ItemFormatLambda(0);
                    w.updateRememberedValue(formatter);
                }
                String joined = CollectionText.joinToString(collection, "\n", null, null, (Function1) formatter, 30);
                long color1 = ColorResources_androidKt.colorResource(2131100520, w, 0);
                TextViews.text(joined, UiBuilders.paddingWithDefaults(Modifier.Companion, 0.0F, 5.0F, 0.0F, 0.0F, 13),
                        color1, ((Density) w.consume(densityKey)).dpToSp(13.0F), weight, 0L, new TextAlignValue(5), 0L,
                        0, false, 0, 0, null, w, 196656, 130512);
            }
            w.endReplaceGroup();
            w.endNode();
        } else {
            w.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own. The restart lambda keeps
        // the original arguments and changed flags so it can call back in with them.
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(detail, modifier, changed, 21));
        }
    }

    /**
     * Returns the pinned items followed by every item whose index lies in [first, last] inclusive,
     * sorted by ITEM_COMPARATOR, with no duplicate removal. Example: first 2 and last 4 with item
     * indices 1, 3, 5 and one pinned item keep the pinned item and the item with index 3. An empty
     * items list returns EmptyItems.INSTANCE whatever pinnedItems holds.
     */
    public static final List filterItemsInRange(int first, int last, ArrayList items, List pinnedItems) {
        if (items.isEmpty()) {
            return EmptyItems.INSTANCE;
        }
        ArrayList result = new ArrayList<>(pinnedItems);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            IndexedItem item = (IndexedItem) items.get(i);
            int index = item.getIndex();
            if (first <= index && index <= last) {
                result.add(item);
            }
        }
        ListSorting.sortWith(result, ITEM_COMPARATOR);
        return result;
    }

    /**
     * Box that reacts to each change of number. It remembers an Animatable starting at 1 and runs
     * NumberChangeEffect, which gets transform, number, the animatable and scale, in a
     * LaunchedEffect keyed on number. It also applies a graphics layer built from the animatable
     * and layerFlag. The defaults bits are 2 for modifier, 8 for transform, 0x10 for scale (1.3)
     * and 0x20 for layerFlag (false). The box always uses top-start alignment.
     */
    public static final void pulsingNumber(Number number, Modifier modifier, Alignment alignment, Function1 transform,
            float scale, boolean layerFlag, ComposableLambda content, Composer composer, int changed, int defaults) {
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(-1970125228);
        int dirty;
        // Bit 8 of changed decides whether number is compared with changedInstance rather than
        // changed.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? w.changed(number) : w.changedInstance(number)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= w.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        // 0x180 fills alignment's slot unconditionally, so alignment is never compared.
        int dirty1 = dirty | 0x180;
        int transformDefault = defaults & 8;
        Function1 transform1;
        if (transformDefault != 0) {
            // 0xd80 adds the transform slot to alignment's 0x180 when transform is defaulted,
            // because the remembered default lambda below replaces it.
            dirty1 = dirty | 0xd80;
            transform1 = transform;
        } else if ((changed & 0xc00) == 0) {
            transform1 = transform;
            dirty1 |= w.changedInstance(transform) ? 2048 : 1024;
        } else {
            transform1 = transform;
        }
        int scaleDefault = defaults & 0x10;
        if (scaleDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty1 |= w.changed(scale) ? 16384 : 8192;
        }
        int flagDefault = defaults & 0x20;
        if (flagDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty1 |= w.changed(layerFlag) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty1 |= w.changedInstance(content) ? 1048576 : 524288;
        }
        Alignment alignment1;
        // 0x92493 selects bit 0 plus the lowest bit of each of the seven slots. 599186 is 0x92492,
        // the pattern where every slot reports unchanged and bit 0 is clear. Any changed
        // parameter, or bit 0, therefore runs the body.
        if (w.shouldExecute((dirty1 & 0x92493) != 599186, dirty1 & 1)) {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            Alignment topStart = Alignment.Companion.getTopStart();
            Object empty = ComposeDefaults.EMPTY;
            if (transformDefault != 0) {
                Object rememberedTransform = w.rememberedValue();
                if (rememberedTransform == empty) {
                    rememberedTransform = new DefaultTransformLambda(10);
                    w.updateRememberedValue(rememberedTransform);
                }
                transform1 = (Function1) rememberedTransform;
            }
            if (scaleDefault != 0) {
                scale = 1.3F;
            }
            if (flagDefault != 0) {
                layerFlag = false;
            }
            Object rememberedAnimatable = w.rememberedValue();
            if (rememberedAnimatable == empty) {
                // Initial value 1 with a visibility threshold of 0.01. Remembering it keeps the
                // same animatable, and its current value, across recompositions.
                rememberedAnimatable = AnimatableKt.Animatable(1.0F, 0.01F);
                w.updateRememberedValue(rememberedAnimatable);
            }
            Animatable animatable = (Animatable) rememberedAnimatable;
            // The effect lambda is rebuilt when transform, number, the animatable or scale differ.
            // (dirty1 & 0x1c00) == 2048 reads transform's slot as changed, and (0xe000 & dirty1)
            // == 16384 does the same for scale.
            boolean invalid = (dirty1 & 0x1c00) == 2048 | ((dirty1 & 0xe) == 4 || (dirty1 & 8) != 0 && w.changedInstance(number))
                    | w.changedInstance(animatable) | (0xe000 & dirty1) == 16384;
            Object rememberedEffect = w.rememberedValue();
            Object effect;
            Animatable animatable1;
            if (!invalid && rememberedEffect != empty) {
                effect = rememberedEffect;
                animatable1 = animatable;
            } else {
                effect = new NumberChangeEffect(transform1, number, animatable1 = animatable, scale, null);
                w.updateRememberedValue(effect);
            }
            // LaunchedEffect restarts whenever number changes, cancelling the run in progress, so
            // each new number triggers the effect again.
            EffectsKt.LaunchedEffect(number, (Function2) effect, w, 0);
            // The layer lambda is rebuilt when the animatable instance changes or layerFlag's slot
            // (0x70000) reads as changed (131072).
            boolean layerInvalid = w.changedInstance(animatable1) | (0x70000 & dirty1) == 131072;
            Object rememberedLayer = w.rememberedValue();
            if (layerInvalid || rememberedLayer == empty) {
                rememberedLayer = new ScaleLayerLambda(animatable1, layerFlag, 1);
                w.updateRememberedValue(rememberedLayer);
            }
            Modifier layered = GraphicsLayerModifierKt.graphicsLayer(modifier1, (Function1) rememberedLayer);
            int boxChanged = dirty1 >> 3 & 0x70 | dirty1 >> 9 & 0x1c00;
            MeasurePolicy policy = ComposeHelpers.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
            CompositionLocalMap locals = w.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(w, layered);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            w.startReusableNode();
            if (w.getInserting()) {
                w.createNode(factory);
            } else {
                w.useNode();
            }
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy);
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setCompositeHash(w, hashCode, ComposeNodeKeys.SET_KEY_HASH);
            ImageResourceLoader.runHook(w, ComposeNodeKeys.ATTACH_HOOK);
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_MODIFIER, materialized);
            Integer contentChanged = boxChanged >> 6 & 0x70 | 6;
            content.invoke(BoxScopeInstance.INSTANCE, w, contentChanged);
            w.endNode();
            // After the body runs, the restart lambda receives topStart rather than the alignment
            // argument.
            alignment1 = topStart;
        } else {
            w.skipToGroupEnd();
            alignment1 = alignment;
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NumberPulseRestart(number, modifier1, alignment1, transform1, scale, layerFlag, content, changed, defaults));
        }
    }

    /**
     * Writes the low count bytes of value, least significant first, and drops any higher bytes.
     * Example: 0x1234 with count 2 writes 0x34, 0x12, which readUInt turns back into 0x1234.
     */
    public static void writeUInt(ByteArrayOutputStream stream, long value, int count) throws IOException {
        byte[] bytes = new byte[count];
        for (int index = 0; index < count; index++) {
            // little-endian
            bytes[index] = (byte) (int) (value >> index * 8 & 0xffL);
        }
        stream.write(bytes);
    }

    /**
     * One text in opaque white, 14 dp converted to sp, medium weight. dirty always carries 0x30
     * for modifier's slot, and the executed body draws with Modifier.Companion, so the modifier
     * argument reaches only the restart lambda.
     */
    public static final void missionTitle(String text, Modifier modifier, Composer composer, int changed) {
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(1757143744);
        int dirty = ((changed & 6) == 0 ? changed | (w.changed(text) ? 4 : 2) : changed) | 0x30;
        Modifier modifier1;
        if (w.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long white = ColorKt.Color(0xFFFFFFFF);
            long fontSize = ((Density) w.consume(CompositionLocalsKt.getLocalDensity())).dpToSp(14.0F);
            FontWeight weight = FontWeight.Companion.getMedium();
            modifier1 = Modifier.Companion;
            TextViews.text(text, modifier1, white, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, w,
                    dirty & 0xe | 0x30180 | dirty & 0x70, 131024);
        } else {
            w.skipToGroupEnd();
            modifier1 = modifier;
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringRestartLambda(text, modifier1, changed, 11));
        }
    }

    /**
     * Two-byte form of writeUInt; bytes above the lowest 16 bits of value are dropped.
     */
    public static void writeUInt16(ByteArrayOutputStream stream, int value) throws IOException {
        writeUInt(stream, value, 2);
    }

    /**
     * Card with a rounded background in a color resource plus padding, holding a vertically
     * centred row: the index badge, then a top-aligned column with the title, the detail when
     * non-null and the progress when non-null. Defaults bits 4, 8 and 0x10 replace index, detail
     * and progress with null.
     */
    public static final void missionCard(String message, Modifier modifier, Integer index, MissionDetail detail,
            MissionProgress progress, Composer composer, int changed, int defaults) {
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(-1727167497);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (w.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= w.changed(modifier) ? 32 : 16;
        }
        int indexDefault = defaults & 4;
        Integer index1;
        if (indexDefault != 0) {
            dirty |= 0x180;
            index1 = index;
        } else if ((changed & 0x180) == 0) {
            index1 = index;
            dirty |= w.changed(index) ? 256 : 128;
        } else {
            index1 = index;
        }
        int detailDefault = defaults & 8;
        MissionDetail detail1;
        if (detailDefault != 0) {
            dirty |= 0xc00;
            detail1 = detail;
        } else if ((changed & 0xc00) == 0) {
            detail1 = detail;
            dirty |= w.changedInstance(detail) ? 2048 : 1024;
        } else {
            detail1 = detail;
        }
        int progressDefault = defaults & 0x10;
        MissionProgress progress1;
        if (progressDefault != 0) {
            dirty |= 0x6000;
            progress1 = progress;
        } else if ((changed & 0x6000) == 0) {
            progress1 = progress;
            dirty |= w.changed(progress) ? 16384 : 8192;
        } else {
            progress1 = progress;
        }
        // Same skip test as in missionDetail, extended to five slots: 0x2493 selects bit 0 and
        // each slot's lowest bit, and 9362 is the all-unchanged pattern.
        if (w.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (indexDefault != 0) {
                index1 = null;
            }
            if (detailDefault != 0) {
                detail1 = null;
            }
            if (progressDefault != 0) {
                progress1 = null;
            }
            Modifier cardModifier = UiBuilders.padding(UtilExt.background(modifier, ColorResources_androidKt.colorResource(2131099727, w, 0),
                    LayoutFactory.rounded(13.0F)), 5.0F, 8.0F, 8.0F, 8.0F);
            Arrangement.Horizontal start = Arrangements.START;
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(start, centerVertically, w, 0);
            int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
            CompositionLocalMap locals = w.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(w, cardModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            w.startReusableNode();
            if (w.getInserting()) {
                w.createNode(factory);
            } else {
                w.useNode();
            }
            Function2 setPolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ImageResourceLoader.set(w, setPolicy, rowPolicy);
            Function2 setLocals = ComposeNodeKeys.SET_LOCALS;
            ImageResourceLoader.set(w, setLocals, locals);
            Integer boxedHash = hashCode;
            Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            ImageResourceLoader.setCompositeHash(w, boxedHash, setKeyHash);
            Function1 hook = ComposeNodeKeys.ATTACH_HOOK;
            ImageResourceLoader.runHook(w, hook);
            Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
            ImageResourceLoader.set(w, setModifier, materialized);
            // dirty >> 6 & 0xe moves index's slot (bits 7 to 9) into the badge's first slot, so
            // the badge can skip comparing index again.
            missionIndexBadge(index1, new VerticalAlignElement(centerVertically), w, dirty >> 6 & 0xe);
            Alignment.Vertical top = Alignment.Companion.getTop();
            Modifier columnModifier = UiBuilders.paddingWithDefaults(new VerticalAlignElement(top), 8.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), w, 0);
            int hashCode1 = Long.hashCode(w.getCompositeKeyHashCode());
            CompositionLocalMap locals1 = w.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierKt.materializeModifier(w, columnModifier);
            // The column is a second layout node nested inside the row; the two endNode calls at
            // the end close the column first, then the row.
            w.startReusableNode();
            if (w.getInserting()) {
                w.createNode(factory);
            } else {
                w.useNode();
            }
            ImageResourceLoader.set(w, setPolicy, columnPolicy);
            ImageResourceLoader.set(w, setLocals, locals1);
            ImageResourceLoader.setCompositeKeyHash(w, hashCode1, setKeyHash); ImageResourceLoader.reconcile(w, hook);
            ImageResourceLoader.set(w, setModifier, materialized1);
            missionTitle(message, null, w, dirty & 0xe);
            Modifier none = Modifier.Companion;
            // Distinct group keys for the null and non-null branches let the composer tell them
            // apart when detail appears or disappears; the progress check below works the same
            // way.
            if (detail1 == null) {
                w.startReplaceGroup(1516779879);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(1516779880);
                missionDetail(detail1, UiBuilders.paddingWithDefaults(none, 5.0F, 10.0F, 0.0F, 0.0F, 12), w, 0);
                w.endReplaceGroup();
            }
            if (progress1 == null) {
                w.startReplaceGroup(1516970002);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(1516970003);
                missionProgress(progress1, UiBuilders.paddingWithDefaults(none, 0.0F, 5.0F, 0.0F, 0.0F, 13), w, 48);
                w.endReplaceGroup();
            }
            w.endNode();
            w.endNode();
        } else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MissionCardRestart(message, modifier, index1, detail1, progress1, changed, defaults));
        }
    }

    /**
     * Unpacks a Mission into missionCard with defaults 0, so all five values are passed
     * explicitly, including any nulls. Only modifier's slot (dirty & 0x70) is forwarded; the card
     * compares the message itself.
     */
    public static final void missionItem(Mission mission, Modifier modifier, Composer composer, int changed) {
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(-1894699707);
        int dirty = (w.changed(mission) ? 4 : 2) | changed | (w.changed(modifier) ? 32 : 16);
        if (w.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            missionCard(mission.getMessage(), modifier, mission.getIndex(), mission.getDetail(), mission.getProgress(), w,
                    dirty & 0x70, 0);
        } else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(mission, modifier, changed, 20));
        }
    }

    /**
     * Message-only card. Defaults 28 = 4 | 8 | 0x10 marks index, detail and progress as defaulted,
     * so missionCard nulls them and shows only the title.
     */
    public static final void missionMessage(String message, Modifier modifier, Composer composer, int changed) {
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(685152287);
        int dirty = (w.changed(message) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= w.changed(modifier) ? 32 : 16;
        }
        if (w.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            missionCard(message, modifier, null, null, null, w, dirty & 0x7e, 28);
        } else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringRestartLambda(message, modifier, changed, 10));
        }
    }

    /**
     * Box with a background image and, centred over it, either the index as bold white text (17 dp
     * text, 22 dp line height, -1 dp letter spacing, each converted to sp) or, when index is null,
     * a second image.
     */
    public static final void missionIndexBadge(Integer index, Modifier modifier, Composer composer, int changed) {
        Alignment center = Alignment.Companion.getCenter();
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(1055190606);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (w.changed(index) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= w.changed(modifier) ? 32 : 16;
        }
        if (w.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy policy = ComposeHelpers.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
            CompositionLocalMap locals = w.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(w, modifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            w.startReusableNode();
            if (w.getInserting()) {
                w.createNode(factory);
            } else {
                w.useNode();
            }
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy);
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setCompositeHash(w, hashCode, ComposeNodeKeys.SET_KEY_HASH);
            ImageResourceLoader.runHook(w, ComposeNodeKeys.ATTACH_HOOK);
            ImageResourceLoader.set(w, ComposeNodeKeys.SET_MODIFIER, materialized);
            ImageKt.Image(ImageResourceLoader.loadPainter(2131231898, w, 6), null, null, null, null, 0.0F, null, w, 56, 124);
            Modifier none = Modifier.Companion;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // shown becomes Unit only when the text branch ran, so the check below picks the image
            // branch exactly when index is null.
            Unit shown;
            if (index == null) {
                w.startReplaceGroup(-1514295777);
                w.endReplaceGroup();
                shown = null;
            } else {
                w.startReplaceGroup(-1514295776);
                String text = String.valueOf(index.intValue());
                long white = ColorKt.Color(0xFFFFFFFF);
                ProvidableCompositionLocal densityKey = CompositionLocalsKt.getLocalDensity();
                long fontSize = ((Density) w.consume(densityKey)).dpToSp(17.0F);
                long lineHeight = ((Density) w.consume(densityKey)).dpToSp(22.0F);
                long letterSpacing = ((Density) w.consume(densityKey)).dpToSp(-1.0F);
                FontWeight weight = FontWeight.Companion.getBold();
                TextOptions options = new TextOptions();
                TextStyleSpec style = new TextStyleSpec(0L, fontSize, weight, letterSpacing, null, 0, lineHeight, options, null,
                        16121689);
                TextViews.text(text, UiBuilders.paddingWithDefaults(boxScope.align(none, center), 0.0F, 9.0F, 0.0F, 0.0F, 13),
                        white, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, w, 384, 65528);
                w.endReplaceGroup();
                shown = Unit.INSTANCE;
            }
            if (shown == null) {
                // no index: show the placeholder icon instead
                w.startReplaceGroup(-1513684952);
                ImageKt.Image(ImageResourceLoader.loadPainter(2131231899, w, 6), null,
                        UiBuilders.paddingWithDefaults(boxScope.align(none, center), 0.0F, 9.0F, 0.0F, 0.0F, 13), null, null,
                        0.0F, null, w, 56, 120);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(920983155);
                w.endReplaceGroup();
            }
            w.endNode();
        } else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexBadgeRestart(index, modifier, changed));
        }
    }

    /**
     * Builds one annotated string from three styled spans: a string resource at 10 dp,
     * "current/goal" at 16 dp, and a space plus the unit at 10 dp, each converted to sp. Example:
     * current 3, goal 10 and unit "km" give the label, then "3/10", then " km". Each push is
     * popped in a finally block so the style stack stays balanced even if an append throws.
     */
    public static final void missionProgress(MissionProgress progress, Modifier modifier, Composer composer, int changed) {
        ComposerImpl w = (ComposerImpl) composer;
        w.startRestartGroup(50072972);
        int dirty = (w.changed(progress) ? 4 : 2) | changed;
        if (w.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            w.startReplaceGroup(875490418);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            w.startReplaceGroup(875491228);
            ProvidableCompositionLocal densityKey;
            int labelStyle = builder.pushStyle(new SpanStyleSpec(0L, ((Density) w.consume(densityKey = CompositionLocalsKt.getLocalDensity())).dpToSp(10.0F),
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
            try {
                builder.append(StringResources_androidKt.stringResource(2131953085, w, 0));
            } finally {
                builder.pop(labelStyle);
            }
            w.endReplaceGroup();
            int countStyle = builder.pushStyle(new SpanStyleSpec(0L, ((Density) w.consume(densityKey)).dpToSp(16.0F), null,
                    null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
            try {
                builder.append(progress.getCurrent() + "/" + progress.getGoal());
            } finally {
                builder.pop(countStyle);
            }
            int unitStyle = builder.pushStyle(new SpanStyleSpec(0L, ((Density) w.consume(densityKey)).dpToSp(10.0F), null,
                    null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
            try {
                builder.append(" " + progress.getUnit());
            } finally {
                builder.pop(unitStyle);
            }
            AnnotatedString text = builder.toAnnotatedString();
            w.endReplaceGroup();
            TextViews.annotatedText(text, modifier, ColorResources_androidKt.colorResource(2131100520, w, 0), 0L, 0L, 0L, 0, false, 0, 0, null,
                    null, new TextStyleSpec(0L, 0L, FontWeight.Companion.getMedium(), 0L, null, 5, 0L, new TextOptions(), null, 16220155),
                    w, 48);
        } else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(progress, modifier, changed, 22));
        }
    }

    /**
     * Linear search over UtilExt.enumValues(4) for the value whose enumNumber equals number. No
     * match throws DecodeException carrying the unknown-orientation code and the number.
     */
    public static int orientationFromNumber(int number) throws DecodeException {
        for (int value : UtilExt.enumValues(4)) {
            if (UtilExt.enumNumber(value) == number) {
                return value;
            }
        }
        throw new DecodeException(DecodeErrorCode.ENUM_UNKNOWN_ORIENTATION_TYPE, number);
    }

    /**
     * Adds a leading "#" when absent, so "ff0000" is parsed as "#ff0000". Any Throwable gives
     * -16777216 (0xFF000000); that covers an unparsable string and also a null input, whose
     * startsWith call fails inside the try.
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(!color.startsWith("#") ? "#".concat(color) : color);
        } catch (Throwable e) {
            // fall back to opaque black
            return -16777216;
        }
    }

    /**
     * A null view or a parent that is not a ViewGroup leaves the hierarchy unchanged.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Appends one query parameter per entry, in the map's iteration order. Keys and values are
     * cast to String, so entries of other types throw ClassCastException.
     */
    public static void appendQueryParameters(Uri.Builder builder, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
    }

    /**
     * Pairs consecutive arguments as key and value in insertion order. A repeated key overwrites
     * its value but keeps its first position. Example: ("a", "1", "b", "2") gives {a=1, b=2}. An
     * odd count is reported through Logger4.argumentFailure and returns null.
     */
    public static LinkedHashMap mapOf(String... keysAndValues) {
        if (keysAndValues.length % 2 == 0) {
            LinkedHashMap map = new LinkedHashMap<>();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                map.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            return map;
        }
        Logger4.argumentFailure("Odd number of key and Value");
        return null;
    }

    /**
     * appendEncodedPath adds each segment as given, without encoding it again, in argument order.
     */
    public static Uri appendPaths(Uri uri, String... segments) {
        Uri.Builder builder = uri.buildUpon();
        for (String segment : segments) {
            builder.appendEncodedPath(segment);
        }
        return builder.build();
    }

    /**
     * Wraps flow in a chain of stages: a transform carrying scope, CoreExt.wrapFlow, a second
     * transform, a buffer of 5, a map, a catch stage and a completion stage. The result is shared
     * in scope through CommonExt.stateIn with SharingModes.EAGER. Each stage wraps the one before
     * it, so reordering them changes which stages the catch and completion steps follow.
     */
    public static final SharedStateFlow toStateFlow(ValueFlow flow, CoroutineScope scope) {
        ScopeStepLambda scopeStep = new ScopeStepLambda(null, scope, 1);
        ValueFlow wrapped = CoreExt.wrapFlow(new TransformingFlow(flow, scopeStep, null, 1));
        FlowStepLambda flowStep = new FlowStepLambda(3, null, 2);
        TransformingFlow transformed = new TransformingFlow(wrapped, flowStep, null, 0);
        BufferedFlow buffered = new BufferedFlow(transformed, 5);
        MappedFlow mapped = new MappedFlow(buffered, 0);
        CatchLambda catchLambda = new CatchLambda(2, null, 2);
        CatchingFlow catching = new CatchingFlow(catchLambda, mapped);
        CompletionLambda completion = new CompletionLambda(3, null, 0);
        return CommonExt.stateIn(new CompletingFlow(catching, completion), scope, SharingModes.EAGER, 1);
    }

    /**
     * A state holder is savable when its policy is structural, referential or never-equal and its
     * value is null or itself savable, checked recursively; a holder with any other policy is not.
     * Any other object is rejected if it is both BaseContract and Serializable, and otherwise
     * accepted when it is an instance of an ACCEPTABLE_CLASSES entry. Null matches none of these
     * and gives false.
     */
    public static final boolean canBeSaved(Object obj) {
        if (obj instanceof ValueProvider2) {
            ValueProvider2 valueProvider2 = (ValueProvider2) obj;
            if (valueProvider2.policy() == PolicyHolders.STRUCTURAL || valueProvider2.policy() == PolicyDefaults.REFERENTIAL
                    || valueProvider2.policy() == UiConstants.NEVER_EQUAL) {
                Object value = valueProvider2.getValue();
                if (value != null) {
                    return canBeSaved(value);
                }
                return true;
            }
        } else {
            if ((obj instanceof BaseContract) && (obj instanceof Serializable)) {
                return false;
            }
            for (Class<?> cls : ACCEPTABLE_CLASSES) {
                if (cls.isInstance(obj)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deflates data at level 1, the fastest setting. Try-with-resources closes the stream, which
     * writes the final compressed bytes, before finally ends the deflater. The explicit end is
     * needed because DeflaterOutputStream does not end a Deflater passed in by the caller.
     */
    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(stream, deflater)) {
            deflaterStream.write(data);
        } finally {
            deflater.end();
        }
        return stream.toByteArray();
    }

    /**
     * Parses input[start, end) as IPv6 text into 16 bytes: groups of 1 to 4 hex digits separated
     * by colons, at most one "::", and an optional trailing dotted IPv4 part. Malformed text gives
     * null, and any exception raised inside is rethrown unchanged through sneakyThrow.
     */
    public static final InetAddress canonicalizeHost(int start, int end, String input) {
        try {
            byte[] address = new byte[16];
            int byteCount = 0;
            int compress = -1;
            int groupOffset = -1;
            while (start < end) {
                // A ninth group would overflow the 16 bytes, so the input is rejected.
                if (byteCount == 16) {
                    return null;
                }
                int afterColons = start + 2;
                // For "::", byteCount moves past one zero group and compress records that offset.
                // Example: "::1" gives compress 2, and the group 1 is stored at bytes 2 and 3,
                // then moved to 14 and 15 at the end.
                if (afterColons <= end && StringsKt.startsWith(input, "::", start, false)) {
                    if (compress != -1) {
                        return null;
                    }
                    byteCount += 2;
                    compress = byteCount;
                    // A "::" at the very end stops parsing with nothing after the gap.
                    if (afterColons == end) {
                        break;
                    }
                    groupOffset = afterColons;
                } else {
                    // Each group after the first must be preceded by one ':'. A '.' at that point
                    // starts the IPv4 part, and any other character rejects the input.
                    if (byteCount != 0) {
                        if (!StringsKt.startsWith(input, ":", start, false)) {
                            if (StringsKt.startsWith(input, ".", start, false)) {
                                // embedded IPv4 address in the last 4 bytes
                                int addressOffset;
                                // Writing starts at byteCount - 2, overwriting the group just
                                // stored. The digits before the first '.' were read as hex and are
                                // read again here as the first decimal octet from groupOffset.
                                int startOffset = addressOffset = byteCount - 2;
                                int digitEnd;
                                for (; groupOffset < end; groupOffset = digitEnd) {
                                    if (addressOffset == 16) {
                                        return null;
                                    }
                                    if (addressOffset != startOffset) {
                                        if (input.charAt(groupOffset) != '.') {
                                            return null;
                                        }
                                        groupOffset++;
                                    }
                                    int octet = 0;
                                    for (digitEnd = groupOffset; digitEnd < end; digitEnd++) {
                                        char charAt = input.charAt(digitEnd);
                                        if (ValueChecks.compare(charAt, 48) < 0 || ValueChecks.compare(charAt, 57) > 0) {
                                            break;
                                        }
                                        // Rejects an octet with a leading zero followed by more
                                        // digits, such as "01".
                                        if (octet == 0 && groupOffset != digitEnd) {
                                            return null;
                                        }
                                        octet = octet * 10 + charAt - 48;
                                        if (octet > 255) {
                                            return null;
                                        }
                                    }
                                    if (digitEnd - groupOffset == 0) {
                                        return null;
                                    }
                                    address[addressOffset] = (byte) octet;
                                    addressOffset++;
                                }
                                // Exactly four octets must have been written (byteCount - 2 + 4 =
                                // byteCount + 2). The IPv4 part then counts as two groups and ends
                                // parsing.
                                if (addressOffset == byteCount + 2) {
                                    byteCount += 2;
                                    break;
                                }
                            }
                            return null;
                        }
                        start++;
                    }
                    groupOffset = start;
                }
                int value = 0;
                for (start = groupOffset; start < end; start++) {
                    int hexDigit = HostUtil.parseHexDigit(input.charAt(start));
                    if (hexDigit == -1) {
                        break;
                    }
                    value = (value << 4) + hexDigit;
                }
                int groupLength = start - groupOffset;
                // A group with no hex digits, or more than four such as "12345", rejects the
                // input.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int lowIndex = byteCount + 1;
                // Stores the group high byte first.
                address[byteCount] = (byte) (0xff & value >>> 8);
                byteCount += 2;
                address[lowIndex] = (byte) (value & 0xff);
            }
            // Fewer than 16 bytes are allowed only with a "::". The groups after the gap are moved
            // to the end of the array and the gap is zero-filled; in the "::1" example, bytes 2 to
            // 13 become 0.
            if (byteCount != 16) {
                if (compress == -1) {
                    return null;
                }
                int tailLength = byteCount - compress;
                System.arraycopy(address, compress, address, 16 - tailLength, tailLength);
                Arrays.fill(address, compress, 16 - byteCount + compress, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Prepares sql, steps it once and closes the statement. On failure, closeFinally receives the
     * original exception, so an error during close is attached to it as suppressed, and the
     * original exception propagates.
     */
    public static final void execSql(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
    }

    /**
     * Asks the owner's focus controller for its active focus target and returns it only when
     * attached; otherwise null. rootFocusNode serves only to reach the owner, and the result is
     * not checked to be one of its descendants.
     */
    public static final FocusNode findFocusedChild(FocusNode rootFocusNode) {
        FocusNode focusedNode = ((FocusController) ((ComposeHostView) ComposeUtils3.requireOwner(rootFocusNode)).getFocusOwner())
                .getActiveFocusTarget();
        return (focusedNode != null && focusedNode.isAttached) ? focusedNode : null;
    }

    /**
     * Returns the offset just past the character at offset. When emoji support is loaded, an
     * EmojiSpanMark covering offset supplies its span end; otherwise the matcher scans up to 16
     * chars on either side, with the window clamped to the text, and EmojiEndCallback reports the
     * end. A result of -1, an offset outside the text, or no loaded helper falls back to
     * BreakIterator.following.
     */
    public static final int nextCharBoundary(int offset, String text) {
        EmojiCompatHelper helper = getLoadedEmojiCompat();
        Integer result = null;
        if (helper != null) {
            Preconditions.checkState(helper.getLoadState() == 1, "Not initialized yet");
            Preconditions.checkNotNull(text, "charSequence cannot be null");
            EmojiMatcher matcher = (EmojiMatcher) helper.internal.processor;
            int spanEnd;
            findEnd: {
                if (offset >= 0 && offset < text.length()) {
                    if ((Object) text instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) text;
                        EmojiSpanMark[] spans = spanned.getSpans(offset, offset + 1, EmojiSpanMark.class);
                        if (spans.length > 0) {
                            spanEnd = spanned.getSpanEnd(spans[0]);
                            break findEnd;
                        }
                    }
                    spanEnd = ((EmojiEndCallback) matcher.process(text, Math.max(0, offset - 16),
                            Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true, new EmojiEndCallback(offset))).end;
                } else {
                    spanEnd = -1;
                }
            }
            Integer boxedEnd = spanEnd;
            if (spanEnd != -1) {
                result = boxedEnd;
            }
        }
        if (result != null) {
            return result;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.following(offset);
    }

    /**
     * Asks the emoji helper where an emoji covering offset - 1 (clamped at 0) starts. -1, or no
     * loaded helper, falls back to BreakIterator.preceding for the previous grapheme boundary.
     */
    public static final int previousCharBoundary(int offset, String text) {
        EmojiCompatHelper helper = getLoadedEmojiCompat();
        Integer result = null;
        if (helper != null) {
            Integer emojiStart = helper.emojiStart(text, Math.max(0, offset - 1));
            if (emojiStart.intValue() != -1) {
                result = emojiStart;
            }
        }
        if (result != null) {
            return result;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.preceding(offset);
    }

    public void addAllTo(ItemHolder holder, Collection collection) {
        holder.addAll(collection);
    }

    /**
     * Subclass hooks over ItemHolder and KeyedEntry; this class supplies no implementation, only
     * addAllTo, which forwards to ItemHolder.addAll.
     */
    public abstract void handle(ItemHolder holder);

    public abstract void bind(KeyedEntry entry, Object value);

    public abstract void merge(ItemHolder first, ItemHolder second);

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast to T at runtime, so the original Throwable is thrown as
        // is. Callers can write throw sneakyThrow(e) to end a branch without declaring checked
        // exceptions.
        throw (T) thrown;
    }
}
