package unnamed;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * GPUImage's filter under the name the media filters use. {@link #ifNeedInit()} (a member of later
 * GPUImage versions) initialises the filter's GL program once, on first use.
 */
public class GPUFilter extends GPUImageFilter {

    public GPUFilter() {
        super();
    }

    public GPUFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public void ifNeedInit() {
        if (!isInitialized()) {
            init();
        }
    }
}
