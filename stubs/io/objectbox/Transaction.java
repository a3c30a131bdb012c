// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host): one write on the store.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
