package unnamed;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * A Comparator; kind picks what it orders. Kind 6 orders a camera's preview sizes for
 * CameraPreview (target): sizes that cover the requested size first, then by how close their area
 * is to the requested one. CameraPreview keeps the requested width and height in its cameraId and
 * facing fields (LiveVideoProducer passes 1280 by 720).
 */
public final class NodeComparator implements Comparator {
    public final Object target;
    public final int kind;

    public NodeComparator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 6: {
                CameraPreview preview = (CameraPreview) target;
                return Integer.compare(sizeCost((Camera.Size) a, preview.cameraId, preview.facing),
                        sizeCost((Camera.Size) b, preview.cameraId, preview.facing));
            }
            default:
                throw new UnsupportedOperationException("NodeComparator kind " + kind);
        }
    }

    /** A size that covers the request costs its area difference; a smaller one 1000 times that. */
    private static int sizeCost(Camera.Size size, int width, int height) {
        int weight = size.width >= width && size.height >= height ? 1 : 1000;
        return weight * Math.abs(size.width * size.height - width * height);
    }
}
