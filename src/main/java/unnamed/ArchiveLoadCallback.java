/*
 * Handles the result of an archive request for an OfficialPlayerActivity and pushes the outcome
 * into a MutableStateViewModel. On error it shows a toast and stores the ApiError in the error
 * state. On success it uses Moshi to parse the "archive" object of the JSON response into an
 * OfficialArchive, and stores that in the loading state. Every mode value, 0 or any other, takes
 * the same path.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import tv.quasalia.android.official.OfficialPlayerActivity;
import tv.quasalia.service.data.OfficialArchive;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class ArchiveLoadCallback implements ResultCallback6 {
    public final int mode;
    public final OfficialPlayerActivity activity;
    public final MutableStateViewModel viewModel;

    public ArchiveLoadCallback(OfficialPlayerActivity officialPlayerActivity, MutableStateViewModel viewModel, int i) {
        this.mode = i;
        this.activity = officialPlayerActivity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(ApiError apiError) {
        int i = this.mode;
        MutableStateViewModel mutableStateViewModel = this.viewModel;
        String string = null;
        Context context = this.activity;
        switch (i) {
            case 0:
            default:
                // A null apiError passes null to extractErrorMessageIfExist, and string resource
                // 2131953286 is the fallback message.
                String simpleErrorMessage = JsonUtils.extractErrorMessageIfExist(apiError != null ? apiError.c() : string, context.getString(2131953286));
                // Throws NullPointerException if no message comes back.
                simpleErrorMessage.getClass();
                ViewUtilsKt.showErrorToast(context, simpleErrorMessage);
                mutableStateViewModel.getErrorState().setValue(apiError);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            int i = this.mode;
            MutableStateViewModel mutableStateViewModel = this.viewModel;
            OfficialPlayerActivity officialPlayerActivity = this.activity;
            switch (i) {
                case 0:
                default:
                    JSONObject response = (JSONObject) obj;
                    // A null response leaves both states unchanged.
                    if (response != null) {
                        JSONObject archiveJson = response.getJSONObject("archive");
                        if (archiveJson != null) {
                            try {
                                Moshi.Builder builder = new Moshi.Builder();
                                builder.addLast(new KotlinJsonAdapterFactory());
                                // The adapter is built anew for every response, and a null parse
                                // result leaves the loading state untouched.
                                OfficialArchive archive = (OfficialArchive) new JsonAdapterLookup(builder).a(OfficialArchive.class)
                                        .fromJson(archiveJson.toString());
                                if (archive != null) {
                                    mutableStateViewModel.getLoadingState().setValue(archive);
                                }
                            } catch (Exception e) {
                                ViewUtilsKt.showErrorToast(officialPlayerActivity, 2131953286);
                                mutableStateViewModel.getErrorState().setValue(e);
                            }
                        }
                    }
                    break;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
