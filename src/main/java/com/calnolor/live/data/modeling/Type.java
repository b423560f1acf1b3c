package com.calnolor.live.data.modeling;

import java.util.List;

/**
 * A type is a model, with its id and name, that may extend other types.
 */
public class Type extends Model {

    private List<Type> superTypes;

    public List<Type> getSuperTypes() {
        return superTypes;
    }

    public void setSuperTypes(List<Type> superTypes) {
        this.superTypes = superTypes;
    }
}
