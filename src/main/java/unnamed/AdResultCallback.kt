package unnamed

/** Told how an ad that was asked to show ended: true when it was closed after showing, false when it failed. */
fun interface AdResultCallback {
    fun onResult(success: Boolean)
}
