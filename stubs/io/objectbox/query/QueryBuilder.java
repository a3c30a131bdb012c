// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host): conditions on the stored
// values of properties (by property id); conditions are joined with AND.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Box.RowTest> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(row -> {
            Object stored = row.get(property.id);
            return stored instanceof String && (order == StringOrder.CASE_INSENSITIVE
                    ? ((String) stored).equalsIgnoreCase(value) : stored.equals(value));
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(row -> Long.valueOf(value).equals(row.get(property.id)));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> and() {
        return this;
    }

    public Query<T> build() {
        // Copies the conditions, so this builder can still be used after build. ObjectBox's
        // QueryBuilder closes itself in build and throws on any later use.
        List<Box.RowTest> all = new ArrayList<>(conditions);
        return new Query<>(box, (Map<Integer, Object> row) -> {
            for (Box.RowTest test : all) {
                if (!test.passes(row)) {
                    return false;
                }
            }
            return true;
        });
    }
}
