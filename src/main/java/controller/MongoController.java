package controller;

import warehouse.VirtualEntity;

public interface MongoController {

    /**
     * Create a new {@link VirtualEntity} in the {@link com.mongodb.Mongo} instance.
     *
     * @param entity the entity to store.
     * @return true if the entity was stored.
     */
    <Entity extends VirtualEntity> boolean create(Entity entity);

    /**
     * Reads a {@link VirtualEntity} from a {@link com.mongodb.Mongo} instance.
     *
     * @param entity the entity class.
     * @param identifier the entity ID.
     * @param <Entity> the entity type.
     * @return the entity, or null if not found.
     */
    <Entity extends VirtualEntity> Entity read(Class<Entity> entity, String identifier);

    /**
     * Updates a {@link VirtualEntity} from a {@link com.mongodb.Mongo} instance.
     *
     * @param entity the entity to update.
     * @param <Entity> the entity type.
     * @return true if the entity was updated.
     */
    <Entity extends VirtualEntity> boolean update(Entity entity);

    /**
     * Deletes a {@link VirtualEntity} from a {@link com.mongodb.Mongo} instance.
     *
     * @param entity the entity to delete.
     * @param <Entity> the entity type.
     * @return true if the entity was deleted.
     */
    <Entity extends VirtualEntity> boolean delete(Entity entity);

}
