// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java.
// The SDK's data-binding mapper, which the app's DataBinderMapperImpl lists among its dependencies'
// mappers. The SDK's own screens and layouts are not here, so it maps no layout and no variable.
package com.linecorp.linesdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
