// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host): a built query over a box.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;

public class Query<T> {
    private final Box<T> box;
    private final Box.RowTest test;

    Query(Box<T> box, Box.RowTest test) {
        this.box = box;
        this.test = test;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (long id : box.ids(test)) {
            T entity = box.get(id);
            if (entity != null) {
                found.add(entity);
            }
        }
        return found;
    }

    public T findFirst() {
        List<Long> ids = box.ids(test);
        return ids.isEmpty() ? null : box.get(ids.get(0));
    }

    public long count() {
        return box.ids(test).size();
    }

    public long remove() {
        long removed = 0;
        for (long id : box.ids(test)) {
            if (box.remove(id)) {
                removed++;
            }
        }
        return removed;
    }
}
