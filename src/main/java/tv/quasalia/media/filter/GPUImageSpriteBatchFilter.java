/*
 * Draws a batch of textured quads in one call with the base GPUImage program, taking the quad
 * count from the caller; the input texture goes on texture unit 4.
 */
package tv.quasalia.media.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;


public class GPUImageSpriteBatchFilter extends GPUImageFilter {

	/**
	 * The buffers hold x,y pairs read from position 0 and must contain at least six vertices per
	 * quad, since that many are drawn as one triangle strip.
	 */
	public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer, int mQuadCount) {
		GLES20.glUseProgram(mGLProgId);
		runPendingOnDrawTasks();

		vertexBuffer.position(0);
		GLES20.glVertexAttribPointer(mGLAttribPosition, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(mGLAttribPosition);
		textureBuffer.position(0);
		GLES20.glVertexAttribPointer(mGLAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glEnableVertexAttribArray(mGLAttribTextureCoordinate);

		if (textureId != -1) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
			GLES20.glUniform1i(mGLUniformTexture, 4);
		}
		onDrawArraysPre();

		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mQuadCount * 6);
		GLES20.glDisableVertexAttribArray(mGLAttribPosition);
		GLES20.glDisableVertexAttribArray(mGLAttribTextureCoordinate);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}
}
