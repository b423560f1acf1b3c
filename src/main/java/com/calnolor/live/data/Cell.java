package com.calnolor.live.data;

import com.calnolor.live.data.modeling.Model;

/**
 * One line of LiveScript: its kind, its text and the model it compiles against.
 */
public class Cell {

    private CellType type;
    private String value;
    private Model model;

    public CellType getType() {
        return type;
    }

    public void setType(CellType type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }
}
