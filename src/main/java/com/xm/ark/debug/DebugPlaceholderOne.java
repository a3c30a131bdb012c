package com.xm.ark.debug;

/*package*/ class DebugPlaceholderOne {
}
