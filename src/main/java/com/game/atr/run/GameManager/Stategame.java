/*
 * Names four game states that GameManager stores and hands back.
 */
package com.game.atr.run.GameManager;

public enum Stategame {

    PAUSE,
    RUN,
    OVER,
    RESUME
}
