package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument method (receiver::method) that R8 merged by kind. Kind 9:
 * OnBackPressedDispatcher.onBackPressed (the medal history's back); any other kind calls the method
 * the reference names on its bound receiver.
 */
public final class BoundMethodReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 9) {
            ((OnBackPressedDispatcher) this.receiver).onBackPressed();
            return Unit.INSTANCE;
        }
        try {
            Method method = this.receiver.getClass().getMethod(getName());
            method.invoke(this.receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
