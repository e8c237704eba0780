/*
 * Bundles many small single-purpose callbacks into one class, with an int variant picking the
 * behaviour in the methods that branch on it. It also holds static helpers that build a message
 * and always throw, so call sites can fail with one short call. Only convert, createFactories and
 * resolve read the variant; the other callbacks ignore it. The two IOException helpers rethrow the
 * checked exception through sneakyThrow, so they need no throws clause.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;
import com.tencent.xmagic.XmagicApi;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class Dispatcher implements AdInfoMapper, Resolver3, StreamExtractorFactory, CompletionListener, ClipRenderer, XmagicApi.OnXmagicPropertyErrorListener, Refreshable, Transform {
    /**
     * Selects the branch in convert, createFactories and resolve; a value with no case of its own
     * falls to that switch's default.
     */
    public final int variant;

    public Dispatcher(int i) {
        this.variant = i;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwWriteFailure(int i, int i1) {
        // The int is cast to char, so the message shows a character: 65 and 3 give "Failed writing
        // A at index 3".
        String s = "Failed writing " + (char) i + " at index " + i1;
        throw new ArrayIndexOutOfBoundsException(s);
    }

    public static void throwWriteFailureAtOffset(int i, long l) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) i + " at index " + l);
    }

    public static void throwIllegalStateWithNumber(int i, String s) {
        // The number is appended right after the prefix with no separator, so 7 with "count="
        // yields "count=7".
        String s1 = new StringBuilder(s).append(i).toString();
        throw new IllegalStateException(s1);
    }

    public static void throwIllegalArgumentWithNumber(long l, String s) {
        String s1 = new StringBuilder(s).append(l).toString();
        throw new IllegalArgumentException(s1);
    }

    public static void throwIllegalState(Object o) {
        throw new IllegalStateException(o.toString());
    }

    public static void throwUnsupported(Object o, String s) {
        throw new UnsupportedOperationException(new StringBuilder(s).append(o).toString());
    }

    public static void throwNullPointer(String s) {
        throw new NullPointerException(s);
    }

    public static void throwIllegalArgumentWithTwo(String s, Object o, Object o1) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o1).toString());
    }

    public static void throwIllegalArgumentWithThree(String s, Object o, Object o1, Object o2) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o1).append(o2).toString());
    }

    public static void throwIndexOutOfBoundsFormatted(String s, Object[] os) {
        // String.format can itself throw if the pattern and arguments do not match, and that
        // exception then replaces the intended one.
        String s1 = String.format(s, os);
        throw new ArrayIndexOutOfBoundsException(s1);
    }

    public static void throwIllegalStateAppending(StringBuilder builder, Object o) {
        // The caller's builder is mutated before the throw, so it still holds o afterwards.
        builder.append(o);
        String s = builder.toString();
        throw new IllegalStateException(s);
    }

    public static void throwIllegalArgumentAppending(StringBuilder builder, Object o, Object o1) {
        builder.append(o);
        builder.append(o1);
        String s = builder.toString();
        throw new IllegalArgumentException(s);
    }

    public static void throwWriteFailureAtIndex(int i, int i1) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) i + " at index " + i1);
    }

    public static void throwIoException(Object o, String s) {
        // The IOException is caught by its own catch and rethrown unchecked, so callers receive
        // the IOException itself, not a wrapper.
        try {
            throw new IOException(new StringBuilder(s).append(o).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIoExceptionWithThree(String s, Object o, Object o1, Object o2) {
        try {
            String s1 = new StringBuilder(s).append(o).append(o1).append(o2).toString();
            throw new IOException(s1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public jmc render(Payload payload) {
        // Always pairs the payload with the shared RenderDefaults.DEFAULT, whatever the variant.
        return new jmc(payload, RenderDefaults.DEFAULT);
    }

    @Override
    public Object convert(Object obj) {
        // Variants 27 and 28 select O and J; every other value falls to P.
        switch (this.variant) {
            case 27:
                return com.applovin.impl.sdk.ad.b.O((com.applovin.impl.y4) obj);
            case 28:
                return com.applovin.impl.sdk.ad.b.J((com.applovin.impl.y4) obj);
            default:
                return com.applovin.impl.sdk.ad.b.P((com.applovin.impl.y4) obj);
        }
    }

    /**
     * Both lifecycle callbacks here are empty, so start and failure notifications are ignored.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public ListenerReference createReference(DataBindingBase2 dataBindingBase2, int i, ReferenceQueue referenceQueue) {
        // requireNonNull throws at once on a null queue; the result is the ConnectionCallback's
        // third field, cast to ListenerReference.
        return (ListenerReference) new ConnectionCallback(dataBindingBase2, i, Objects.requireNonNull(referenceQueue)).third;
    }

    @Override
    public StreamExtractor[] createFactories() {
        // Variant 4 builds one transport stream extractor with a zero time offset and an empty
        // reader list; any other value yields one fallback extractor.
        switch (this.variant) {
            case 4:
                TimeOffset timeOffset = new TimeOffset(0L);
                ListHandle listHandle = SharedLists.EMPTY_VIEW;
                ImmutableList2 emptyList = ImmutableList2.EMPTY;
                StreamReaderFactory readerFactory = new StreamReaderFactory(0, emptyList);
                StreamConfig config = StreamConfigs.DEFAULT;
                return new StreamExtractor[]{new TransportStreamExtractor(1, 1, config, timeOffset, readerFactory)};
            default:
                return new StreamExtractor[]{new FallbackExtractor()};
        }
    }

    @Override
    public Object resolve(com.google.firebase.components.ComponentContainer mediaPeriodQueueTracker) {
        // Variants 1 and 2 use the registrar's c and b factories; all other values use a.
        switch (this.variant) {
            case 1:
                return TransportRegistrar.c(mediaPeriodQueueTracker);
            case 2:
                return TransportRegistrar.b(mediaPeriodQueueTracker);
            default:
                return TransportRegistrar.a(mediaPeriodQueueTracker);
        }
    }

    @Override
    public void onXmagicPropertyError(String str, int i) {
        // Logs the code and the name joined by a colon, so code 3 with name foo logs "3:foo".
        Logger.log(i + ":" + str);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
