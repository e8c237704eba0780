package unnamed;

import android.app.Application;

import tv.quasalia.R;
import tv.quasalia.util.GiftResourceManager;

/**
 * The gift resource update's listener for the game select dialog's view model (GiftViewModel2):
 * an update that ends shows the gifts' label again and lets the gifts be used; a failed one, or
 * one without storage, offers a retry with its reason in the header.
 */
public final class DownloadController implements GiftResourceManager.Listener {
    public final GiftViewModel2 viewModel;
    public final Application application;

    public DownloadController(GiftViewModel2 viewModel, Application application) {
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public void onUpdateSuccess() {
        viewModel.headerText.postValue(application.getString(2131953073));
        viewModel.downloadState.postValue(LoadStatus.READY);
    }

    @Override
    public void onUpdateError(ApiError error) {
        viewModel.headerText.postValue(application.getString(R.string.gift_download_failed));
        viewModel.downloadState.postValue(LoadStatus.RETRY);
    }

    @Override
    public void onNotEnoughStorage() {
        viewModel.headerText.postValue(application.getString(R.string.view_gift_over_storage_error_message));
        viewModel.downloadState.postValue(LoadStatus.RETRY);
    }
}
