/* Stand-in for vivo push (com.vivo.push), written from the project's calls; no push service here. */
package com.vivo.push;

/** Result of a push client action; state 0 means done. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
