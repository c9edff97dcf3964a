/*
 * Builds the share text from the high score stored at the time of the call.
 */
package com.ixsavel.game;

public class MessagesUtil {
    public static String mainScreenShareMessage() {
        return "I scored " + PersistData.getHighScore() + " in Mind The Gap! Can you beat me?";
    }
}
