// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
