package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;

/**
 * A holder that stands for several small classes, one per kind. The kinds written so far:
 * 14 = the HLS data source factory over an HTTP data source factory (HlsExoPlayerService), handed on
 * to media3's DefaultHlsDataSourceFactory; 17 = LivegameCurrenciesBinding's inverse binding of the amount field (the
 * typed text goes into its view model's searchQuery); 22 = FanclubListView's certified fanclub cell tap (the
 * list is told the fanclub). The other callers' kinds come with them.
 */
public class DerWriter implements HlsDataSourceFactory, androidx.databinding.InverseBindingListener, FanclubCellHolder {
    public final Object source;
    public final int kind;

    /** The beta switch's repository (LivegameFragment2, LiveSessionViewModel's maker): source is its flow (ByteArrays kind 8). */
    public DerWriter(Object source) {
        this(source, -1);
    }

    public DerWriter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource(int dataType) {
        switch (kind) {
            case 14:
                return new DefaultHlsDataSourceFactory((DataSource.Factory) source).createDataSource(dataType);
            default:
                throw new IllegalStateException("DerWriter kind " + kind + " is no data source factory");
        }
    }

    @Override
    public void onChange() {
        switch (kind) {
            case 17: {
                LivegameCurrenciesBinding binding = (LivegameCurrenciesBinding) source;
                LivegameViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.searchQuery.setValue(String.valueOf(binding.queryEditText.getText()));
                }
                return;
            }
            default:
                throw new IllegalStateException("DerWriter kind " + kind + " is no inverse binding");
        }
    }

    @Override
    public void selectFanclub(tv.quasalia.service.data.fanclub.Fanclub fanclub) {
        switch (kind) {
            case 22:
                ((FanclubCellHolder) source).selectFanclub(fanclub);
                return;
            default:
                throw new IllegalStateException("DerWriter kind " + kind + " is no fanclub cell holder");
        }
    }
}
