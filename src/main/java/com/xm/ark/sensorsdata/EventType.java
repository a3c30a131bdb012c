package com.xm.ark.sensorsdata;

/**
 * Kinds of the SDK's sensors events: a tracked event, or a profile update.
 */
public enum EventType {
    TRACK, PROFILE_SET, PROFILE_SET_ONCE;

    public boolean isTrack() {
        return this == TRACK;
    }

    public boolean isProfile() {
        return this == PROFILE_SET || this == PROFILE_SET_ONCE;
    }
}
