/*
 * Prepares projection meshes for spherical video and keeps timestamped orientation and projection
 * queues for drawing. When the format changes, it parses the format's metadata bytes into one or
 * two meshes, or falls back to a generated sphere. The result is queued under the release time.
 * createSurfaceTexture makes GL calls, so it needs a current GL context on its thread; it
 * initializes the projector, creates an external OES texture and attaches a frame listener. reset
 * empties the orientation queues and marks the scene ready again.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProjectionRenderer implements FrameMetadataListener, Renderer {
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
    public final AtomicBoolean sceneReady = new AtomicBoolean(true);
    public final Projector projector = new Projector();
    public final TypedHolder3 meshHolder = new TypedHolder3((byte) 0, 10);
    public final SignupParams orientationQueue = new SignupParams((byte) 0, 9);
    public final SignupParams projectionQueue = new SignupParams((byte) 0, 9);
    public final float[] viewMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    /**
     * The last metadata bytes seen; each new format's bytes are compared with them to decide
     * whether the projection is rebuilt.
     */
    public byte[] metadataBytes;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    /**
     * Used when a format gives a stereo mode of -1; volatile, so a write from another thread is
     * seen by the next onFormatChanged.
     */
    public volatile int defaultStereoMode = 0;
    /**
     * Stays -1 until the first format change, so with defaultStereoMode left at 0 the first call
     * always sees a changed mode and builds a projection.
     */
    public int stereoMode = -1;

    @Override
    public final void addOrientation(long timestampUs, float[] rotation) {
        ((SignupParams) meshHolder.tertiary).add(timestampUs, rotation);
    }

    @Override
    public final void reset() {
        orientationQueue.clear();
        ((SignupParams) meshHolder.tertiary).clear();
        meshHolder.busy = false;
        sceneReady.set(true);
    }

    @Override
    public final void onFormatChanged(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.Format format, MediaFormat mediaFormat) {
        Projection projection;
        // The time pair is queued on every call, even when the projection below does not change.
        orientationQueue.add(releaseTimeNs, presentationTimeUs);
        byte[] newMetadata = format.z;
        int newStereoMode = format.A;
        byte[] previousMetadata = this.metadataBytes;
        int previousStereoMode = this.stereoMode;
        this.metadataBytes = newMetadata;
        if (newStereoMode == -1) {
            newStereoMode = this.defaultStereoMode;
        }
        this.stereoMode = newStereoMode;
        // A projection is rebuilt only when the stereo mode or the metadata bytes differ from the
        // previous call; Arrays.equals treats two nulls as equal.
        if (previousStereoMode != newStereoMode || !Arrays.equals(previousMetadata, this.metadataBytes)) {
            byte[] metadata = this.metadataBytes;
            projection = null;
            // Null metadata skips parsing and goes straight to the sphere fallback.
            if (metadata != null) {
                int mode = this.stereoMode;
                ExtractorInputReader extractorInputReader = new ExtractorInputReader(metadata);
                ArrayList meshes;
                parse:
                {
                    try {
                        // Reads the box type that follows the 4-byte size, then rewinds so both
                        // paths start at offset 0.
                        extractorInputReader.skipBytes(4);
                        int boxType = extractorInputReader.readInt();
                        extractorInputReader.setPosition(0);
                        // 'proj' box: search its children for 'ytmp' or 'mshp'
                        if (boxType != 1886547818) {
                            // Any other box type is parsed as a mesh list from the start of the
                            // bytes.
                            meshes = SerialKind.parse(extractorInputReader);
                        } else {
                            // Skips the outer box's 8-byte size and type header.
                            extractorInputReader.skipBytes(8);
                            int position = extractorInputReader.position;
                            int limit = extractorInputReader.limit;
                            while (position < limit) {
                                int childEnd = extractorInputReader.readInt() + position;
                                // A child size that is zero or negative, or that runs past limit,
                                // ends the search with no meshes.
                                if (childEnd <= position || childEnd > limit) {
                                    break;
                                }
                                int childType = extractorInputReader.readInt();
                                if (childType == 2037673328 || childType == 1836279920) {
                                    // Setting the limit to the child's end keeps the parser inside
                                    // the matching child.
                                    extractorInputReader.setLimit(childEnd);
                                    meshes = SerialKind.parse(extractorInputReader);
                                    break parse;
                                } else {
                                    // Otherwise the cursor jumps past the child; for example, a
                                    // 24-byte child at offset 8 moves it to 32.
                                    extractorInputReader.setPosition(childEnd);
                                    position = childEnd;
                                }
                            }
                            meshes = null;
                        }
                    } catch (ArrayIndexOutOfBoundsException unused) {
                        // Data too short for the reads yields no meshes instead of an exception.
                        meshes = null;
                    }
                }
                if (meshes != null) {
                    // One mesh fills both Projection arguments, two are used in order, and any
                    // other count leaves projection null.
                    int size = meshes.size();
                    if (size == 1) {
                        ProjectionMesh mesh = (ProjectionMesh) meshes.get(0);
                        projection = new Projection(mesh, mesh, mode);
                    } else if (size == 2) {
                        projection = new Projection((ProjectionMesh) meshes.get(0), (ProjectionMesh) meshes.get(1), mode);
                    }
                }
            }
            // An unparsed, wrongly sized or unsupported projection falls back to the generated
            // sphere with the current stereo mode.
            if (projection == null || !Projector.isSupported(projection)) {
                int mode = this.stereoMode;
                ProjectionMesh sphere = new ProjectionMesh(buildSphereMesh());
                projection = new Projection(sphere, sphere, mode);
            }
            // Queued under releaseTimeNs, the same key given to orientationQueue at the start of
            // this call.
            this.projectionQueue.add(releaseTimeNs, projection);
        }
    }

    /**
     * Each GL step is checked; the first GL error skips the remaining steps and is logged, but a
     * SurfaceTexture is still created with textureId as it stands.
     */
    public final SurfaceTexture createSurfaceTexture() {
        try {
            GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
            GlHelper.checkError();
            projector.init();
            GlHelper.checkError();
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            GlHelper.checkError();
            int texture = textures[0];
            // External OES is the texture target that a SurfaceTexture writes frames to.
            GlHelper.bindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
            textureId = texture;
        } catch (GlErrorException e) {
            FanclubChatController.logError("SceneRenderer", "Failed to initialize the renderer", e);
        }
        surfaceTexture = new SurfaceTexture(textureId);
        // Frame arrivals are reported through a listener that holds this renderer.
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this, 0));
        return surfaceTexture;
    }

    // Equirectangular sphere used when the stream carries no usable projection
    private static SignupParams buildSphereMesh() {
        // Rows step 180/36 = 5 degrees in latitude, and columns step 360/72 = 5 degrees in
        // longitude.
        float verticalRange = (float) Math.toRadians(180.0d);
        float horizontalRange = (float) Math.toRadians(360.0d);
        float rowStep = verticalRange / 36.0f;
        float columnStep = horizontalRange / 72.0f;
        // 36 rows of 73 columns with 2 sides give 5256 vertices, and 2 duplicates per row bring
        // that to 5328; at 3 floats each that is 15984, and at 2 texture floats each it is 10656.
        float[] vertices = new float[15984];
        float[] texCoords = new float[10656];
        int vertexIndex = 0;
        int texIndex = 0;
        for (int row = 0; row < 36; row++) {
            float halfRange = verticalRange / 2.0f;
            // Latitudes run from -90 to +90 degrees, so row 0 spans -90 to -85.
            float lowerAngle = (row * rowStep) - halfRange;
            float upperAngle = ((row + 1) * rowStep) - halfRange;
            // There are 73 columns rather than 72, so the last column, at 360 degrees, closes the
            // ring at the seam.
            for (int column = 0; column < 73; column++) {
                for (int side = 0; side < 2; side++) {
                    float latitude = side == 0 ? lowerAngle : upperAngle;
                    float longitude = column * columnStep;
                    // The +π and -π offsets cancel, so angle equals longitude.
                    double angle = (longitude + 3.1415927f) - (horizontalRange / 2.0f);
                    double sinRadius = Math.sin(angle) * 50.0;
                    double latitudeD = latitude;
                    // Points lie on a sphere of radius 50: x is minus cos(lat) times sin(lon)
                    // times 50, y is sin(lat) times 50, and z is cos(lat) times cos(lon) times 50.
                    vertices[vertexIndex] = -((float) (Math.cos(latitudeD) * sinRadius));
                    vertices[vertexIndex + 1] = (float) (Math.sin(latitudeD) * 50.0);
                    double cosRadius = Math.cos(angle) * 50.0;
                    vertices[vertexIndex + 2] = (float) (Math.cos(latitudeD) * cosRadius);
                    // u runs from 0 to 1 with longitude, and v runs from 0 to 1 from the bottom
                    // edge of the lowest row to the top edge of the highest.
                    texCoords[texIndex] = longitude / horizontalRange;
                    texCoords[texIndex + 1] = ((row + side) * rowStep) / verticalRange;
                    // The copy fills the next slot with the vertex and texture pair just written,
                    // so each row's first and last vertex is stored twice.
                    if ((column == 0 && side == 0) || (column == 72 && side == 1)) {
                        // duplicate the strip's end vertex
                        System.arraycopy(vertices, vertexIndex, vertices, vertexIndex + 3, 3);
                        vertexIndex += 3;
                        System.arraycopy(texCoords, texIndex, texCoords, texIndex + 2, 2);
                        texIndex += 2;
                    }
                    vertexIndex += 3;
                    texIndex += 2;
                }
            }
        }
        return new SignupParams(0, 1, vertices, texCoords);
    }
}
