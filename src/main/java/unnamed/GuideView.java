/*
 * Holds only the nested Callback that receives an integer result.
 */
package unnamed;

/**
 * 自动修复引导层
 */
public class GuideView {

    /** 引导结束时回调修复结果 */
    public interface Callback {
        void onResult(int result);
    }
}
