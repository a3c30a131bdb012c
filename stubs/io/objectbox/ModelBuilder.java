// Stand-in for ObjectBox (io.objectbox; its native library is not served for this host): writes the model that the
// generated MyObjectBox describes (entity ids, property ids and type codes); BoxStoreBuilder checks entities against it.
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    private final List<EntityBuilder> entities = new ArrayList<>();

    /**
     * Returns without recording anything, as do lastIndexId, lastRelationId, lastPropertyId, flags
     * and entityDone; ObjectBox's builder writes these ids, uids and flags into the model.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    /**
     * The entity name is dropped here, as are property names and all uids; only ids and type codes
     * reach the bytes.
     */
    public EntityBuilder entity(String name) {
        EntityBuilder builder = new EntityBuilder();
        entities.add(builder);
        return builder;
    }

    /** Per entity: id, property count, then (property id, type code) pairs. */
    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(entities.size());
            for (EntityBuilder entity : entities) {
                out.writeInt(entity.id);
                out.writeInt(entity.properties.size());
                for (PropertyBuilder property : entity.properties) {
                    out.writeInt(property.id);
                    out.writeInt(property.type);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static class EntityBuilder {
        int id;
        final List<PropertyBuilder> properties = new ArrayList<>();

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(type);
            properties.add(property);
            return property;
        }

        public void entityDone() {
        }
    }

    public static class PropertyBuilder {
        final int type;
        int id;

        PropertyBuilder(int type) {
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
