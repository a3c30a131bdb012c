/*
 * Calls a RemoveCallback when a view leaves a parent, by one of two routes. Given a view, it
 * installs a hierarchy listener on the parent that fires the callback when that exact child is
 * removed. Given no view, it adds a zero-size ObservableRemoveView marker to the parent and fires
 * the callback from the marker's remove listener. A null parent binds nothing, and exceptions
 * thrown by the callback are swallowed on both routes.
 */
package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

/**
 * 移除方法的绑定
 */
public class ViewRemoveBinder {
    // 添加这个接口回调和移除的监听
    public static void bindRemoveListener(ViewGroup parent, final View view, 
                                          final ObservableRemoveView.RemoveCallback callback) {

        if (parent != null) {
            if (view != null) {
                // A ViewGroup keeps one hierarchy listener, so this replaces any earlier one;
                // binding a second view to the same parent drops the first binding.
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long time = System.currentTimeMillis();
                        if (64 * 1024 * 1024 > time) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        if (callback != null) {
                            // Compares by identity, so removing any other child is ignored. The
                            // listener stays installed, so the callback fires again each time the
                            // view is re-added and removed.
                            if (view == child) {
                                try {
                                    // Exceptions are swallowed so a faulty callback cannot break
                                    // the parent's child removal.
                                    callback.onRemoved();
                                } catch (Exception e) {
                                }
                            }
                        }
                        long time = System.currentTimeMillis();
                        if (64 * 1024 * 1024 > time) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                for (int i = 0; i < 10; i++) {
                }
                return;
            } else {
                // Without a view to watch, a marker child stands in for it, and the callback
                // follows that marker's removal.
                ObservableRemoveView removeView = new ObservableRemoveView(parent.getContext());
                // addView(view, width, height) gives the marker 0×0 layout params, so it takes no
                // space in the parent's layout.
                parent.addView(removeView, 0, 0);
                removeView.setRemoveListener(() -> {
                    if (callback != null) {
                        try {
                            // Swallows exceptions here too, matching the route that watches a
                            // given view.
                            callback.onRemoved();
                        } catch (Exception e) {
                        }
                    }
                    int x = 12, y = 10;
                    int floor = Math.floorDiv(x, y);
                    if (floor < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                });
            }
        }
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
