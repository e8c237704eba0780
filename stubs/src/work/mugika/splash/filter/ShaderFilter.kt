// Stand-in for the GPU frame library work.mugika.splash (see ../FrameNode.kt): a filter given by its
// vertex and fragment shader sources (EyeThresholdFilter subclasses it). It keeps the sources; there
// is no GL context to compile them in under Robolectric. The default vertex shader passes the
// position through and hands the texture coordinate on as `textureCoordinate`, the varying the
// fragment shaders read.
package work.mugika.splash.filter

open class ShaderFilter(val vertexShader: String, val fragmentShader: String) {
    companion object {
        @JvmStatic
        fun defaultVertexShader(): String = """attribute vec4 position;
attribute vec4 inputTextureCoordinate;
varying vec2 textureCoordinate;

void main()
{
    gl_Position = position;
    textureCoordinate = inputTextureCoordinate.xy;
}"""
    }
}
