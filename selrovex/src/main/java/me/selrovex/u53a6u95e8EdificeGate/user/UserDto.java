/*
 * Stores a user's id, name and note in public fields and implements User by reading and writing
 * them. Text, hash code and equality are handed to User's static str, hash and eq helpers.
 */
package me.selrovex.u53a6u95e8EdificeGate.user;

/**
 * 用户的值对象, as User.snapshot makes it.
 */
public class UserDto implements User {

    public String id;

    public String name;

    public String note;

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String note() {
        return note;
    }

    @Override
    public User note(final String newNote) {
        // The setters change this object in place and return it, so calls chain on one instance.
        this.note = newNote;
        return this;
    }

    @Override
    public User renameTo(final String newName) {
        this.name = newName;
        return this;
    }

    @Override
    public String toString() {
        return User.str(this);
    }

    @Override
    public int hashCode() {
        return User.hash(this);
    }

    @Override
    public boolean equals(final Object o) {
        return User.eq(this, o);
    }
}
