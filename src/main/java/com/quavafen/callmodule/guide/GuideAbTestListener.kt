package com.quavafen.callmodule.guide

/** The answer of the guide's A/B test (387); reporting the exposure is its job, no caller reads the group. */
object GuideAbTestListener : (Int, String) -> Unit {
    override fun invoke(group: Int, value: String) {
    }
}
