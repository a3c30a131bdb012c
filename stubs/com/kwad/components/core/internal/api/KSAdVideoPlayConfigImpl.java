/* Stand-in for the Kuaishou ad SDK (com.kwad), written from the project's calls. */
package com.kwad.components.core.internal.api;

/** Play settings of a native ad's video view; the placeholder plays no sound, so they change nothing. */
public class KSAdVideoPlayConfigImpl {
    public void setVideoSoundEnable(boolean enable) {
    }
}
