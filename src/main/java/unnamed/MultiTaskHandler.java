/*
 * Routes callbacks from several unrelated interfaces through one object that carries a target, a
 * payload and a kind. Each callback casts target and payload to the types it needs. An instance
 * therefore serves only the callbacks that match the pair it was built with, and any other call
 * fails with ClassCastException. The beauty setup builds a panel into a container, wires it to
 * shared state and fills the state's property map. The tab callback sets tab titles, run() reloads
 * one of two list screens depending on kind, and both a methods hand their arguments on to static
 * helpers.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.demo.beauty.view.BeautySeekBar;
import com.tencent.qcloud.ugckit.R;
import com.tencent.xmagic.XmagicProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.quasalia.android.UserFollowersActivity;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;
import tv.quasalia.widget.user.UserListView;

public final class MultiTaskHandler implements EventSink2, SetupCallback, Refreshable, com.applovin.impl.q0.b, com.applovin.impl.k2.a {
    /**
     * Only run() reads this: 1 selects the controller refresh, and any other value selects the
     * binding-based reload.
     */
    public final int kind;
    /**
     * Its type depends on the callback being served; each method casts it on entry.
     */
    public final Object target;
    public final Object payload;

    public MultiTaskHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void a(com.applovin.impl.d2 adValue, com.applovin.impl.j2 choiceAdapter) {
        // Passes target and payload, cast to the expected types, along with both arguments.
        com.applovin.impl.v6.a((com.applovin.impl.v6) this.target, (com.applovin.impl.sdk.j) this.payload, adValue, choiceAdapter);
    }

    @Override
    public void setupBeautyPanel() {
        BeautyPanelState state = (BeautyPanelState) target;
        RelativeLayout container = (RelativeLayout) payload;
        Context context = container.getContext();
        BeautyPanel panel = new BeautyPanel(context);
        // The panel is stored in the state before it is configured, so later steps and the
        // listener use this same instance.
        state.panel = panel;
        
        BeautyInfo info = panel.getDefaultBeautyInfo();
        info.setBeautyBg("#CC000000");
        // The background is set on the default info first and applied here, so the panel shows it
        // from the start.
        state.panel.setBeautyInfo(info);

        // 设置美颜面板的代理/管理器
        state.panel.setBeautyManager(state.beautyManager);
        
        // 将美颜面板展示到 container 上
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        container.addView(state.panel, params);

        // Attaching happens after the panel is added to the container.
        state.panelHost.attach(state.panel);

        BeautySeekBar beautySeekBar3 = state.panel.findViewById(R.id.beauty_seek_bar_third);
        // The third seek bar may be missing from the layout. When it is present, its range becomes
        // 0 to 9.
        if(beautySeekBar3 != null) {
             beautySeekBar3.setMyMin(0);
             beautySeekBar3.setMyMax(9);
        }

        // 美颜参数调节监听
        state.panel.setOnBeautyListener(new BeautyListener(state));

        // Entries go into the state's existing map, which is not cleared. A key seen again
        // overwrites the earlier property.
        HashMap properties = state.propertyMap;
        
        PropertyRegistry registry = EffectRegistryHolder.registry;
        Map categories = registry.itemsByCategory;
        List beautyList = registry.getProperties(EffectCategory.BEAUTY);
        // The lists are gathered in the order beauty, motion, segmentation, makeup, so on a
        // duplicate key the later list wins.
        ArrayList combinedList = new ArrayList(beautyList);
        combinedList.addAll(registry.getProperties(EffectCategory.MOTION));
        // The map must hold a list for SEGMENTATION and MAKEUP, or this throws
        // NullPointerException; only each item's property is kept.
        Iterator segIter = ((List) categories.get(EffectCategory.SEGMENTATION)).iterator();
        while (segIter.hasNext()) {
            combinedList.add(((EffectItem) segIter.next()).property);
        }
        Iterator makeupIter = ((List) categories.get(EffectCategory.MAKEUP)).iterator();
        while (makeupIter.hasNext()) {
            combinedList.add(((EffectItem) makeupIter.next()).property);
        }
        // 将特效参数按面板使用的键登记，未识别的参数不登记
        Iterator iter = combinedList.iterator();
        while (iter.hasNext()) {
            XmagicProperty prop = (XmagicProperty) iter.next();
            // A BEAUTY property with an unlisted effKey is dropped and never reaches the id
            // branch. A property with a null effKey or another category is matched by id instead.
            if (prop != null && prop.effKey != null && prop.category == XmagicProperty.Category.BEAUTY) {
                String propertyId;
                // For example, effKey basicV7.thinFace is stored under @beauty_panel_faceslim.
                switch (prop.effKey) {
                    case "basicV7.shortFace":
                        propertyId = "@beauty_panel_faceshort";
                        break;
                    case "basicV7.enlargeEye":
                        propertyId = "@beauty_panel_bigeye";
                        break;
                    case "beauty.removeLawLine":
                        propertyId = "@beauty_panel_smilelinesremove";
                        break;
                    case "beauty.toothWhiten":
                        propertyId = "@beauty_panel_toothwhite";
                        break;
                    case "basicV7.forehead":
                        propertyId = "@beauty_panel_forehead";
                        break;
                    case "basicV7.eyeDistance":
                        propertyId = "@beauty_panel_eyedistance";
                        break;
                    case "basicV7.natureFace":
                        propertyId = "@beauty_panel_faceshape";
                        break;
                    case "beauty.removeWrinkle":
                        propertyId = "@beauty_panel_wrinkleremove";
                        break;
                    case "basicV7.thinFace":
                        propertyId = "@beauty_panel_faceslim";
                        break;
                    case "basicV7.thinNose":
                        propertyId = "@beauty_panel_noseslim";
                        break;
                    case "basicV7.noseWing":
                        propertyId = "@beauty_panel_nosewing";
                        break;
                    case "basicV7.noseHeight":
                        propertyId = "@beauty_panel_noseposition";
                        break;
                    case "basicV7.mouthSize":
                        propertyId = "@beauty_panel_mouthshape";
                        break;
                    case "basicV7.chin":
                        propertyId = "@beauty_panel_chin";
                        break;
                    case "basicV7.vFace":
                        propertyId = "@beauty_panel_facev";
                        break;
                    case "basicV7.mouthHeight":
                        propertyId = "@beauty_panel_mousewidth";
                        break;
                    case "beauty.removeEyeBags":
                        propertyId = "@beauty_panel_pounchremove";
                        break;
                    case "basicV7.eyeAngle":
                        propertyId = "@beauty_panel_eyeangle";
                        break;
                    case "beauty.eyeLighten":
                        propertyId = "@beauty_panel_eyelighten";
                        break;
                    default:
                        propertyId = null;
                        break;
                }
                if (propertyId != null) {
                    properties.put(propertyId, prop);
                }

            } else if (prop != null && prop.id != null) {
                String propId = prop.id;
                // Each listed id is stored under "@" plus the id, so video_segmentation_blur_45
                // becomes @video_segmentation_blur_45. ID_NONE maps to @beauty_common_none, and
                // any other id is ignored.
                switch (propId) {
                    case "video_lianliancaomei":
                    case "video_zhixingmeigui":
                    case "video_dongriliange":
                    case "video_makeup_dongganjiche":
                    case "video_makeup_weishan":
                    case "video_tutujiang":
                    case "video_doudouya":
                    case "video_makeup_xiantao":
                    case "video_yuanqitiezhi":
                    case "video_mengmengxiong":
                    case "video_xiaoyingtao":
                    case "video_fenweikangnaixin":
                    case "video_keaimao":
                    case "video_bodiannvhai":
                    case "video_segmentation_blur_45":
                    case "video_segmentation_blur_75":
                    case "video_rixiquebanzhuang":
                        propId = "@" + prop.id;
                        properties.put(propId, prop);
                        break;
                    case "ID_NONE":
                        propId = "@beauty_common_none";
                        properties.put(propId, prop);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void configureTab(TabItem2 item, int position) {
        UserFollowersActivity activity = (UserFollowersActivity) target;
        List tabs = (List) payload;

        MovieRankingBinding binding = activity.binding;
        // The throw after the helper guarantees the method stops here even if the helper returns.
        if (binding == null) {
            BindingErrors.throwUninitialized("binding");
            throw null;
        }
        
        QuasaliaTabLayout tabLayout = binding.tabLayout;
        // position indexes tabs directly, so it must be below the list size.
        String text = activity.getString(((TabItem) tabs.get(position)).getTitleRes());
        String tabText = text;
        QuasaliaTabLayout.setTabText(item, tabText);
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                FollowerController controller = (FollowerController) target;
                NetworkRefreshLayout layout = (NetworkRefreshLayout) payload;
                // The adapter is emptied and the error view hidden before loading, so the reload
                // starts from an empty list.
                controller.getListAdapter().clear();
                layout.setErrorVisible(false);
                controller.load();
                break;
            }
            default: {
                // Here the roles swap: target is the layout and payload is the binding.
                NetworkRefreshLayout layout = (NetworkRefreshLayout) this.target;
                EventLiveBinding binding = (EventLiveBinding) this.payload;
                layout.setErrorVisible(false);
                ((UserListView) binding.follow).reload();
                break;
            }
        }
    }

    @Override
    public void a(com.applovin.impl.q0.a result) {
        // Forwards target and payload, cast, together with the result.
        com.applovin.impl.q0.c((com.applovin.impl.q0) this.target, (com.applovin.impl.q0.b) this.payload, result);
    }
}
