package unnamed;

import android.content.Intent;

/**
 * 引导页配置中的一步：权限类型与打开其设置页的动作。
 * The new-user guide's steps (PermissionGuideObserver) extend it too: each runs, or hands on to the next one.
 */
public class GuideStep {
    protected int type;
    protected Action action = new Action();
    private GuideStep next;

    public GuideStep setNext(GuideStep next) {
        this.next = next;
        return next;
    }

    public GuideStep nextStep() {
        return next;
    }

    /** Runs this step; the base step hands on to the next one. */
    public void execute() {
        if (next != null) {
            next.execute();
        }
    }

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
