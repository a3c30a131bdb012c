/*
 * Runnable that, when run, wraps the stored map in a RequestResult and passes it to the stored
 * consumer.
 */
package unnamed;

import java.util.Map;

public final class MapConsumerTask implements Runnable {
    public final ValueConsumer consumer;
    public final Map params;

    @Override
    public final void run() {
        this.consumer.accept(RequestResult.of(this.params));
    }

    public MapConsumerTask(ValueConsumer valueConsumer, Map map) {
        this.consumer = valueConsumer;
        this.params = map;
    }
}
