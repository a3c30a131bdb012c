// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host): opens the store in the
// app's files directory, for the entities that the generated MyObjectBox registers.
package io.objectbox;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File directory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Context context) {
        directory = new File(context.getFilesDir(), "objectbox");
        return this;
    }

    /**
     * Reads the model as the flat list of ints that this stub's ModelBuilder writes, not as the
     * FlatBuffers model that ObjectBox uses. It throws IllegalStateException for an entity, or a
     * property id, that is missing from that list or has another type code.
     */
    public BoxStore build() {
        Map<Integer, Map<Integer, Integer>> types = readModel();
        for (EntityInfo<?> info : entities) {
            Map<Integer, Integer> properties = types.get(info.getEntityId());
            if (properties == null) {
                throw new IllegalStateException("Entity is not in the model: " + info.getEntityClass());
            }
            for (Property<?> property : info.getAllProperties()) {
                Integer type = properties.get(property.id);
                if (type == null || type != typeCode(property.type)) {
                    throw new IllegalStateException("Property " + property.id + " of " + info.getEntityClass() + " does not match the model");
                }
            }
        }
        return new BoxStore(directory, entities);
    }

    private Map<Integer, Map<Integer, Integer>> readModel() {
        Map<Integer, Map<Integer, Integer>> types = new HashMap<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(model))) {
            for (int e = in.readInt(); e > 0; e--) {
                Map<Integer, Integer> properties = new HashMap<>();
                types.put(in.readInt(), properties);
                for (int p = in.readInt(); p > 0; p--) {
                    properties.put(in.readInt(), in.readInt());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Bad model", e);
        }
        return types;
    }

    private static int typeCode(Class<?> type) {
        if (type == boolean.class) return 1;
        if (type == int.class) return 5;
        if (type == long.class) return 6;
        if (type == float.class) return 7;
        if (type == double.class) return 8;
        if (type == String.class) return 9;
        return 23;
    }
}
