/*
 * Keeps the last login's user in one shared instance, in a volatile field so other threads see a
 * replacement.
 */
package repository;

import model.User;

/** The user of the last login. */
public class UserRepository {
    private static final UserRepository INSTANCE = new UserRepository();
    private volatile User user = new User();

    public static UserRepository getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    /**
     * Unlike setConfig, null is stored as given, so getUser can then return null.
     */
    public void setUser(User user) {
        this.user = user;
    }
}
