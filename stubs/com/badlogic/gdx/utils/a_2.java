// Stand-in for libGDX's Array under its obfuscated name utils.a_2: b = size, a(int) = get,
// a(T) = add; the code also calls the real add on it (BirdSprites). Kept apart from the real-named
// Array because their fields differ. Written from the callers.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();
    /** size */
    public int b;

    public a_2() {
    }

    /** add */
    public void a(T item) {
        items.add(item);
        b = items.size();
    }

    public void add(T item) {
        a(item);
    }

    /** get */
    public T a(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return items.get(index);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
