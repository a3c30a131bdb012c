/* Stand-in for the Shuzilm SDK (cn.shuzilm.core), written from the project's calls; no Shuzilm id service here. */
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
