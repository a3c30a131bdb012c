package callshow.common.function.shortcut

/** Where the app was entered from: a desktop shortcut, a widget, a call dialog or a notification. */
enum class ShortcutType {
    CALL_ASSIST,
    CALL_ASSIST_ANSWER,
    CALL_ASSIST_MANAGE,
    CALL_ASSIST_REPORT,
    CALL_REPORT,
    CALL_REPORT_ANSWER,
    CALL_REPORT_NEW,
    CALL_REPORT_REJECT,
    CALL_REPORT_R_CALL,
    CALL_WIDGET,
    CALL_WIDGET_NEW,
    DIALOG_CALL,
    NOTIFY_IMAGE,
    NOTIFY_PUSH_IMAGE
}
