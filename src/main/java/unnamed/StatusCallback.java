package unnamed;

/**
 * Answer of the start's consent check (PrivacyConsentManager.check): true while the start must hold, the user
 * not having agreed to the privacy agreement yet.
 */
public interface StatusCallback {
    void onResult(boolean intercepted);
}
