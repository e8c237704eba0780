/*
 * Handles the signup profile screen's activity results and a string-producing task. Depending on
 * type, onResult does one of three things: records the crop output path for the profile image;
 * copies returned gender and birth year into the activity's bundle and finishes on success; or
 * loads a picked image, rejects QR-code images, writes it as profile.jpg in the external cache and
 * launches the crop screen. Checked exceptions from file writing leave onResult unchecked through
 * sneakyThrow. onComplete sends a non-empty string result to Repro and the API when a session
 * exists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.repro.android.Repro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import tv.quasalia.android.SignupProfileActivity;
import tv.quasalia.util.ActivityBundler;
import tv.quasalia.util.ImageUtils;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class SignupProfileResultHandler implements ResultHandler, OnCompleteListener {
    /**
     * Selects the onResult branch: 0 for the crop result, 1 for the profile-details result, and
     * any other value for a picked image Uri.
     */
    public final int type;
    public final SignupProfileActivity activity;

    public SignupProfileResultHandler(SignupProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        // Wrapping everything here lets checked IOExceptions from FileOutputStream escape, via
        // sneakyThrow, a method that does not declare them.
        try {
            int type = this.type;
            SignupProfileActivity signupProfileActivity = this.activity;
            switch (type) {
                case 0: {
                    ActivityResult activityResult = (ActivityResult) obj;
                    try {
                        ProfileImageHelper helper = signupProfileActivity.profileImageHelper;
                        if (helper != null) {
                            int resultCode = activityResult.getResultCode();
                            // launching is cleared for every result code, so a new launch may
                            // start even after a cancel.
                            helper.launching = false;
                            Context context = helper.context;
                            File externalCacheDir = context.getExternalCacheDir();
                            File file = new File(externalCacheDir, "profile.jpg");
                            CacheUtils.prepare(context);
                            File croppedFile;
                            // -1 is Activity.RESULT_OK; any other code sets croppedFile to null,
                            // dropping an earlier crop.
                            if (resultCode == -1) {
                                String absolutePath = file.getAbsolutePath();
                                // Derives the cropped path from profile.jpg the same way the
                                // default branch does before launching the crop, so both sides
                                // agree on the file.
                                String croppedPath = StringReplacer.replace(absolutePath, ".jpg", "_.jpg");
                                croppedFile = new File(croppedPath);
                            } else {
                                croppedFile = null;
                            }
                            helper.croppedFile = croppedFile;
                            CircleNetworkImageView view = helper.imageView();
                            File currentFile = helper.croppedFile;
                            KotlinCommonUtilsKt.ifNotNull(view, currentFile, new ImageFileAction(currentFile, 12));
                        }
                    } catch (Exception e) {
                        ErrorLogsKt.reportException(e, null);
                        ViewUtilsKt.showErrorToast(signupProfileActivity, 2131953556);
                    }
                    return;
                }
                case 1: {
                    ActivityResult activityResult = (ActivityResult) obj;
                    Intent data = activityResult.getData();
                    // Both extras must be present; otherwise neither value is saved, but the
                    // result code is still checked below.
                    if (data != null && data.hasExtra("saved_gender") && data.hasExtra("saved_birth_year")) {
                        // getIntExtra returns an int, so the value boxes to Integer and is stored
                        // with putInt under the same key; -1 is only the default for an absent
                        // extra.
                        Object gender = data.getIntExtra("saved_gender", -1);
                        SavedGenderDelegate genderDelegate = signupProfileActivity.genderDelegate;
                        // Sets the delegate's value and mirrors it into the owning activity's
                        // bundle, so the two stay in step.
                        genderDelegate.value = gender;
                        ActivityBundler bundler = ((SignupProfileActivity) genderDelegate.owner).getBundler();
                        if (gender instanceof Integer) {
                            bundler.getBundle().putInt("saved_gender", ((Number) gender).intValue());
                        } else if (gender instanceof byte[]) {
                            bundler.getBundle().putByteArray("saved_gender", (byte[]) gender);
                        } else if (gender instanceof char[]) {
                            bundler.getBundle().putCharArray("saved_gender", (char[]) gender);
                        } else if (gender instanceof CharSequence) {
                            bundler.getBundle().putCharSequence("saved_gender", (CharSequence) gender);
                        } else if (gender instanceof Parcelable) {
                            bundler.getBundle().putParcelable("saved_gender", (Parcelable) gender);
                        } else {
                            bundler.getBundle().putSerializable("saved_gender", (Serializable) gender);
                        }
                        // Handled exactly like gender, under the saved_birth_year key.
                        Object birthYear = data.getIntExtra("saved_birth_year", -1);
                        SavedBirthYearDelegate birthYearDelegate = signupProfileActivity.birthYearDelegate;
                        birthYearDelegate.value = birthYear;
                        ActivityBundler bundler2 = ((SignupProfileActivity) birthYearDelegate.owner).getBundler();
                        if (birthYear instanceof Integer) {
                            bundler2.getBundle().putInt("saved_birth_year", ((Number) birthYear).intValue());
                        } else if (birthYear instanceof byte[]) {
                            bundler2.getBundle().putByteArray("saved_birth_year", (byte[]) birthYear);
                        } else if (birthYear instanceof char[]) {
                            bundler2.getBundle().putCharArray("saved_birth_year", (char[]) birthYear);
                        } else if (birthYear instanceof CharSequence) {
                            bundler2.getBundle().putCharSequence("saved_birth_year", (CharSequence) birthYear);
                        } else if (birthYear instanceof Parcelable) {
                            bundler2.getBundle().putParcelable("saved_birth_year", (Parcelable) birthYear);
                        } else {
                            bundler2.getBundle().putSerializable("saved_birth_year", (Serializable) birthYear);
                        }
                    }
                    // RESULT_OK is forwarded to this activity's caller, and the screen closes with
                    // a fade.
                    if (activityResult.getResultCode() == -1) {
                        signupProfileActivity.setResult(-1);
                        signupProfileActivity.finish();
                        signupProfileActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                    // Runs for every result, including after finish has been requested.
                    signupProfileActivity.updateCaptchaView();
                    return;
                }
                default: {
                    Uri uri = (Uri) obj;
                    LoadingController loadingController2 = signupProfileActivity.profileImageHelper;
                    // A null Uri means no image was picked, so only the launching flag is reset.
                    if (uri != null) {
                        if (loadingController2 != null) {
                            ImageLauncher launcher = signupProfileActivity.photoLauncher;
                            Context context = loadingController2.context;
                            Bitmap bitmap;
                            try {
                                // A failed decode shows an error toast and returns before anything
                                // is written.
                                bitmap = ImageUtils.load(context, uri, 300, false).bitmap;
                            } catch (IOException e) {
                                ViewUtilsKt.showErrorToast(context, 2131953556);
                                return;
                            }
                            // Images containing a QR code are rejected with a different error
                            // toast and are not saved.
                            if (ImageUtils.isContainsQrCode(bitmap)) {
                                ViewUtilsKt.showErrorToast(context, 2131951683);
                            } else {
                                // Decodes the Uri a second time with the same arguments. The
                                // bitmap written as JPEG at quality 90 comes from this decode, not
                                // from the one checked above.
                                ImageUtils.BitmapInfo info = ImageUtils.load(context, uri, 300, false);
                                File externalCacheDir = context.getExternalCacheDir();
                                File file = new File(externalCacheDir, "profile.jpg");
                                // Opening or writing the file throws IOException out of onResult
                                // through sneakyThrow, and close runs in finally so the stream is
                                // not left open.
                                FileOutputStream stream = new FileOutputStream(file);
                                try {
                                    info.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                                } finally {
                                    stream.close();
                                }
                                try {
                                    String absolutePath = file.getAbsolutePath();
                                    String croppedPath = StringReplacer.replace(absolutePath, ".jpg", "_.jpg");
                                    // Launches the crop with profile.jpg as input, the derived
                                    // path as output and photoLauncher; launch failures are only
                                    // reported.
                                    ImageUtils.showCrop(signupProfileActivity, file, new File(croppedPath), launcher);
                                } catch (Exception e) {
                                    ErrorLogsKt.reportException(e, null);
                                }
                            }
                        }
                    } else if (loadingController2 != null) {
                        loadingController2.launching = false;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onComplete(Task task) {
        // A call is made only when the task succeeded, its result is a non-empty string and this
        // activity has a session.
        if (task.isSuccessful()) {
            // getResult is cast to CharSequence for the empty check and to String below, so the
            // result must be a String.
            CharSequence charSequence = (CharSequence) task.getResult();
            if (charSequence != null && charSequence.length() != 0) {
                Object result = task.getResult();
                String str2 = (String) result;
                SessionManager2 sessionChecker = AuthTokenStore.sessionManager;
                SignupProfileActivity signupProfileActivity = this.activity;
                if (sessionChecker.hasSession(signupProfileActivity) && str2.length() != 0) {
                    // Registers the string with Repro, then sends it through
                    // ApiClient2.updateDeviceToken with a SignupProfileCallback of type 1.
                    Repro.setPushRegistrationID(str2);
                    new ApiClient2(signupProfileActivity).updateDeviceToken((String) task.getResult(), new SignupProfileCallback(signupProfileActivity, 1));
                }
            }
        }
    }

    // Rethrows checked exceptions that the callback signature does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
