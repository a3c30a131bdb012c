package unnamed;

/**
 * Lock that orders the UROI ad reports.
 */
public final class UroiReportLock {

    private UroiReportLock() {
    }
}
