/*
 * Immutable pair: both fields are set once in the constructor and have no setters, and nulls are
 * kept as given.
 */
package com.teldevan.ai.future.baby.generator.data;

/**
 * A name and its meaning, shown by NamesAdapter.
 */
public class Name {
    private final String name;
    private final String meaning;

    public Name(String name, String meaning) {
        this.name = name;
        this.meaning = meaning;
    }

    public String getName() {
        return name;
    }

    public String getMeaning() {
        return meaning;
    }
}
