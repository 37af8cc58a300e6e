// Stands in for the framework's hidden Predicate, which ACRA 4.9.2 reads streams through and
// Robolectric's android-all for SDK 35 no longer holds.
package com.android.internal.util;

public interface Predicate<T> {

    /**
     * The lone abstract method makes this interface usable as a lambda target.
     */
    boolean apply(T t);
}
