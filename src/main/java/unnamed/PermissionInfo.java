/*
 * Immutable wrapper around one permission type code, fixed at construction.
 */
package unnamed;

/**
 * 自动修复过程中正在处理的一项权限
 */
public class PermissionInfo {
    private final int type;

    public PermissionInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
