package unnamed;

import android.content.Intent;

/**
 * 引导页配置中的一步：权限类型与打开其设置页的动作
 */
public class GuideStep {
    protected int type;
    protected Action action = new Action();

    public int getType() {
        return type;
    }

    public Action getAction() {
        return action;
    }

    /** 打开某个设置页的动作 */
    public static class Action {
        protected String action;
        protected String packageName;
        protected String className;

        public Intent toIntent() {
            Intent intent = new Intent(action);
            if (packageName != null && className != null) {
                intent.setClassName(packageName, className);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
