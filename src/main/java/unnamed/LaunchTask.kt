/*
 * Contract for one startup step, run by calling execute with no arguments.
 */
package unnamed

/**
 * 启动流程中的一步
 */
interface LaunchTask {
    fun execute()
}
