/*
 * Immutable id and name pair for a state; toString returns only the name, so any text rendering of
 * the object shows the state name alone.
 */
package com.cydanix.mishrajitechnical.model;

import androidx.annotation.NonNull;

public class StateModel {
    public final String id;
    public final String state;

    public StateModel(String id, String state) {
        this.id = id;
        this.state = state;
    }

    public String getId() {
        return this.id;
    }

    public String getState() {
        return this.state;
    }

    @Override
    @NonNull
    public String toString() {
        return this.state;
    }
}
