/*
 * Holds the parts of one list screen, fixed at construction, and turns a raw item list into a
 * styled result. submitItems copies the list, puts a HeaderItem first, has the processor's
 * itemFactory build from it and hands that to styleApplier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.layer.GraphicsLayerImpl;

public final class ListScreenHolder {

    public final DelegatingHolder processor;

    public final GraphicsLayerImpl backdrop;

    public final Config2 titleState;

    public final boolean enabled;

    public final boolean active;

    public final VideoNgWorker bigTextStyle;

    public final ChatCodec smallIcon;

    public final Buffer smallIconsProcessor;

    public final ItemBuffer pictureStyle;

    public final LiveCodec liveEventCollector;

    public final Function1 styleApplier;

    public final int mode;

    public ListScreenHolder(DelegatingHolder delegatingHolder, GraphicsLayerImpl graphicsLayerImpl, Config2 config2, boolean enabled, boolean active, VideoNgWorker videoNgWorker, ChatCodec chatCodec, Buffer buffer, ItemBuffer itemBuffer, Function1 styleApplier, int mode) {
        // The live event collector is not a constructor parameter, so every instance takes
        // DatGet.DEFAULT.
        LiveCodec standardLiveEventCollector = DatGet.DEFAULT;
        this.processor = delegatingHolder;
        this.backdrop = graphicsLayerImpl;
        this.titleState = config2;
        this.enabled = enabled;
        this.active = active;
        this.bigTextStyle = videoNgWorker;
        this.smallIcon = chatCodec;
        this.smallIconsProcessor = buffer;
        this.pictureStyle = itemBuffer;
        this.liveEventCollector = standardLiveEventCollector;
        this.styleApplier = styleApplier;
        this.mode = mode;
    }

    public final void submitItems(List list) {
        ItemListFactory itemFactory = this.processor.itemFactory;
        // Copying leaves the caller's list untouched and allows the insert even if the given list
        // cannot be modified.
        ArrayList mutableList = new ArrayList<>(list);
        // The header always goes first: an input of [a, b] becomes [HeaderItem, a, b] before the
        // factory sees it.
        mutableList.add(0, new HeaderItem());
        this.styleApplier.invoke(itemFactory.create(mutableList));
    }
}
