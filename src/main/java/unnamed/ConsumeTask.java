/*
 * A Runnable that, each time it runs, passes RequestResult.empty() to the ValueConsumer given at
 * construction.
 */
package unnamed;

public final class ConsumeTask implements java.lang.Runnable {
    public final ValueConsumer consumer;
    @Override
    public void run() {
        consumer.accept(RequestResult.empty());
    }
    public ConsumeTask(ValueConsumer consumer) {
        this.consumer = consumer;
    }
}
