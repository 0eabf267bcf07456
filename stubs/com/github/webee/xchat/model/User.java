// Stand-in for the xchat user (outside SDK, not served by any registry).
package com.github.webee.xchat.model;

public class User {
    public final String name;

    public User(String name) {
        this.name = name;
    }
}
