/*
 * Kinds a cell may have; the compiler builds closures only for DECLARATION and STATEMENT cells.
 */
package com.calnolor.live.data;

public enum CellType {
    DECLARATION,
    STATEMENT,
    ANNOTATION,
    COMMENT,
    BLOCK
}
