// Stand-in for the beauty module's BeautyInfo (never published): the panel's look.
package com.tencent.liteav.demo.beauty.model;

public class BeautyInfo {
    private String beautyBg = "#CC000000";

    public String getBeautyBg() {
        return beautyBg;
    }

    public void setBeautyBg(String color) {
        beautyBg = color;
    }
}
