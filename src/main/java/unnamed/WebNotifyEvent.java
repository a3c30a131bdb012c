package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * A web message for the open pages (WebViewUtils.postMessageEvent): what happened, and the flag of the page it is for.
 */
public class WebNotifyEvent extends BaseEvent<String> {

    public WebNotifyEvent(int what, String data) {
        super(what, data);
    }
}
