/*
 * BaseEvent carrying a StringPair payload under an int code.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 事件类型
 */
public class TypedEvent extends BaseEvent<StringPair> {

    public TypedEvent(int code, StringPair object) {
        super(code, object);
    }
}
