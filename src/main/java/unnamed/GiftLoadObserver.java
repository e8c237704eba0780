/*
 * LiveData observer that updates a gift view model, with type choosing which stream it handles.
 * Type 0 takes an Integer download progress and posts a loading status plus a header made of a
 * label and a percentage. Any other type takes a GiftResourceManager state and reacts only to
 * NOT_ENOUGH_STORAGE. In that case it posts an error header and a RETRY status, and shows an error
 * toast when a fragment context is reachable.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import tv.quasalia.App;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.ViewUtilsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class GiftLoadObserver implements Observer {
    public final int type;
    public final GiftViewModel2 viewModel;

    public GiftLoadObserver(GiftViewModel2 giftListViewModel, int type) {
        this.type = type;
        this.viewModel = giftListViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        GiftViewModel2 giftListViewModel = this.viewModel;
        switch (type) {
            case 0:
                Integer progress = (Integer) value;
                giftListViewModel.downloadState.postValue(LoadStatus.GIFT_LOADING);
                Application application = giftListViewModel.getApplication();
                application.getClass();
                String string = ((App) application).getString(R.string.barage_table_loading);
                string.getClass();
                // With progress 42 the header becomes the loading label followed by ...42%;
                // postValue lets this run off the main thread.
                giftListViewModel.headerText.postValue(string + "..." + progress + "%");
                return;
            default:
                if ((GiftResourceManager.STATE) value == GiftResourceManager.STATE.NOT_ENOUGH_STORAGE) {
                    MutableLiveData headerText = giftListViewModel.headerText;
                    application = giftListViewModel.getApplication();
                    application.getClass();
                    headerText.postValue(((App) application).getString(R.string.view_gift_over_storage_error_message));
                    giftListViewModel.downloadState.postValue(LoadStatus.RETRY);
                    ShareState stateHolder = giftListViewModel.stateHolder;
                    // No toast is shown when there is no state holder or its fragment has no
                    // context; the header and the RETRY status are still posted.
                    if (stateHolder != null) {
                        Context context = ((ContextHolder2) stateHolder).fragment.getContext();
                        if (context != null) {
                            ViewUtilsKt.showErrorToast(context, R.string.error_pip_not_enough_storage);
                        }
                    }
                }
        }
    }
}
