/*
 * Exposes a session id and its entity, typed to a VirtualEntity subtype.
 */
package warehouse;

public interface EntitySession< Entity extends VirtualEntity > {
    public String getId();
    public Entity getEntity();
}
