/*
 * Names a variable and points to the Instance it holds, which carries the instance's Type. The id,
 * name and instance start null, and the setters store references without copying.
 */
package com.calnolor.live.data.modeling;

import com.calnolor.live.data.tracking.Instance;

/**
 * A named variable and the instance it holds.
 */
public class Variable {

    private String id;
    private String name;
    private Instance entityInstance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Instance getEntityInstance() {
        return entityInstance;
    }

    public void setEntityInstance(Instance entityInstance) {
        this.entityInstance = entityInstance;
    }
}
