/*
 * Holds a mutable step list that is empty until a caller adds to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页配置：各权限的设置页步骤
 */
public class PageConfig {
    private List<GuideStep> steps = new ArrayList<>();

    public List<GuideStep> getSteps() {
        return steps;
    }
}
