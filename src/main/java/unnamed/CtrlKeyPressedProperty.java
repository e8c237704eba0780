/*
 * Singleton property reference whose get reports whether Ctrl is held on the KeyEvent wrapped by a
 * CtrlKeyEvent receiver; a receiver of any other type fails the cast.
 */
package unnamed;

public final class CtrlKeyPressedProperty extends PropertyReferenceBase {
    public static final CtrlKeyPressedProperty INSTANCE = new CtrlKeyPressedProperty(NoOpAction.class, "isCtrlPressed",
            "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);

    @Override
    public final Object get(Object receiver) {
        CtrlKeyEvent event = (CtrlKeyEvent) receiver;
        return event.keyEvent.isCtrlPressed();
    }

    public CtrlKeyPressedProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
