package model;

/** The user the game server logged in. */
public class User {
    public String uid;
}
