package unnamed;

/** A shown dialog that its cancel actions put away: dismissed, hidden or closed (ConfirmCancelAction's kinds 0, 1, other). */
public interface DialogController {
    void dismiss();

    void hide();

    void close();
}
