/*
 * Exposes native operations to a WebView's JavaScript and answers every call with a JSON string.
 * Each @JavascriptInterface method logs the call, asks an overridable Result hook for a
 * BitmapUtils2 outcome, and branches on its type: BridgeSuccess becomes a success payload,
 * TypefaceSpec becomes an error carrying its fontName text, and anything else goes to
 * ConfigurableDispatcher.throwUnsupportedOperation. Subclasses must supply showGameRuleResult and
 * override whichever other hooks they support. Every response passes through successResponse or
 * errorResponse, which log the text and an end marker before returning it.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.service.data.livegame.GameRoomInfo;
import tv.quasalia.service.data.livegame.GameUserInfo;
import tv.quasalia.service.data.livegame.NativeBridgeResponse;

public abstract class NativeBridge2 {
    /**
     * The only hook a subclass must implement; showGameRule ignores whatever it returns.
     */
    public abstract BridgeSuccess showGameRuleResult(String input);
    /**
     * Default for each optional hook: a TypefaceSpec whose text "not implemented" reaches
     * JavaScript as an error, so closeGameRoom() on a subclass that does not override this returns
     * the Error payload with that message.
     */
    public BitmapUtils2 closeGameRoomResult() { return new TypefaceSpec("not implemented"); }
    public BitmapUtils2 closedGameRoomNotificationResult() { return new TypefaceSpec("not implemented"); }
    public BitmapUtils2 isSupportShiftCommentBottomResult() { return new TypefaceSpec("not implemented"); }
    public BitmapUtils2 isBetaSwitchEnabledResult() { return new TypefaceSpec("not implemented"); }
    public BitmapUtils2 fetchLiveTimestampResult() { return new TypefaceSpec("not implemented"); }
    public BitmapUtils2 fetchGameRoomInfoResult() { return new TypefaceSpec("not implemented"); }
    public BitmapUtils2 fetchUserInfoResult() { return new TypefaceSpec("not implemented"); }
    public BitmapUtils2 addGameMedalResult() { return new TypefaceSpec("not implemented"); }
    public BitmapUtils2 openGameRoomResult(int input) { return new TypefaceSpec("not implemented"); }

    /**
     * Only methods carrying this annotation are reachable from page script once the object is
     * registered on a WebView.
     */
    @JavascriptInterface
    public final String showGameRule(String json) throws JSONException {
        // A null argument throws NullPointerException before anything is logged; otherwise the
        // reply is an empty success whatever the hook returns, unless the hook throws.
        if (json == null) throw null;
        DebugLog.log("--> CALL NATIVE BRIDGE showGameRule");
        showGameRuleResult(json);
        return emptySuccessResponse();
    }

    @JavascriptInterface
    public final String closeGameRoom() throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE closeGameRoom");
        BitmapUtils2 result = closeGameRoomResult();
        // Success here carries no data, so an empty JSON object is sent.
        if (result instanceof BridgeSuccess) {
            return emptySuccessResponse();
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            // Reached for null or any other BitmapUtils2 subtype; the method returns null only if
            // this call returns normally.
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    @JavascriptInterface
    public final String closedGameRoomNotification() throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE closedGameRoomNotification");
        BitmapUtils2 result = closedGameRoomNotificationResult();
        if (result instanceof BridgeSuccess) {
            return emptySuccessResponse();
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    @JavascriptInterface
    public final String isSupportShiftCommentBottom() throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE isSupportShiftCommentBottom");
        BitmapUtils2 result = isSupportShiftCommentBottomResult();
        if (result instanceof BridgeSuccess) {
            JSONObject transition = new JSONObject();
            // The success value must be a Boolean: another type throws ClassCastException and null
            // throws NullPointerException on unboxing. A true value yields the payload
            // {"is_support":true} inside the success wrapper.
            transition.put("is_support", ((Boolean) ((BridgeSuccess) result).value).booleanValue());
            return successResponse(transition);
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    @JavascriptInterface
    public final String isBetaSwitchEnabled() throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE isBetaSwitchEnabled");
        BitmapUtils2 result = isBetaSwitchEnabledResult();
        if (result instanceof BridgeSuccess) {
            JSONObject transition = new JSONObject();
            // Same contract as isSupportShiftCommentBottom, reported under the is_enabled key.
            transition.put("is_enabled", ((Boolean) ((BridgeSuccess) result).value).booleanValue());
            return successResponse(transition);
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    @JavascriptInterface
    public final String fetchLiveTimestampMilliSec() throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE fetchLiveTimestampMilliSec");
        BitmapUtils2 result = fetchLiveTimestampResult();
        if (result instanceof BridgeSuccess) {
            JSONObject transition = new JSONObject();
            // Any Number is accepted and truncated to long, so an Integer 1500 or a Double 1500.9
            // both send timestamp 1500.
            transition.put("timestamp", ((Number) ((BridgeSuccess) result).value).longValue());
            return successResponse(transition);
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    @JavascriptInterface
    public final String fetchGameRoomInfo() throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE fetchUserGameRoomInfo");
        BitmapUtils2 result = fetchGameRoomInfoResult();
        if (result instanceof BridgeSuccess) {
            GameRoomInfo transition = (GameRoomInfo) ((BridgeSuccess) result).value;
            // The room object serialises itself, and its toJSON output is sent as the payload
            // unchanged.
            JSONObject preloadedResult = transition.toJSON();
            return successResponse(preloadedResult);
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    @JavascriptInterface
    public final String fetchUserInfo() throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE fetchUserInfo");
        BitmapUtils2 result = fetchUserInfoResult();
        if (result instanceof BridgeSuccess) {
            GameUserInfo transition = (GameUserInfo) ((BridgeSuccess) result).value;
            // Same path as fetchGameRoomInfo, using the GameUserInfo serialisation.
            JSONObject preloadedResult = transition.toJSON();
            return successResponse(preloadedResult);
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    @JavascriptInterface
    public final String addGameMedal() throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE addGameMedal");
        BitmapUtils2 result = addGameMedalResult();
        if (result instanceof BridgeSuccess) {
            return emptySuccessResponse();
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    @JavascriptInterface
    public final String openGameRoom(int roomId) throws JSONException {
        DebugLog.log("--> CALL NATIVE BRIDGE openGameRoom");
        // The room id from the page is passed to the hook unchanged.
        BitmapUtils2 result = openGameRoomResult(roomId);
        if (result instanceof BridgeSuccess) {
            return emptySuccessResponse();
        } else if (result instanceof TypefaceSpec) {
            return errorResponse(((TypefaceSpec) result).fontName);
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
    }

    /**
     * Wraps the payload in NativeBridgeResponse.Success, logs the resulting text and the end
     * marker that pairs with each call's opening log line, then returns the text to JavaScript.
     */
    public static String successResponse(JSONObject result) throws JSONException {
        String transition = new NativeBridgeResponse.Success(result).invoke();
        DebugLog.log(transition);
        DebugLog.log("--> END NATIVE BRIDGE");
        return transition;
    }

    public static String errorResponse(String message) throws JSONException {
        // Only the message is filled; the two other Error arguments are passed as null.
        String transition = new NativeBridgeResponse.Error(message, null, null).invoke();
        DebugLog.log(transition);
        DebugLog.log("--> END NATIVE BRIDGE");
        return transition;
    }

    /**
     * Shared by every call whose success has no data; produces the Success wrapper around {}.
     */
    public static String emptySuccessResponse() throws JSONException {
        return successResponse(new JSONObject());
    }
}
