/*
 * Builds progressive media sources, one per media item. All of them share the data source
 * provider, extractor listener, retry policy and buffer size fixed in the constructor; only the
 * session manager is resolved separately for each item.
 */
package unnamed;

public final class MediaSourceFactory implements SourceFactory {
    public final DataSourceProvider loaderFactory;
    public final MultiModeListener listener;
    public final CompositeHelper helper;
    public final RetryPolicy policy;
    public final int bufferSize;

    public MediaSourceFactory(DataSourceProvider dataSourceProvider, ExtractorsProvider extractorsProvider) {
        MultiModeListener multiModeListener = new MultiModeListener(extractorsProvider, 8);
        CompositeHelper compositeHelper = new CompositeHelper(16);
        RetryPolicy retryPolicy = new RetryPolicy(-1);
        this.loaderFactory = dataSourceProvider;
        this.listener = multiModeListener;
        this.helper = compositeHelper;
        this.policy = retryPolicy;
        // 1048576 bytes is 1 MiB.
        this.bufferSize = 1048576;
    }

    @Override
    public final ProgressiveSource createMediaSource(MediaItem3 mediaItem3) {
        ProgressiveSource source;
        // Throws a NullPointerException when the item has no local configuration, before any
        // source is built.
        mediaItem3.localConfiguration.getClass();
        SessionManagerRef manager = this.helper.resolve(mediaItem3);
        int i = this.bufferSize;
        DataSourceProvider dataSourceProvider = this.loaderFactory;
        MultiModeListener multiModeListener = this.listener;
        RetryPolicy retryPolicy = this.policy;
        source = new ProgressiveSource(mediaItem3, dataSourceProvider, multiModeListener, manager, retryPolicy, i, null);
        return source;
    }
}
