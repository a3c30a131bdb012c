/*
 * Holds a zero flag set at class initialization, which also makes a discarded decrypt call.
 */
package unnamed;

public class AppConfig {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        StringDecryptor.decrypt("UA==");
    }
}
