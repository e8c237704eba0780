/*
 * Groups the state behind one piece of content: a processor that starts empty, the callbacks, and
 * many Compose MutableState values that are read and written through the getters and setters.
 * Every state uses the structural equality policy, so writing a value equal to the current one
 * does not notify readers. The three ContentAction objects each receive this instance, so they all
 * work on the same state.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class TextContent {
    public final ContentCallbacks callbacks;
    public final ContentProcessor processor;

    public final MutableState playing;
    public final MutableState progress;
    public final MutableState selectedItem;
    public final MutableState mode;
    public final MutableState isBuffering;
    public final MutableState isMuted;
    public final MutableState isLooping;
    public final MutableState isEnded;
    public final MutableState visible;

    public final ActionScope scope;

    public final MutableState isFullscreen;

    public final MutableState isLocked;

    public ValueHandler onSeek;

    public final ContentAction selectionLayout;
    public final ContentAction cursorLayout;
    public final ContentAction highlightLayout;
    public final PaintHandle paintController;
    public final MutableState startOffset;
    public final MutableState endOffset;
    public final ContentConfig config;
    public boolean ready = true;
    public long baseColor;
    public Payload dispatcher;
    public ContentHost host;
    public InputSession session;

    public LayoutSurface surface;

    public final HandleMode getMode() {
        // Reading a state value inside composition or a snapshot observer subscribes the caller to
        // later changes.
        return (HandleMode) ((MutableState) mode).getValue();
    }

    public final boolean isPlaying() {
        return ((Boolean) ((MutableState) playing).getValue()).booleanValue();
    }

    /**
     * Returns the session only if it exists and is open, so callers treat a closed session the
     * same as no session.
     */
    public final InputSession getActiveSession() {
        InputSession activeSession = this.session;
        if (activeSession == null) {
            return null;
        }
        if (!activeSession.isOpen()) {
            return null;
        }
        return activeSession;
    }

    public final LayoutResult getSelectedItem() {
        return (LayoutResult) ((MutableState) selectedItem).getValue();
    }

    public final void setEndOffset(long offset) {
        ((MutableState) this.endOffset).setValue(new OffsetRange(offset));
    }

    public final void setStartOffset(long offset) {
        ((MutableState) this.startOffset).setValue(new OffsetRange(offset));
    }

    public TextContent(ContentHost host, ContentConfig config, ContentCallbacks callbacks) {
        this.host = host;
        this.config = config;
        this.callbacks = callbacks;
        // The processor starts from an empty payload and the zero range. Its edit buffer is built
        // from the same payload and range, so state and buffer agree from the start.
        ContentProcessor newProcessor = new ContentProcessor(24, false);
        Payload emptyPayload = PayloadDefaults.empty;
        long emptyRange = OffsetRange.ZERO;
        ContentValue initialValue = new ContentValue(emptyPayload, emptyRange, null);
        newProcessor.state = initialValue;
        newProcessor.buffer = new EditBuffer(emptyPayload, initialValue.range);
        this.processor = newProcessor;
        this.playing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.progress = SnapshotStateKt.mutableStateOf(new Dimension(0.0f), SnapshotStateKt.structuralEqualityPolicy());
        this.selectedItem = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.mode = SnapshotStateKt.mutableStateOf(HandleMode.None, SnapshotStateKt.structuralEqualityPolicy());
        this.isBuffering = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.isMuted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.isLooping = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.isEnded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.visible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        this.scope = new ActionScope(callbacks);
        this.isFullscreen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.isLocked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // onSeek is a plain field, so unlike the final states it can be replaced after
        // construction.
        this.onSeek = new ContentLambda(1);
        // Each action gets this instance and a different kind, so all three act on the same state.
        this.selectionLayout = new ContentAction(this, 2);
        this.cursorLayout = new ContentAction(this, 3);
        this.highlightLayout = new ContentAction(this, 4);
        this.paintController = PaintFactory.newPaint();
        this.baseColor = Colors.defaultColor;
        // Start and end offsets begin at the same zero range as the processor.
        this.startOffset = SnapshotStateKt.mutableStateOf(new OffsetRange(emptyRange), SnapshotStateKt.structuralEqualityPolicy());
        this.endOffset = SnapshotStateKt.mutableStateOf(new OffsetRange(emptyRange), SnapshotStateKt.structuralEqualityPolicy());
    }
}
