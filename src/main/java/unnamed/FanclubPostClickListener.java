/*
 * Click handler for the image post screen whose caseId picks the action. 0 finishes the activity,
 * and 1 checks a size value and finishes with an index and path result. Any other value toggles
 * the delete image overlay with a fade. Case 1 reads three lazy values from the activity and
 * returns early once it has shown an error or delivered a result.
 */
package unnamed;

import android.view.View;

import tv.quasalia.android.FanclubLimitedImagePostActivity;
import tv.quasalia.android.R;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;

public final class FanclubPostClickListener implements View.OnClickListener {

    public final int caseId;
    public final FanclubLimitedImagePostActivity activity;

    public FanclubPostClickListener(FanclubLimitedImagePostActivity fanclubLimitedImagePostActivity, int i) {
        this.caseId = i;
        this.activity = fanclubLimitedImagePostActivity;
    }

    @Override 
    public final void onClick(View view) {
        int i = this.caseId;
        FanclubLimitedImagePostActivity fanclubLimitedImagePostActivity = this.activity;
        switch (i) {
            case 0:
                fanclubLimitedImagePostActivity.finish();
                return;
            case 1:
                // These three values serve as the result index, the path and a size in bytes.
                LazyValue imageIndex = fanclubLimitedImagePostActivity.getFanclubIdLazy();
                LazyValue imagePath = fanclubLimitedImagePostActivity.getImageUrlLazy();
                Long value = (Long) fanclubLimitedImagePostActivity.getFanclubNameLazy().getValue();
                // A null size skips the limit check and goes straight to the final path check.
                if (value != null) {
                    // Bytes are divided by 1024 twice, with integer division. A file is rejected
                    // when the result is 20 or more. For example, 20,971,520 bytes gives 20 and
                    // is rejected, while 20,971,519 bytes gives 19 and is accepted.
                    long longValue = value.longValue() / 1024;
                    Long l = 1024L;
                    // result stays Unit when a toast was shown or a result delivered. It is set to
                    // null only when the path is null, which sends control to the code below.
                    Unit result = Unit.INSTANCE;
                    if (longValue / l.longValue() >= 20) {
                        String string = fanclubLimitedImagePostActivity.getString(R.string.image_upload_size_limit_under_20mb);
                        string.getClass();
                        ViewUtilsKt.showErrorToast(fanclubLimitedImagePostActivity, string);
                    } else {
                        String urlPath = (String) imagePath.getValue();
                        if (urlPath != null) {
                            fanclubLimitedImagePostActivity.finishWithResult(((Number) imageIndex.getValue()).intValue(), urlPath);
                        } else {
                            result = null;
                        }
                    }
                    if (result != null) {
                        return;
                    }
                }
                // Reached when the size is null, or when the size check passed with a null path;
                // nothing happens unless the path is non-null here.
                String urlPath2 = (String) imagePath.getValue();
                if (urlPath2 != null) {
                    fanclubLimitedImagePostActivity.finishWithResult(((Number) imageIndex.getValue()).intValue(), urlPath2);
                    return;
                }
                return;
            default:
                // At alpha exactly 1 the overlay fades to 0 over 300 ms, and when the fade ends
                // loadingView is set to INVISIBLE (4).
                if (fanclubLimitedImagePostActivity.getBinding().deleteImageWrapper.getAlpha() == 1.0f) {
                    fanclubLimitedImagePostActivity.getBinding().deleteImageWrapper.animate().alphaBy(1.0f).alpha(0.0f).setDuration(300L).withEndAction(() -> fanclubLimitedImagePostActivity.getBinding().loadingView.setVisibility(4) /* DeferredTask2 kind 16 */).start();
                    return;
                } else {
                    // At alpha exactly 0 the overlay is made VISIBLE (0) and faded in over 300 ms.
                    // Any alpha in between, as during a fade, makes the click do nothing.
                    if (fanclubLimitedImagePostActivity.getBinding().deleteImageWrapper.getAlpha() == 0.0f) {
                        fanclubLimitedImagePostActivity.getBinding().deleteImageWrapper.setVisibility(0);
                        fanclubLimitedImagePostActivity.getBinding().deleteImageWrapper.animate().alphaBy(0.0f).alpha(1.0f).setDuration(300L).start();
                        return;
                    }
                    return;
                }
        }
    }
}
