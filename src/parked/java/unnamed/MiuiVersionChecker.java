/*
 * Reads the MIUI version-name system property in the constructor and parses the number after its
 * first character.
 */
package unnamed;

public class MiuiVersionChecker extends BaseDeviceCheck {
    public MiuiVersionChecker() {
        //读取手机版本信息，if not null
        String miuiVerName = AppContextHolder.getSystemProperty("ro.miui.ui.version.name");
        if (miuiVerName != null) {
            try {
                // Drops the leading character, so "V12" parses to 12. Empty or non-numeric names
                // throw and are ignored.
                Integer.parseInt(miuiVerName.substring(1));
            } catch (Exception e) {
                //ignore
            }
        }
    }
}
