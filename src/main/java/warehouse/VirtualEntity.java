/*
 * Entity identified by an id and linked to an EntitySession.
 */
package warehouse;

public interface VirtualEntity {
    public EntitySession getSession();
    public String getId();
}
