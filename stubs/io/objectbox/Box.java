// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host): puts objects through their
// generated cursor and reads them back by setting the entity's fields that its Entity_ class names.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private Field[] fields;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        synchronized (store) {
            long id = store.cursor(info).put(entity);
            // Each put and remove rewrites the whole store file in this stub, unlike ObjectBox,
            // which writes changes through its own transactional database.
            store.commit();
            return id;
        }
    }

    public T get(long id) {
        synchronized (store) {
            HashMap<Integer, Object> row = store.table(info).get(id);
            return row == null ? null : read(id, row);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> all = new ArrayList<>();
            for (Map.Entry<Long, HashMap<Integer, Object>> entry : store.table(info).entrySet()) {
                all.add(read(entry.getKey(), entry.getValue()));
            }
            return all;
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            boolean removed = store.table(info).remove(id) != null;
            store.commit();
            return removed;
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Ids of the stored objects whose row passes the test, in id order. */
    @io.objectbox.annotation.apihint.Internal
    public List<Long> ids(RowTest test) {
        synchronized (store) {
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, HashMap<Integer, Object>> entry : store.table(info).entrySet()) {
                if (test.passes(entry.getValue())) {
                    ids.add(entry.getKey());
                }
            }
            return ids;
        }
    }

    public interface RowTest {
        boolean passes(Map<Integer, Object> row);
    }

    private T read(long id, HashMap<Integer, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        Field[] fields = fields(properties);
        try {
            // An entity needs a no-argument constructor here, while ObjectBox can also build an
            // entity through a constructor that takes all its properties.
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (int i = 0; i < properties.length; i++) {
                Property<T> property = properties[i];
                Object value = property.isId ? null : row.get(property.id);
                if (property.isId) {
                    fields[i].setLong(entity, id);
                } else if (value == null) {
                    continue;
                } else if (property.type == boolean.class) {
                    fields[i].setBoolean(entity, (Long) value != 0);
                } else if (property.type == int.class) {
                    fields[i].setInt(entity, ((Long) value).intValue());
                } else if (property.type == long.class) {
                    fields[i].setLong(entity, (Long) value);
                } else {
                    fields[i].set(entity, value);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityClass(), e);
        }
    }

    /** The entity field of each property: the field that bears the name of the Entity_ field holding the property. */
    private Field[] fields(Property<T>[] properties) {
        if (fields != null) {
            return fields;
        }
        Field[] found = new Field[properties.length];
        for (Field infoField : info.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(infoField.getModifiers()) || infoField.getType() != Property.class) {
                continue;
            }
            try {
                infoField.setAccessible(true);
                Object property = infoField.get(null);
                for (int i = 0; i < properties.length; i++) {
                    if (properties[i] == property && found[i] == null) {
                        found[i] = entityField(infoField.getName());
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = 0; i < found.length; i++) {
            if (found[i] == null) {
                throw new IllegalStateException("No field for property " + properties[i].id + " of " + info.getEntityClass());
            }
        }
        fields = found;
        return found;
    }

    private Field entityField(String name) {
        for (Class<?> type = info.getEntityClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
