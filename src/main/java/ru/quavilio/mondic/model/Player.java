/*
 * Mutable health and score of a player; health starts at 5 and score at 0, and neither is
 * bounds-checked.
 */
package ru.quavilio.mondic.model;

public final class Player {
    private int health = 5;
    private int score;

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
