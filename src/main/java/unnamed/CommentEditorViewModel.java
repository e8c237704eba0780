package unnamed;

import kotlin.reflect.KProperty;

public final class CommentEditorViewModel extends SnapshotDriver {

    public static final KProperty[] properties;

    static {
        // Only the mode reference is made mutable. The other seven are built through
        // createInjectionBinding with the same factory, giving eight entries whose order matches
        // the property names.
        EventPropertyRef modeRef =
                new EventPropertyRef(CommentEditorViewModel.class, "mode", "getMode()Ltv/quasalia/android/LiveCommentEditorFragment$Mode;", 0);
        PropertyReferenceFactory factory = PropertyReflection.factory;
        properties = new KProperty[]{factory.mutableProperty(modeRef),
                FragmentEffectUtils.createInjectionBinding(CommentEditorViewModel.class, "isGifting", "isGifting()Z", 0, factory),
                FragmentEffectUtils.createInjectionBinding(CommentEditorViewModel.class, "usableLiveapp", "getUsableLiveapp()Z", 0, factory),
                FragmentEffectUtils.createInjectionBinding(CommentEditorViewModel.class, "usableLiveCommerce", "getUsableLiveCommerce()Z", 0, factory),
                FragmentEffectUtils.createInjectionBinding(CommentEditorViewModel.class, "hostQueueSize", "getHostQueueSize()I", 0, factory),
                FragmentEffectUtils.createInjectionBinding(CommentEditorViewModel.class, "copyright", "getCopyright()Ljava/lang/String;", 0, factory),
                FragmentEffectUtils.createInjectionBinding(CommentEditorViewModel.class, "visibleDownloadText", "getVisibleDownloadText()Z", 0, factory),
                FragmentEffectUtils.createInjectionBinding(CommentEditorViewModel.class, "gameIconUrl", "getGameIconUrl()Ljava/lang/String;", 0, factory)};
    }

    /** The delegates under the name LiveFragmentObserver reads. */
    public static final KProperty[] $$delegatedProperties = properties;

    public EditorCallback modeSelector;
    public final ValueSlot modeFlags = new ValueSlot(new int[]{350, 356}, 4);
    public final ObservableToggle giftingFlags = new ObservableToggle(new int[]{348, 352, 355}, 1);
    public final ObservableBoolean2 liveappFlags = new ObservableBoolean2(new int[]{309}, 1);
    /**
     * liveappFlags and commerceFlags are built from the same arguments but are separate objects,
     * so each keeps its own value.
     */
    public final ObservableFlag commerceFlags = new ObservableFlag(new int[]{309}, 1);
    public final SlotValueHolder hostQueueFlags = new SlotValueHolder(new int[]{134}, 4);
    public final ValueDispatcher copyrightFlags = new ValueDispatcher(new int[]{57}, 2, false);
    /**
     * visibleDownloadText below names this same holder, so a write through either name is seen by
     * getVisibleDownloadText.
     */
    public final ObservableFlag downloadFlags = new ObservableFlag(new int[]{349}, 2);
    /** The download text's flag under the name LiveFragmentObserver sets. */
    public final ObservableFlag visibleDownloadText = downloadFlags;
    public final SlotValueHolder gameIconFlags = new SlotValueHolder(new int[]{120}, 5, false);

    /**
     * Reads the holder's field directly; reading triggers no change notification.
     */
    public final boolean getVisibleDownloadText() {
        return this.downloadFlags.value;
    }

    /**
     * Same value as getVisibleDownloadText, under an is-prefixed name.
     */
    public final boolean isVisibleDownloadText() {
        return getVisibleDownloadText();
    }

    /**
     * Commerce is checked first, so it wins when both flags are set; null when neither is set. A
     * getter the bar's binding reads while it binds: it fires no change (that would rebind again).
     */
    public final CommentMode resolveMode() {
        if (this.commerceFlags.value) {
            return CommentMode.Commerce;
        }
        if (this.liveappFlags.value) {
            return CommentMode.Liveapp;
        }
        return null;
    }

    /**
     * Reports the current value kept in giftingFlags.
     */
    public final boolean isGifting() {
        return this.giftingFlags.value;
    }
}
