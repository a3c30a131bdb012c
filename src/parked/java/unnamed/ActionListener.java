package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 事件监听接口
 */
public interface ActionListener {

    /**
     * 事件处理
     */
    void onAction(@NonNull Context ctx, @NonNull Event event);

}
