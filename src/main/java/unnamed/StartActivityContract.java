package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The app's picker contract (R8-merged kinds; only kind 0 is used): kind 0 is the system's photo
 * picker, taking a PickVisualMediaRequest and answering the picked item's content URI, or null when
 * nothing was picked (the radio screen launches it with one through ImageUtils.showGallery,
 * ScreenEventCollector kind 16).
 */
public final class StartActivityContract extends ActivityResultContracts.PickVisualMedia {
    public final int kind;

    public StartActivityContract(int kind) {
        this.kind = kind;
    }
}
