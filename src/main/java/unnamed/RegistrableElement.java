/*
 * DerWriter whose k() returns itself and whose w() passes itself to out.b().f().d(). When out is
 * null, w() reports "null object detected" instead.
 */
package unnamed;

public final class RegistrableElement extends DerWriter {

    @Override
    public final RegistrableElement k() {
        return this;
    }

    public RegistrableElement(Object obj, int size) {
        super(obj, size);
    }

    @Override
    public final void w(y out) {
        if (out == null) {
            ErrorReporter.k("null object detected");
        } else {
            out.b().f().d(this);
        }
    }
}
