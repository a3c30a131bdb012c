/*
 * Callback contract taking a PrejudgeNatureBean and a memberless Callback.
 */
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeListener {

    interface Callback {
    }

    void onPrejudge(PrejudgeNatureBean bean, Callback callback);
}
