/*
 * Single-argument function that places a fixed LinePoint on the DrawCanvas it receives, always at
 * offset 0,0, and returns Unit. The kind chosen at construction selects which DrawCanvas placement
 * helper runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction extends LambdaBase implements Function1 {

    public final int kind;

    public final LinePoint target;

    public DispatchFunction(LinePoint linePoint, int i) {
        // Passes arity 1 to the lambda base, matching Function1.
        super(1);
        this.kind = i;
        this.target = linePoint;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 1, 4, 7 and 8 use placeRelativeAt; kinds 0, 2, 3, 5 and 6 use placeAt; any other
        // value, including negatives and 9 or more, uses placeWithLayerAt.
        switch (this.kind) {
            case 0:
                DrawCanvas.placeAt((DrawCanvas) obj, this.target, 0, 0);
                break;
            case 1:
                DrawCanvas.placeRelativeAt((DrawCanvas) obj, this.target, 0, 0);
                break;
            case 2:
                DrawCanvas.placeAt((DrawCanvas) obj, this.target, 0, 0);
                break;
            case 3:
                DrawCanvas.placeAt((DrawCanvas) obj, this.target, 0, 0);
                break;
            case 4:
                DrawCanvas.placeRelativeAt((DrawCanvas) obj, this.target, 0, 0);
                break;
            case 5:
                DrawCanvas.placeAt((DrawCanvas) obj, this.target, 0, 0);
                break;
            case 6:
                DrawCanvas.placeAt((DrawCanvas) obj, this.target, 0, 0);
                break;
            case 7:
                DrawCanvas drawCanvas = (DrawCanvas) obj;
                // Calling getClass throws NullPointerException for a null argument before any
                // placement happens.
                drawCanvas.getClass();
                DrawCanvas.placeRelativeAt(drawCanvas, this.target, 0, 0);
                break;
            case 8:
                DrawCanvas.placeRelativeAt((DrawCanvas) obj, this.target, 0, 0);
                break;
            default:
                DrawCanvas.placeWithLayerAt((DrawCanvas) obj, this.target, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
