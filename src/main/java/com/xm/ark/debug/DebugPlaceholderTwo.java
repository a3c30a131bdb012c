package com.xm.ark.debug;

/*package*/ class DebugPlaceholderTwo {
}
