/*
 * Picks, crops and processes an image for one of three targets: profile, wallpaper or thumbnail.
 * The target comes from a request code or from a CropMode instance. The chooser methods show a
 * camera or gallery dialog that passes the choice to the launcher. processPickedUri loads and
 * screens the picked image, caches it and starts a crop intent, and onCropResult sends the cropped
 * cache file to processImageFile. That method scales the bitmap to 480 by 480 and hands a task to
 * a lifecycle observer whose visible and status data drive success and error callbacks that share
 * one spinner. Request codes 24000 to 24002 must match on the launch and result paths.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import tv.quasalia.util.ImageUtils;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;

public interface ImageCropper extends ImageCropBase {
    default void processImageFile(FragmentActivity activity, String path, CropMode mode) {
        // A null bitmap ends the call with no message, unlike the uri path, which shows a toast.
        ImageUtils.BitmapInfo info = ImageUtils.loadRaw(path, 480);
        Bitmap bitmap = info.bitmap;
        if (bitmap == null) {
            return;
        }
        // Replaces the bitmap with an exact 480 by 480 copy that takes the recorded orientation
        // into account, so the task receives fixed dimensions.
        info.bitmap = ImageUtils.convertExact(bitmap, 480, 480, info.orientation);

        // Each branch keeps the same order: spinner, observer, success callback (flag 0), error
        // callback (flag 1), then init with the task, so both callbacks are attached before the
        // task is handed over.
        if (mode instanceof ProfileCropMode) {
            String message = activity.getString(R.string.loading_message);
            LoadingSpinner spinner = ViewUtilsKt.showSpinner(activity, message);
            ProfileCropMode outMode = new ProfileCropMode();

            DelayedLifecycleObserver delayed = new DelayedLifecycleObserver(activity, 12);
            ProfileImageCallback successCb = new ProfileImageCallback(spinner, this, activity, outMode, 0);
            LiveDataUtilsKt.observeOn(delayed.visibleData, activity, successCb);

            ProfileImageCallback errorCb = new ProfileImageCallback(spinner, this, activity, outMode, 1);
            LiveDataUtilsKt.observeOn(delayed.statusData, activity, errorCb);

            // The last argument pairs the task with the branch: 0 for profile, 2 for wallpaper and
            // 1 for thumbnail.
            CropTask task = new CropTask(info, delayed, 0);
            delayed.init(activity, task);
        } else if (mode instanceof WallpaperCropMode) {
            String message = activity.getString(R.string.loading_message);
            LoadingSpinner spinner = ViewUtilsKt.showSpinner(activity, message);
            WallpaperCropMode outMode = new WallpaperCropMode();

            DelayedLifecycleObserver delayed = new DelayedLifecycleObserver(activity, 12);
            Function1 successCb = new WallpaperResultCallback(spinner, this, activity, outMode, 0);
            LiveDataUtilsKt.observeOn(delayed.visibleData, activity, successCb);

            Function1 errorCb = new WallpaperResultCallback(spinner, this, activity, outMode, 1);
            LiveDataUtilsKt.observeOn(delayed.statusData, activity, errorCb);

            CropTask task = new CropTask(info, delayed, 2);
            delayed.init(activity, task);
        } else if (mode instanceof ThumbnailCropMode) {
            String message = activity.getString(R.string.loading_message);
            LoadingSpinner spinner = ViewUtilsKt.showSpinner(activity, message);
            ThumbnailCropMode outMode = new ThumbnailCropMode();

            DelayedLifecycleObserver delayed = new DelayedLifecycleObserver(activity, 12);
            Function1 successCb = new LiveThumbnailCallback(spinner, this, activity, outMode, 0);
            LiveDataUtilsKt.observeOn(delayed.visibleData, activity, successCb);

            Function1 errorCb = new LiveThumbnailCallback(spinner, this, activity, outMode, 1);
            LiveDataUtilsKt.observeOn(delayed.statusData, activity, errorCb);

            CropTask task = new CropTask(info, delayed, 1);
            delayed.init(activity, task);
        } else {
            // A mode of any other type is unsupported.
            ConfigurableDispatcher.throwUnsupportedOperation();
        }
    }

    default void showImageSourceDialog(FragmentActivity activity, ActivityResultLauncher launcher) {
        // A null launcher fails here with NullPointerException before any dialog is built.
        launcher.getClass();
        String cameraLabel = activity.getString(R.string.take_photo_from_camera);
        CameraOption cameraOption = new CameraOption(Objects.requireNonNull(cameraLabel));
        String galleryLabel = activity.getString(R.string.platform_take_photo_title);
        List<ChoiceItem> options = ComposeUiUtils2.listOfArgs(new ChoiceItem[]{cameraOption, new GalleryOption(Objects.requireNonNull(galleryLabel))});
        BaseActivity base = (BaseActivity) activity;
        // Flag 0 here, against 1 in showCameraChooser, is the only difference between the two
        // chooser methods.
        ChoiceListener handler = new ChoiceListener(launcher, this, base, 0);
        showChoiceDialog(base, options, handler);
    }

    default void processPickedUri(FragmentActivity activity, int requestCode, Uri uri, ActivityResultLauncher launcher) {
        CropMode mode = null;
        launcher.getClass();
        // Request codes of the three crop targets
        if (requestCode == 24001) {
            mode = new WallpaperCropMode();
        } else if (requestCode == 24000) {
            mode = new ProfileCropMode();
        } else if (requestCode == 24002) {
            mode = new ThumbnailCropMode();
        }
        // Any other request code is not one of the crop targets and is ignored.
        if (mode == null) {
            return;
        }

        Bitmap rawBitmap;
        try {
            // Loads with a 960 bound, while processImageFile later loads with 480.
            ImageUtils.BitmapInfo info = ImageUtils.loadRaw(activity, uri, 960);
            rawBitmap = info.bitmap;
        } catch (IOException e) {
            ViewUtilsKt.showErrorToast(activity, R.string.error_message_opening_file);
            return;
        }
        // An IOException and a null bitmap both end in the same opening-file toast.
        if (rawBitmap == null) {
            ViewUtilsKt.showErrorToast(activity, R.string.error_message_opening_file);
            return;
        }
        // An image in which a QR code is detected is rejected before anything is cached.
        if (ImageUtils.isContainsQrCode(rawBitmap)) {
            ViewUtilsKt.showErrorToast(activity, R.string.error_message_camera_qr_detected);
            return;
        }

        // Declared outside the try so the handler can tell whether caching had succeeded before
        // the crop step failed.
        Uri cropUri = null;
        try {
            cropUri = ImageUtils.getCachedBitmap(activity, rawBitmap);
            ImageUtils.intentCrop(activity, cropUri, launcher);
        } catch (Exception e) {
            ErrorReporter.report(e, null);
            // Cropping failed but the bitmap was cached: use the cached file uncropped
            if (cropUri != null) {
                try {
                    // The fallback file is found by its fixed name, not from cropUri.
                    File cachedFile = ImageUtils.getTempCacheFile(activity, "image_cache_before_crop.jpg");
                    String path = cachedFile.getAbsolutePath();
                    processImageFile(activity, path, mode);
                } catch (Exception inner) {
                    ErrorReporter.report(inner, null);
                    ViewUtilsKt.showErrorToast(activity, R.string.error_message_opening_file);
                }
            } else {
                // A null cropUri means getCachedBitmap threw or returned null, so the caching
                // error is shown.
                ViewUtilsKt.showErrorToast(activity, R.string.error_message_caching_bitmap);
            }
        }
    }

    default void showCameraChooser(FragmentActivity activity, ActivityResultLauncher launcher) {
        launcher.getClass();
        String cameraLabel = activity.getString(R.string.take_photo_from_camera);
        CameraOption cameraOption = new CameraOption(Objects.requireNonNull(cameraLabel));
        String galleryLabel = activity.getString(R.string.platform_take_photo_title);
        List<ChoiceItem> options = ComposeUiUtils2.listOfArgs(new ChoiceItem[]{cameraOption, new GalleryOption(Objects.requireNonNull(galleryLabel))});
        BaseActivity base = (BaseActivity) activity;
        ChoiceListener handler = new ChoiceListener(launcher, this, base, 1);
        showChoiceDialog(base, options, handler);
    }

    default void cropWithSpinner(BaseActivity activity, CropMode cropMode) {
        String label = activity.getString(R.string.loading_message);
        LoadingSpinner spinner = ViewUtilsKt.showSpinner(activity, label);
        // Uses observer flag 6 where processImageFile uses 12, and receives a task built from the
        // given mode instead of a crop task.
        DelayedLifecycleObserver delayed = new DelayedLifecycleObserver(activity, 6);
        CropCallback successCb = new CropCallback(spinner, this, activity, cropMode, 0);
        LiveDataUtilsKt.observeOn(delayed.visibleData, activity, successCb);

        CropCallback errorCb = new CropCallback(spinner, this, activity, cropMode, 1);
        LiveDataUtilsKt.observeOn(delayed.statusData, activity, errorCb);

        ImageDeleteTask sw = new ImageDeleteTask(cropMode, delayed); // SwitchContinuation kind 4 (left out)
        delayed.init(activity, sw);
    }

    static void showChoiceDialog(BaseActivity activity, List<ChoiceItem> items, ChoiceCallback onChoice) {
        // Capacity comes from sizeOrDefault with 10, and labels keep the order of items so a
        // clicked position maps back to the same item.
        ArrayList<String> labels = new ArrayList<>(CollectionSizesKt.sizeOrDefault(items, 10));
        for (ChoiceItem item : items) {
            labels.add(item.label);
        }
        String[] arr = labels.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Cancelling the dialog sends no choice, because the listener is attached only to item
        // clicks.
        builder.setCancelable(true);
        ChoiceClickListener listener = new ChoiceClickListener(onChoice, activity, items, 1);
        builder.setItems(arr, listener);
        builder.show();
    }

    default void onCropResult(FragmentActivity activity, int requestCode) {
        // A null activity fails here with NullPointerException before the request code is checked.
        activity.getClass();
        CropMode mode = null;
        if (requestCode == 24001) {
            mode = new WallpaperCropMode();
        } else if (requestCode == 24000) {
            mode = new ProfileCropMode();
        } else if (requestCode == 24002) {
            mode = new ThumbnailCropMode();
        }
        if (mode == null) {
            return;
        }

        // The cropped image is read from the fixed after-crop cache file, not from anything in the
        // result.
        File cached = ImageUtils.getTempCacheFile(activity, "image_cache_after_crop.jpg");
        try {
            // Keeps the handler reachable: the call below may throw IOException undeclared
            if (false) {
                throw (IOException) null;
            }
            String path = cached.getAbsolutePath();
            processImageFile(activity, path, mode);
        } catch (IOException exc) {
            // A read failure is reported and also shown as an opening-file toast.
            ErrorReporter.report(exc, null);
            ViewUtilsKt.showErrorToast(activity, R.string.error_message_opening_file);
        }
    }
}
