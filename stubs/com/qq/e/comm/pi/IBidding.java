/* Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), written from the project's calls. */
package com.qq.e.comm.pi;

/** Bidding results sent back to the ad network; the stand-in has no one to send them to. */
public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int winPrice, int lossReason, String winner);
}
