/*
 * Contract for a string-keyed entity store: put and evict report success, and get maps the stored
 * value to the given class.
 */
package com.calnolor.live.data;

public interface Cache<Entity> {
    
    public boolean put( String key, Entity entity );
    
    public Entity get( String key, Class<Entity> type );
    
    public boolean exists( String key );
    
    public boolean evict( String key );
    
}
