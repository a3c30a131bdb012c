/*
 * Callbacks for ad show, click, failure and eCPM reporting, each keyed by ad position id.
 */
package unnamed;

public interface StatEventListener {
    void onAdShow(String positionId);

    void onAdClick(String positionId);

    void onAdFail(String positionId);

    void onEcpmReport(String positionId, double ecpm);
}
