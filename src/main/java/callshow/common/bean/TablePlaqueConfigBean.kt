package callshow.common.bean

/** One entry of the server's function config: [functionType] names the switch it turns on. */
open class TablePlaqueConfigBean {
    var functionType: Int = 0
}
