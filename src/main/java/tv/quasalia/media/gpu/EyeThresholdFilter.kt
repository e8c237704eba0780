/*
 * Fragment shader that writes one minus the weighted luminance of each input pixel to all three
 * colour channels with full alpha, so black input becomes white and white becomes black.
 */
package tv.quasalia.media.gpu

import work.mugika.splash.filter.ShaderFilter

class EyeThresholdFilter : ShaderFilter(ShaderFilter.defaultVertexShader(), FRAGMENT_SHADER) {
    companion object {
        val FRAGMENT_SHADER = """precision highp float;
varying vec2 textureCoordinate;
 
uniform sampler2D inputImageTexture;
const vec3 multiplier = vec3(0.299, 0.587, 0.114);
 
void main()
{
    vec3 originalColor= texture2D(inputImageTexture, textureCoordinate).rgb;
    float luminance = 1.0 - dot(originalColor, multiplier);
    gl_FragColor.rgb = vec3(luminance);
    gl_FragColor.a = 1.0;
}"""
    }
}
