/*
 * Event type whose payload is a String, using BaseEvent's behavior unchanged.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class StringEvent extends BaseEvent<String> {
}
