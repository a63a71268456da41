/*
 * Gives every subclass a long id and makes it Serializable; the id stays 0 until setId is called.
 */
package com.zennoren.ruobilinapp.Model;

import java.io.Serializable;

/**
 * Common base of the app models: the record id. Subclasses must not declare their own id.
 */
public class BaseModel implements Serializable {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
