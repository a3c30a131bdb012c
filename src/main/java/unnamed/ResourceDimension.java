/*
 * Looks up a pixel size once through reflection: it loads a class by a decoded name, reads an
 * integer resource id from one of its fields, and caches the resulting dimension.
 */
package unnamed;

import android.content.res.Resources;

import com.quavafen.callshow.StringDecoder;

public class ResourceDimension {

    private static int dimensionPx;

    public static int getDimensionPx(Resources resources) {
        // Zero means not yet resolved. Any failure logs and leaves the value at zero, so the next
        // call with non-null resources tries again.
        if (dimensionPx <= 0 && resources != null) {
            try {
                Class<?> cls = Class.forName(StringDecoder.decode(""));
                Object obj = cls.newInstance();
                dimensionPx = resources.getDimensionPixelSize(Integer.parseInt(cls.getField(StringDecoder.decode("")).get(obj).toString()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dimensionPx;
    }

}
