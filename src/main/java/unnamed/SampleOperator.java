/*
 * Subclasses ej4 with constructor values passed straight through; DEFAULT uses 0, 0 and 3. Its c
 * override passes a new s6 to writer.n, then calls writer.H.
 */
package unnamed;

public final class SampleOperator extends ej4 {
    public static final SampleOperator DEFAULT = new SampleOperator(0, 0, 3);

    public SampleOperator(int arg1, int arg2, int arg3) {
        super(arg1, arg2, arg3);
    }

    @Override
    public final void c(vn1 inputs, t00 frame, tjb writer, gla viewModel, hg9 report) {
        s6 switchLambda = new s6(viewModel, 14);
        writer.n(writer.t, switchLambda);
        writer.H();
    }
}
