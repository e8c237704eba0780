// Stand-in for the GPU frame library work.mugika.splash (see ../FrameNode.kt): its EGL holder, which
// a node's onPreRender is handed. No EGL display exists under Robolectric, so it holds nothing.
package work.mugika.splash.egl

class EglCore
