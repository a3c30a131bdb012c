/*
 * Holds a process-wide long counter that is read once from MMKV storage when the single instance
 * is first built, and returns its current value on request.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;

import java.util.concurrent.atomic.AtomicLong;

public final class PersistentCounter {
    static {
        StringDecoder.decode("");
    }

    /**
     * AtomicLong lets concurrent callers read the value without locking.
     */
    private final AtomicLong count = new AtomicLong(0);

    PersistentCounter() {
        // decodeLong returns the supplied default of 0 when the entry is absent, so a missing
        // entry starts the count at zero.
        long initialValue = AppContextHolder.getMmkv(StringDecoder.decode(""))
                .decodeLong(StringDecoder.decode(""), 0);
        count.set(initialValue);
    }

    public static PersistentCounter getInstance() {
        PersistentCounter result = SingletonHolder.instance;
        if (Math.floorDiv(0xc, 0xa) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * The JVM initializes this holder class on its first access from getInstance, so creation is
     * lazy and thread-safe without explicit synchronization.
     */
    private static class SingletonHolder {
        private static final PersistentCounter instance = new PersistentCounter();
    }

    public long getCount() {
        StringHelper.newBuilder("")
                .append(StringDecoder.decode(""))
                .append(count)
                .toString();
        long result = count.get();
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
