/*
 * An OpenGL ES program that draws a quad coloured from a per-pixel segmentation result held in a
 * shader storage buffer. Producers write the result into the buffer returned by
 * getSegmentationBuffer. Each draw uploads the whole buffer, binds it at binding point 5 and draws
 * four vertices. onInit must run first, because it compiles the program, sets native byte order
 * and allocates the GPU buffer.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class SplashSegmentationFlattenFilter extends GlProgram {
    public final ByteBuffer pixelBuffer = ByteBuffer.allocateDirect(5548116);
    /**
     * Stays -1 until onInit allocates a GPU buffer, and release deletes the buffer only when this
     * is positive.
     */
    public int bufferId = -1;

    public SplashSegmentationFlattenFilter() {
        // The fragment shader maps each texture coordinate to a cell of a 257 by 257 grid, with y
        // flipped, where each cell holds 21 floats. It compares the value at offset 0 with the one
        // at offset 15: green when offset 15 is larger, blue when offset 0 is exactly 0, black
        // otherwise. For coordinate (0.5, 0.25), xp is 128, yp is 192 and the two indices are
        // 1038912 and 1038927.
        super("#version 310 es\nlayout(location = 0) in vec4 position;\nlayout(location = 1) in vec4 inputTextureCoordinate;\n\nout vec2 textureCoordinate;\n\nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "#version 310 es\n\nprecision highp float;\nin vec2 textureCoordinate;\n\nlayout(std430, binding = 5) buffer segmentationBuffer {\n    float confidence[];\n} segmentationMask;\n\nout vec4 outColor;\n\nvoid main() {\n    highp uint xp = uint((textureCoordinate.x) * 257.0);\n    highp uint yp = uint((1.0 - textureCoordinate.y) * 257.0);\n    highp uint backGroundIndex = (yp * uint(257) * uint(21)) + (xp * uint(21));\n    highp uint personIndex = (yp * uint(257) * uint(21)) + (xp * uint(21)) + uint(15);\n    float backGroundValue = segmentationMask.confidence[backGroundIndex];\n    float personValue = segmentationMask.confidence[personIndex];\n    if (personValue > backGroundValue) {\n        outColor = vec4(0.0, 1.0, 0.0, 1.0);\n    } else {\n        if (backGroundValue == 0.0) {\n            outColor = vec4(0.0, 0.0, 1.0, 1.0);\n        } else {\n            outColor = vec4(0.0, 0.0, 0.0, 1.0);\n            outColor.a = 1.0;\n        }\n    }\n}");
    }


    /**
     * The buffer the next segmentation result is put into (LiveVideoProducer's name), rewound so
     * that a whole result fits; draw uploads it.
     */
    public ByteBuffer getSegmentationBuffer() {
        pixelBuffer.position(0);
        return pixelBuffer;
    }

    @Override
    public void release() {
        super.release();

        if (this.bufferId > 0) {
            GLES20.glDeleteBuffers(1, new int[]{this.bufferId}, 0);
        }

    }

    @Override
    public void draw(int textureId, FloatBuffer vertexCoords, FloatBuffer textureCoords) {
        vertexCoords.getClass();
        textureCoords.getClass();
        // Nothing is drawn unless initialized is set, which onInit does.
        super.prepare();
        if (this.initialized) {
            GLES20.glUseProgram(this.program);

            // 设置顶点坐标
            vertexCoords.position(0);
            // glVertexAttribPointer reads from the buffer's current position, hence the rewind.
            // Each vertex has two float components.
            GLES20.glVertexAttribPointer(this.positionAttrib, 2, 5126, false, 0, vertexCoords);
            GLES20.glEnableVertexAttribArray(this.positionAttrib);

            // 设置纹理坐标
            textureCoords.position(0);
            GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, 5126, false, 0, textureCoords);
            GLES20.glEnableVertexAttribArray(this.texCoordAttrib);

            GlTracer.trace("SplashSegmentationFlattenFilter vertex coordinate setting");

            // 上传分割数据到 GPU 存储缓冲
            GLES20.glBindBuffer(37074, this.bufferId);
            // A producer's writes leave the position at the end, so it is rewound before the full
            // buffer is uploaded. Index 5 in glBindBufferBase matches binding = 5 in the fragment
            // shader.
            pixelBuffer.position(0);
            GLES20.glBufferSubData(37074, 0, 5548116, pixelBuffer);
            GLES30.glBindBufferBase(37074, 5, this.bufferId);
            GlTracer.trace("SplashSegmentationFlattenFilter bind buffer");

            // 绘制
            GLES20.glDrawArrays(5, 0, 4);
            GlProgram.checkGlError();
            GlTracer.trace("SplashSegmentationFlattenFilter draw");

            GLES20.glDisableVertexAttribArray(this.positionAttrib);
            GLES20.glDisableVertexAttribArray(this.texCoordAttrib);

            // The bindings are cleared so later GL code does not inherit this buffer.
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindBuffer(37074, 0);
        }

    }

    @Override
    public void onInit() {
        this.program = ImageResourceLoader.createProgram(this.vertexShader, this.fragmentShader);
        GlTracer.trace("SplashSegmentationFlattenFilter loadProgram");

        // Indices 0 and 1 are fixed by the layout(location) qualifiers in the vertex shader, so no
        // attribute lookup is needed.
        this.positionAttrib = 0;
        this.texCoordAttrib = 1;
        super.initialized = true;
        // Native order makes floats written through this buffer after init readable by the shader
        // as they are.
        pixelBuffer.order(ByteOrder.nativeOrder());
        GlTracer.trace("SplashSegmentationFlattenFilter super init");

        int[] outBuffer = new int[1];
        GLES20.glGenBuffers(1, outBuffer, 0);
        this.bufferId = outBuffer[0];
        GLES20.glBindBuffer(37074, this.bufferId);
        // 根据输出（257 * 257 * 21 * float（4））申请
        GLES20.glBufferData(37074, 5548116, (Buffer) null, 35048);
        GLES20.glBindBuffer(37074, 0);

        GlTracer.trace("SplashSegmentationFlattenFilter init");

    }
}
