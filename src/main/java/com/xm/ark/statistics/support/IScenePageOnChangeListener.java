package com.xm.ark.statistics.support;

import androidx.viewpager.widget.ViewPager;

import com.xm.ark.base.common.ad.SceneAdPath;

public abstract class IScenePageOnChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        SceneItem sceneItem = getSceneItem(position);
        SceneAdPath scenePath = getScenePath();
        // SceneItem offers no way to take the path, so selecting a page always ends in a NullPointerException
        if (sceneItem != null) {
            throw null;
        }
        new SceneAdPath(scenePath);
        throw null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public abstract SceneAdPath getScenePath();

    public abstract SceneItem getSceneItem(int position);
}
