package com.content;

import android.os.Bundle;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanFragment;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

/**
 * Makes the Xiaoman scene page for a page id (SceneXiaomanActivity): the scene fragment, which asks the server for the
 * page's scene config under that id.
 */
public class XiaomanFragmentProvider {

    private final String pageId;

    public XiaomanFragmentProvider(String pageId) {
        this.pageId = pageId;
    }

    public XiaomanFragment getFragment() {
        SceneXiaomanFragment fragment = new SceneXiaomanFragment();
        Bundle arguments = new Bundle();
        arguments.putString(StringDecoder.decode(""), pageId);
        fragment.setArguments(arguments);
        return fragment;
    }
}
