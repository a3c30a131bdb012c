// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host): marks generated internals.
package io.objectbox.annotation.apihint;

public @interface Internal {
}
