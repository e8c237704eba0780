/*
 * One callback class serves two request outcomes, chosen by id. Id 0 handles a successful
 * response: it hides the error view and parses the JSON into an ArchiveSeriesOfficial. It then
 * hands the result to the fragment's details controller and shows the series title in the header
 * when the host activity is a HomeOfficialDetailsActivity. Every other id handles a failure: it
 * shows the error view and toasts a message taken from the error body, falling back to a string
 * resource.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import tv.quasalia.android.HomeOfficialDetailsActivity;
import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.controller.HomeOfficialDetailsController;
import tv.quasalia.service.data.ArchiveSeriesOfficial;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class OfficialDetailsCallback implements Function1 {
   public final int id;
   public final OfficialDetailsFragment fragment;

   public OfficialDetailsCallback(OfficialDetailsFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      OfficialDetailsFragment fragment = this.fragment;
      switch(this.id) {
      case 0: {
         JSONObject json = (JSONObject)value;
         fragment.setErrorVisible(false);
         // A null body only hides the error view; nothing is parsed.
         if (json != null) {
            Moshi.Builder options = new Moshi.Builder();
            JsonAdapter adapter = AppUtils.buildRequest(options, options, ArchiveSeriesOfficial.class);

            try {
               ArchiveSeriesOfficial officialItem = (ArchiveSeriesOfficial)adapter.fromJson(json.toString());
               // A null parse result is skipped without any error being shown.
               if (officialItem != null) {
                  ((HomeOfficialDetailsController)fragment.detailsController.getValue()).setData(officialItem);
                  FragmentActivity activity = fragment.getActivity();
                  HomeOfficialDetailsActivity detailsActivity = null;
                  if (activity instanceof HomeOfficialDetailsActivity) {
                     detailsActivity = (HomeOfficialDetailsActivity)activity;
                  }

                  if (detailsActivity != null) {
                     String title = officialItem.getSeries().getTitle();
                     OfficialDetailsBinding binding = detailsActivity.binding;
                     if (binding == null) {
                        // A missing binding throws here; because this is inside the try, it ends
                        // up showing the error view and toast just like a parse failure.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     ((ActionHeaderView)binding.headerView).setHeaderTitle(title);
                  }
               }
            } catch (Exception e) {
               // Any exception from parsing, setData or the header update lands here.
               fragment.setErrorVisible(true);
               Context context = fragment.getContext();
               if (context != null) {
                  ViewUtilsKt.showErrorToast(context, 2131953286);
               }
            }
         }

         return unit;
      }
      default: {
         ApiError response = (ApiError)value;
         fragment.setErrorVisible(true);
         String errorBody = response != null ? response.getBody() : null;
         Context context = fragment.getContext();
         // Uses the message in the error body when there is one, otherwise the fallback string;
         // with no context the fallback is null as well.
         String message = JsonUtils.extractErrorMessageIfExist(errorBody, context != null ? context.getString(2131953286) : null);
         // No toast is shown when neither source yields a message.
         if (message != null) {
            Context toastContext = fragment.getContext();
            if (toastContext != null) {
               ViewUtilsKt.showErrorToast(toastContext, message);
            }
         }

         return unit;
      }
      }
   }
}
