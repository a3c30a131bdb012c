package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 事件类型
 */
public class TypedEvent extends BaseEvent<Pair2> {

    public TypedEvent(int code, Pair2 object) {
        super(code, object);
    }
}
