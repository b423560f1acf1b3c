/*
 * Holds a node's cells and model. Both start null until set.
 */
package com.calnolor.live.data;

import com.calnolor.live.data.modeling.Model;

import java.util.List;

/**
 * A group of cells sharing one model.
 */
public class Node {

    /**
     * Stored as given, not copied, so the caller's list and this node share one list.
     */
    private List<Cell> cells;
    private Model model;

    public List<Cell> getCells() {
        return cells;
    }

    public void setCells(List<Cell> cells) {
        this.cells = cells;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }
}
