/*
 * A single Function1 whose behaviour is chosen by the kind fixed at construction, so each instance
 * is one small function. Most kinds are getters that pick one section out of avatar parameters or
 * read one value from a section, boxed as Float or Boolean for the generic return type. The other
 * kinds halve a float, answer a constant true or NaN, test list items or an enum, log a message,
 * or tune options in place. The argument must be of the type the chosen kind casts to, or a
 * ClassCastException is thrown.
 */
package unnamed;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

import tv.quasalia.avatar.kit.config.AnimationConfig;
import tv.quasalia.avatar.kit.config.FaceStateConfig;
import tv.quasalia.avatar.kit.config.HeartbeatConfig;
import tv.quasalia.avatar.kit.config.ReplacementConfig;
import tv.quasalia.avatar.kit.config.SmartphoneViewConfig;
import tv.quasalia.service.data.broadcast.avatar.AvatarBackground;
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import kotlin.jvm.functions.Function1;

public final class AvatarConfigMapper implements Function1 {
    /**
     * Selects the branch of invoke; any value above 28 reaches the default branch.
     */
    public final int kind;

    public AvatarConfigMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by the kinds that exist only for a side effect or ignore their input, matching
        // Kotlin's Unit return.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver isRendererAlive = (SemanticsPropertyReceiver) obj;
                Modifier modifier2 = Modifier.Companion;
                return unit;
            case 1:
                Float stickTo = (Float) obj;
                // Kind 1 halves its input, e.g. 3.0 becomes 1.5.
                return Float.valueOf(stickTo.floatValue() / 2.0f);
            case 2:
                // Kinds 2 and 3 answer true for every argument; kind 3 still casts first, so a
                // wrong type fails.
                return Boolean.TRUE;
            case 3:
                LogLine log = (LogLine) obj;
                return Boolean.TRUE;
            case 4:
                ((Integer) obj).getClass();
                return Float.valueOf(Float.NaN);
            case 5:
                LogStatus logStatus = (LogStatus) obj;
                return unit;
            case 6:
                // Filter predicate: an ExcludedItem yields false and every other item true.
                return Boolean.valueOf(!(((ListItem) obj) instanceof ExcludedItem));
            case 7:
                Boolean deleted = (Boolean) obj;
                // The Boolean argument is not examined; the message is logged whatever value
                // arrives.
                DebugLogger.log("Deleted session from Block Store");
                return unit;
            case 8:
                TuningOptions options = (TuningOptions) obj;
                // Mutates the options passed in rather than building new ones: mode becomes -1 and
                // factor 0.95.
                options.setMode(-1);
                options.factor = 0.95f;
                return unit;
            case 9:
                TurntableHomeMainType turntableHomeMainType = (TurntableHomeMainType) obj;
                // True only for the HOME constant, false for every other value.
                return Boolean.valueOf(turntableHomeMainType == TurntableHomeMainType.HOME);
            case 10:
                AvatarBackground avatarBackground = (AvatarBackground) obj;
                // In this and the following kinds, getClass on the argument is a null check that
                // fails with NullPointerException before the getter runs.
                avatarBackground.getClass();
                // Builds a string from the background id and the "image_" literal through
                // concatStringAndInt.
                return FragmentEffectUtils.concatStringAndInt(avatarBackground.getId(), "image_");
            case 11:
                AvatarParameters avatarParameters = (AvatarParameters) obj;
                avatarParameters.getClass();
                // Kinds 11 to 15 each return one section of the avatar parameters; kinds 16 onward
                // read single values out of those sections.
                return avatarParameters.getAnimation();
            case 12:
                AvatarParameters avatarParameters2 = (AvatarParameters) obj;
                avatarParameters2.getClass();
                return avatarParameters2.getFace();
            case 13:
                AvatarParameters avatarParameters3 = (AvatarParameters) obj;
                avatarParameters3.getClass();
                return avatarParameters3.getHeartbeat();
            case 14:
                AvatarParameters avatarParameters4 = (AvatarParameters) obj;
                avatarParameters4.getClass();
                return avatarParameters4.getSmartphone();
            case 15:
                AvatarParameters avatarParameters5 = (AvatarParameters) obj;
                avatarParameters5.getClass();
                return avatarParameters5.getReplacement();
            case 16:
                ReplacementConfig replacementConfig = (ReplacementConfig) obj;
                replacementConfig.getClass();
                // Kinds 16 and 24 turn the two replacement switches into boxed Booleans.
                return Boolean.valueOf(replacementConfig.getClosedEyeEnabled());
            case 17:
                SmartphoneViewConfig smartphoneViewConfig = (SmartphoneViewConfig) obj;
                smartphoneViewConfig.getClass();
                return Float.valueOf(smartphoneViewConfig.getCharWRatio());
            case 18:
                SmartphoneViewConfig smartphoneViewConfig2 = (SmartphoneViewConfig) obj;
                smartphoneViewConfig2.getClass();
                return Float.valueOf(smartphoneViewConfig2.getCenterXRatio());
            case 19:
                SmartphoneViewConfig smartphoneViewConfig3 = (SmartphoneViewConfig) obj;
                smartphoneViewConfig3.getClass();
                return Float.valueOf(smartphoneViewConfig3.getEyeYRatio());
            case 20:
                FaceStateConfig faceStateConfig = (FaceStateConfig) obj;
                faceStateConfig.getClass();
                // Kinds 20, 22, 23, 25, 26 and 27 each read a different face-state setting.
                return Float.valueOf(faceStateConfig.getLandmarkSmooth());
            case 21:
                HeartbeatConfig heartbeatConfig = (HeartbeatConfig) obj;
                heartbeatConfig.getClass();
                return Float.valueOf(heartbeatConfig.getHeightPct());
            case 22:
                FaceStateConfig faceStateConfig2 = (FaceStateConfig) obj;
                faceStateConfig2.getClass();
                return Float.valueOf(faceStateConfig2.getEyeChatterSmooth());
            case 23:
                FaceStateConfig faceStateConfig3 = (FaceStateConfig) obj;
                faceStateConfig3.getClass();
                return Float.valueOf(faceStateConfig3.getMouthChatterSmooth());
            case 24:
                ReplacementConfig replacementConfig2 = (ReplacementConfig) obj;
                replacementConfig2.getClass();
                return Boolean.valueOf(replacementConfig2.getClosedMouthEnabled());
            case 25:
                FaceStateConfig faceStateConfig4 = (FaceStateConfig) obj;
                faceStateConfig4.getClass();
                return Float.valueOf(faceStateConfig4.getMouthCloseDeadband());
            case 26:
                FaceStateConfig faceStateConfig5 = (FaceStateConfig) obj;
                faceStateConfig5.getClass();
                return Float.valueOf(faceStateConfig5.getRotationChatterDeg());
            case 27:
                FaceStateConfig faceStateConfig6 = (FaceStateConfig) obj;
                faceStateConfig6.getClass();
                return Float.valueOf(faceStateConfig6.getEyeCloseThreshold());
            case 28:
                AnimationConfig animationConfig = (AnimationConfig) obj;
                animationConfig.getClass();
                // Reads the animation section's eye-close threshold, a separate value from the
                // face-state threshold in kind 27.
                return Float.valueOf(animationConfig.getEyeCloseThreshold());
            default:
                // Every kind not listed, including any out-of-range value, lands here and reads
                // from the animation config.
                AnimationConfig animationConfig2 = (AnimationConfig) obj;
                animationConfig2.getClass();
                return Float.valueOf(animationConfig2.getEyeMidSnapLow());
        }
    }
}
