package unnamed;

/**
 * The app's listener of the privacy policy state, kept by {@code SceneAdParams}.
 */
public interface PrivacyPolicyListener {
}
