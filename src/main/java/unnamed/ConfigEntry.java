package unnamed;

/**
 * Holds a nullable boolean flag and a text label, with no behaviour.
 */
class ConfigEntry {
    Boolean flag;
    String label;
}
