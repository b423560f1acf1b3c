/*
 * Typed store contract that writes an entity and reads one by string.
 */
package warehouse;

public interface DataSource<Entity> {

    public void set(Entity data);
    public Entity get(String type);

}
