// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host): keeps each entity's objects
// as rows of values keyed by property id, apart per entity class, and writes them to one file after each change.
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore {
    private final File file;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** entity id -> (object id -> (property id -> value)) */
    private HashMap<Integer, TreeMap<Long, HashMap<Integer, Object>>> tables = new HashMap<>();
    /** entity id -> last id given */
    private HashMap<Integer, Long> lastIds = new HashMap<>();
    private long nextHandle;

    BoxStore(File directory, List<EntityInfo<?>> infos) {
        for (EntityInfo<?> info : infos) {
            entities.put(info.getEntityClass(), info);
        }
        file = directory == null ? null : new File(directory, "data.obx");
        if (file != null && file.exists()) {
            load();
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    <T> Cursor<T> cursor(EntityInfo<T> info) {
        return info.getCursorFactory().createCursor(new Transaction(this), ++nextHandle, this);
    }

    TreeMap<Long, HashMap<Integer, Object>> table(EntityInfo<?> info) {
        TreeMap<Long, HashMap<Integer, Object>> table = tables.get(info.getEntityId());
        if (table == null) {
            table = new TreeMap<>();
            tables.put(info.getEntityId(), table);
        }
        return table;
    }

    /** Stores a row; key 0 takes the next free id. */
    long putRow(EntityInfo<?> info, long key, HashMap<Integer, Object> row) {
        Long last = lastIds.get(info.getEntityId());
        long lastId = last == null ? 0 : last;
        // Any nonzero key is accepted and stored here, unlike ObjectBox, which rejects a new id it
        // did not assign unless the id is marked assignable.
        if (key == 0) {
            key = lastId + 1;
        }
        lastIds.put(info.getEntityId(), Math.max(lastId, key));
        table(info).put(key, row);
        return key;
    }

    void commit() {
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        // The whole store is written with Java serialization, a format unlike that of ObjectBox's
        // own database files, so neither can read the other's data.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
            out.writeObject(lastIds);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            tables = (HashMap<Integer, TreeMap<Long, HashMap<Integer, Object>>>) in.readObject();
            lastIds = (HashMap<Integer, Long>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }
}
