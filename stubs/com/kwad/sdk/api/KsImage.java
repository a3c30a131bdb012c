/* Stand-in for the Kuaishou ad SDK (com.kwad), written from the project's calls. */
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
