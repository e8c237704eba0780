/*
 * Contract for attaching a BeautyPanel and later releasing it.
 */
package unnamed;

import com.tencent.liteav.demo.beauty.view.BeautyPanel;

public interface BeautyPanelController {

    void attachPanel(BeautyPanel beautyPanel);

    void release();
}
