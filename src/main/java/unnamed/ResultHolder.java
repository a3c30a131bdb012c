/*
 * Wraps a single StartupFlow value in a final field.
 */
package unnamed;

/**
 * 执行结果存储基本单元
 */
public final class ResultHolder {

    public final StartupFlow result;

    public ResultHolder(StartupFlow result) {
        this.result = result;
    }
}
