/* Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), written from the project's calls. */
package com.qq.e.ads.nativ;

public final class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
