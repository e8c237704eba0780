/*
 * Describes how the author name of a live comment is shown: the name plus an optional color
 * resource id and an optional raw color value. resolveColor turns these into a Compose color
 * during composition, while equals, hashCode and toString compare and print all three fields.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCommentNameUiState {

    public final String userName;

    public final Integer colorResId;

    public final Integer colorValue;

    /**
     * For example, flags 6 leaves both colors null whatever was passed, and flags 0 keeps both
     * arguments.
     */
    public LiveCommentNameUiState(int flags, String userName, Integer colorResId, Integer colorValue) {
        // Bits 2 and 4 of flags mark colorResId and colorValue as left at their null default
        colorResId = (flags & 2) != 0 ? null : colorResId;
        colorValue = (flags & 4) != 0 ? null : colorValue;
        this.userName = userName;
        this.colorResId = colorResId;
        this.colorValue = colorValue;
    }

    // Prefers the color resource, then the raw color value, else black.
    public final long resolveColor(Composer composer) {
        Long colorValue;
        Number number = this.colorResId;
        ComposerImpl composer2 = (ComposerImpl) composer;
        // Each branch opens its own replace group with a distinct key, so composition can tell the
        // two paths apart when colorResId switches between null and non-null across
        // recompositions.
        if (number == null) {
            composer2.startReplaceGroup(-1683648461);
            composer2.endReplaceGroup();
            colorValue = null;
        } else {
            composer2.startReplaceGroup(-1683648460);
            long color = ColorResolver.colorResource(number.intValue(), composer2);
            composer2.endReplaceGroup();
            colorValue = color;
        }
        // A resource color wins outright; colorValue is read only when colorResId is null.
        if (colorValue != null) {
            return colorValue;
        }
        Number number2 = this.colorValue;
        // ColorKt.Color reads the int as an ARGB value.
        Long colorValue2 = number2 == null ? null : ColorKt.Color(number2.intValue());
        // When both colors are null, the result is black.
        return colorValue2 != null ? colorValue2 : ColorKt.Color(0xFF000000);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveCommentNameUiState)) {
            return false;
        }
        LiveCommentNameUiState liveCommentNameUiState = (LiveCommentNameUiState) obj;
        // All three fields take part, compared null-safely through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.userName, liveCommentNameUiState.userName) && Intrinsics.areEqual(this.colorResId, liveCommentNameUiState.colorResId) && Intrinsics.areEqual(this.colorValue, liveCommentNameUiState.colorValue);
    }

    @Override
    public final int hashCode() {
        // userName.hashCode() is called directly, so userName must be non-null; a null color
        // contributes 0, giving (userName hash * 31 + resource hash) * 31 + value hash.
        int hashCode = this.userName.hashCode() * 31;
        Integer num = this.colorResId;
        int valueHash = 0;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.colorValue;
        if (num2 != null) {
            valueHash = num2.hashCode();
        }
        return hashCode2 + valueHash;
    }

    @Override
    public final String toString() {
        // Prints all three fields, for example LiveCommentNameUiState(userName=a, colorResId=null,
        // colorValue=null).
        StringBuilder builder = new StringBuilder("LiveCommentNameUiState(userName=");
        builder.append(this.userName);
        builder.append(", colorResId=");
        builder.append(this.colorResId);
        builder.append(", colorValue=");
        builder.append(this.colorValue);
        builder.append(')');
        return builder.toString();
    }
}
