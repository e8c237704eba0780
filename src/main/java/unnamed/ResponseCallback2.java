/*
 * Bridges callback-style API replies to a suspended coroutine. Each instance holds one
 * CancellableContinuation and an int kind, and that kind picks how onSuccess and onError turn a
 * reply into a resume value. Success kinds read raw bytes, a File, JSON fields, a User, live
 * commerce info parsed with Moshi, or a linked login service, and many kinds just resume with
 * Unit. Errors resume as a Failure wrapper, a typed error object or null, depending on kind. Every
 * branch in both methods resumes the same continuation.
 */
package unnamed;

import kotlin.ResultKt;
import java.io.File;

import kotlin.Unit;
import org.json.JSONObject;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.UserServiceType;
import tv.quasalia.service.data.livecommerce.LiveCommerceInfo;
import tv.quasalia.util.JsonUtils;
import kotlinx.coroutines.CancellableContinuation;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;

public final class ResponseCallback2 implements ResultCallback6 {
    public final int kind;
    public final CancellableContinuation continuation;

    /**
     * Always builds kind 16, the live commerce load.
     */
    // The repository (EventRepository, left out) is not kept; it is taken as any object.
    public ResponseCallback2(Object eventRepository, CancellableContinuation cancellableContinuation2) {
        this.kind = 16;
        this.continuation = cancellableContinuation2;
    }

    public ResponseCallback2(CancellableContinuation cancellableContinuation2, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation2;
    }

    /**
     * The third argument is accepted but not stored; only kind and continuation are kept.
     */
    public ResponseCallback2(int i, CancellableContinuation cancellableContinuation2, Object obj) {
        this.kind = i;
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final void onError(ApiError apiError) {
        // Kinds without their own case here, among them 1 to 9, 11 to 13 and 17 to 27, fall to
        // default and resume with Failure wrapping the error.
        int i = this.kind;
        CancellableContinuation cancellableContinuation2 = this.continuation;
        switch (i) {
            case 0:
                // Kind 0 resumes only while the continuation is still active, so an error that
                // arrives after cancellation is dropped rather than resumed.
                if (cancellableContinuation2.isActive()) {
                    cancellableContinuation2.resumeWith(ResultKt.createFailure(apiError));
                    return;
                }
                return;
            default:
                AppUtils.resumeWithResult(new Failure(apiError), cancellableContinuation2);
                return;
            case 10:
                cancellableContinuation2.resumeWith(new AdBonusError(apiError));
                return;
            case 14:
                // Kind 14 drops the error detail and reports Failure carrying Unit.
                AppUtils.resumeWithResult(new Failure(Unit.INSTANCE), cancellableContinuation2);
                return;
            case 15:
                // Kind 15 keeps only the error's localized message text.
                AppUtils.resumeWithResult(new Failure(apiError.getLocalizedMessage()), cancellableContinuation2);
                return;
            case 16:
                // The raw message is passed to JsonUtils with an empty default, and the message
                // found is carried in LoadError.
                String errorMessage = JsonUtils.extractErrorMessageIfExist(apiError.getRawMessage(), "");
                cancellableContinuation2.resumeWith(new LoadError(errorMessage));
                return;
            case 28:
                // Kind 28 resumes with null on error, which is also what success gives when no
                // known service is found, so the caller gets the same value for both.
                cancellableContinuation2.resumeWith(null);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The runtime type of obj depends on kind: byte[] for 0, File for 1, and JSONObject for
        // 10, 11, 16, 17, 21, 23, 25, 28 and default; a mismatch throws ClassCastException at the
        // cast.
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                CancellableContinuation cancellableContinuation2 = this.continuation;
                if (cancellableContinuation2.isActive()) {
                    // Bytes are resumed as they are, unlike kind 1 below, which goes through
                    // ResultBoxes.box.
                    cancellableContinuation2.resumeWith(bytes);
                    return;
                }
                return;
            case 1:
                File file = (File) obj;
                this.continuation.resumeWith(ResultBoxes.box(file));
                return;
            case 2:
                // This kind and every other kind that only calls resumeWithUnit ignore the reply
                // body and resume with Unit.
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 3:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 4:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 5:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 6:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 7:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 8:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 9:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 10:
                JSONObject adBonusJson = (JSONObject) obj;
                // optJSONObject returns null when "adbonus" is absent or not an object, so
                // AdBonusLoaded can carry null.
                this.continuation.resumeWith(new AdBonusLoaded(adBonusJson.optJSONObject("adbonus")));
                return;
            case 11:
                JSONObject json = (JSONObject) obj;
                this.continuation.resumeWith(ResultBoxes.box(json));
                return;
            case 12:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 13:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 14:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 15:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 16:
                JSONObject commerceJson = (JSONObject) obj;
                Object loadResult;
                try {
                    // A new Moshi instance with the Kotlin reflection adapter factory is built on
                    // each reply, and the JSON is turned back into text for its LiveCommerceInfo
                    // adapter.
                    Moshi.Builder parserBuilder = new Moshi.Builder();
                    parserBuilder.add(new KotlinJsonAdapterFactory());
                    LiveCommerceInfo liveCommerceInfo = (LiveCommerceInfo) parserBuilder.build().adapter(LiveCommerceInfo.class).fromJson(commerceJson.toString());
                    // fromJson can return null, for example for a JSON null literal, and that case
                    // becomes LoadError with a fixed message.
                    if (liveCommerceInfo != null) {
                        loadResult = new LoadSuccess(liveCommerceInfo);
                    } else {
                        loadResult = new LoadError("Failed to parse response");
                    }
                } catch (ParseException2 | java.io.IOException e) {
                    // Parse and IO failures become LoadError with the exception's message, or an
                    // empty string when it has none.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    loadResult = new LoadError(message);
                }
                this.continuation.resumeWith(loadResult);
                return;
            case 17:
                JSONObject userJson = (JSONObject) obj;
                this.continuation.resumeWith(ResultBoxes.box(new User(userJson)));
                return;
            case 18:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 19:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 20:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 21:
                // Kind 21 treats a null reply as Failure(null); any non-null object counts as
                // success whatever it holds.
                if (((JSONObject) obj) != null) {
                    AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                    return;
                } else {
                    AppUtils.resumeWithResult(new Failure(null), this.continuation);
                    return;
                }
            case 22:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 23:
                JSONObject inviteJson = (JSONObject) obj;
                Object inviteUrl;
                try {
                    // getString throws JSONException when "invite_url" is missing; the catch turns
                    // any throwable into a failure result so exceptionOf can test it below.
                    inviteUrl = inviteJson.getString("invite_url");
                } catch (Throwable e) {
                    inviteUrl = ResultKt.createFailure(e);
                }
                Object inviteOutcome;
                // Any failure is replaced by one ParseException2 with a fixed message, so the
                // original cause is not passed on.
                if (ResultWrapper3.exceptionOf(inviteUrl) == null) {
                    inviteOutcome = (String) inviteUrl;
                } else {
                    inviteOutcome = new Failure(new ParseException2("Failed to parse response"));
                }
                AppUtils.resumeWithValue(inviteOutcome, this.continuation);
                return;
            case 24:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 25:
                JSONObject battleJson = (JSONObject) obj;
                Object welcome;
                try {
                    // getBoolean throws when the key is missing or cannot be read as a boolean;
                    // unlike kind 23, Failure here keeps the original exception.
                    welcome = Boolean.valueOf(battleJson.getBoolean("live_battle_welcome"));
                } catch (Throwable e) {
                    welcome = new Failure(e);
                }
                AppUtils.resumeWithValue(welcome, this.continuation);
                return;
            case 26:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 27:
                AppUtils.resumeWithUnit(Unit.INSTANCE, this.continuation);
                return;
            case 28:
                JSONObject response = (JSONObject) obj;
                // Services are checked in a fixed order (twitter, facebook, google, line, apple)
                // and the first key found wins, e.g. services with both "google" and "twitter"
                // give Twitter.
                JSONObject services = response.optJSONObject("services");
                UserServiceType userServiceType = null;
                if (services != null) {
                    if (services.has("twitter")) {
                        userServiceType = UserServiceType.Twitter;
                    } else if (services.has("facebook")) {
                        userServiceType = UserServiceType.Facebook;
                    } else if (services.has("google")) {
                        userServiceType = UserServiceType.Google;
                    } else if (services.has("line")) {
                        userServiceType = UserServiceType.Line;
                    } else if (services.has("apple")) {
                        userServiceType = UserServiceType.Apple;
                    }
                }
                // Resumes with the bare enum, or null when "services" is absent or holds none of
                // the five keys.
                this.continuation.resumeWith(userServiceType);
                return;
            default:
                // Default kind: a null reply gives Failure(null); otherwise the result is cert
                // status above zero, e.g. 2 gives true, while 0 or any negative value gives false.
                JSONObject certJson = (JSONObject) obj;
                if (certJson == null) {
                    AppUtils.resumeWithResult(new Failure(null), this.continuation);
                    return;
                }
                User user = new User(certJson);
                this.continuation.resumeWith(ResultBoxes.box(Boolean.valueOf(user.getCertStatus() > 0)));
                return;
        }
    }
}
