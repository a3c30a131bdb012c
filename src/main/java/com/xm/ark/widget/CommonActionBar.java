/*
 * A title bar that inflates its layout into itself and keeps four child views, found by id, in
 * final fields. Callers set the title and the back click through it, or take a view and change it
 * directly.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * The SDK's title bar: a back button, a title, a menu text and a container for the page's menu buttons.
 */
public class CommonActionBar extends RelativeLayout {

    private final ImageView backButton;
    private final TextView title;
    private final TextView menu;
    private final ViewGroup menuContainer;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor also comes here, with null attrs. Each findViewById runs after
     * the inflate, since before it the ids are not yet children and the lookups would return null.
     */
    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated views become children of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.scenesdk_common_actionbar, this, true);
        backButton = findViewById(R.id.actionbar_back);
        title = findViewById(R.id.actionbar_title);
        menu = findViewById(R.id.actionbar_menu);
        menuContainer = findViewById(R.id.actionbar_menu_container);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getMenu() {
        return menu;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ViewGroup getMenuContainer() {
        return menuContainer;
    }

    /**
     * This class gives the back button no default click action: it does nothing until a page sets
     * this listener.
     */
    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
