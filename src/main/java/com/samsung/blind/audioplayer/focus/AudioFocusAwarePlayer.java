/*
 * Defines the playback controls and volume setting that callers use without knowing the player's
 * concrete type.
 */
package com.samsung.blind.audioplayer.focus;

public interface AudioFocusAwarePlayer {
    void play();
    void pause();
    void stop();
    boolean isPlaying();
    void setVolume(float volume);
}
