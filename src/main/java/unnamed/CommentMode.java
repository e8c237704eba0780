package unnamed;

/**
 * The extra mode of the live comment bar's side button (CommentEditorViewModel.resolveMode):
 * Liveapp opens the live app shelf, Commerce the broadcaster's shop. Declaration order fixes the
 * ordinals the binding's click switch reads (0 Liveapp, 1 Commerce).
 */
public enum CommentMode {
    Liveapp,
    Commerce,
}
