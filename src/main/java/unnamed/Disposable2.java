package unnamed;

/** Something held open until it is disposed (ConfirmCancelAction disposes the dialog's scope before it reports the cancel). */
public interface Disposable2 {
    void dispose();
}
