package unnamed;

/**
 * 场景：LifecycleProvider.onSceneChanged 通知的当前场景
 */
public class AreaScene {
}
