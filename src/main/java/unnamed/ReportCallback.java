/*
 * Callback telling a caller whether a report succeeded or failed.
 */
package unnamed;

public interface ReportCallback {

    void onSuccess();

    void onFailure();
}
