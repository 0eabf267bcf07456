// Stand-in for the webee promise library's callback type (outside SDK, not served by any
// registry): receives a promise's value or its cause.
package com.github.webee.promise.a;

public interface a_2<T> {
    void a(T t);
}
