/*
 * Declares an empty internal class with no members or behavior.
 */
package com.quavafen.callshow.main

internal class LoadLock
