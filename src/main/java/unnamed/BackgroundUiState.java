package unnamed;

import androidx.compose.ui.graphics.ColorKt;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The avatar broadcast's background part of its screen state (AvatarBroadcastUiState holds it and
 * compares and hashes it with the rest). The background pickers that show and change it read and
 * set what they need: the backgrounds offered, the plain colour (a packed compose colour long) and
 * the picked background and image, which a colour pick clears (ReceiverFunction kind 0). The field
 * names are GUESSES: no file of the tree names them.
 */
public final class BackgroundUiState {
    public final List<?> backgrounds;
    public final long color;
    public final Object selectedBackground;
    public final Object image;

    /** Nothing offered or picked yet; the colour is AppPreferences' default background colour, black. */
    public BackgroundUiState() {
        this(Collections.emptyList(), ColorKt.Color(0xFF000000), null, null);
    }

    public BackgroundUiState(List<?> backgrounds, long color, Object selectedBackground, Object image) {
        this.backgrounds = backgrounds;
        this.color = color;
        this.selectedBackground = selectedBackground;
        this.image = image;
    }

    /** Each set bit of mask keeps the field from state: 0x1 backgrounds, 0x2 colour, 0x4 the picked background, 0x8 the image. */
    public static BackgroundUiState copy$default(BackgroundUiState state, List<?> backgrounds, long color, Object selectedBackground, Object image, int mask) {
        if ((mask & 0x1) != 0) {
            backgrounds = state.backgrounds;
        }
        if ((mask & 0x2) != 0) {
            color = state.color;
        }
        if ((mask & 0x4) != 0) {
            selectedBackground = state.selectedBackground;
        }
        if ((mask & 0x8) != 0) {
            image = state.image;
        }
        return new BackgroundUiState(backgrounds, color, selectedBackground, image);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackgroundUiState)) {
            return false;
        }
        BackgroundUiState other = (BackgroundUiState) o;
        return Objects.equals(backgrounds, other.backgrounds) && color == other.color
                && Objects.equals(selectedBackground, other.selectedBackground) && Objects.equals(image, other.image);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backgrounds, color, selectedBackground, image);
    }

    @Override
    public String toString() {
        return "BackgroundUiState(backgrounds=" + backgrounds + ", color=" + color + ", selectedBackground=" + selectedBackground + ", image=" + image + ")";
    }
}
