package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * The state of the source-event request, posted on the EventBus: 1 started, 2 done, 3 failed.
 */
public class StatusEvent extends BaseEvent<Object> {

    public StatusEvent(int what) {
        super(what);
    }
}
