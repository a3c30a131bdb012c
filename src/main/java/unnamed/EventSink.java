/*
 * Accepts events as a type name with JSON data, plus a flush call.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {

    void flush();

    void reportEvent(String eventType, JSONObject eventData);
}
