/*
 * Keeps its four items in constructor order; getItems returns the group's own array, not a copy.
 */
package com.draradex.yst830c.model;

/**
 * Four self-test results shown together.
 */
public class ItalyGroup {
    private Item[] items;

    public ItalyGroup(Item first, Item second, Item third, Item fourth) {
        items = new Item[]{first, second, third, fourth};
    }

    public Item[] getItems() {
        return items;
    }
}
