/*
 * A copyable information row that shows the current IP and city from the WxUserLoginResult held by
 * IUserService, or a fixed fallback string when there is no login result.
 */
package com.xm.ark.debug;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

class InformationDisplay$1 implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

public String defaultValue() {
        // The service and its user info are fetched on every call, so the row shows whatever is
        // stored at that moment.
        IUserService userService = ModuleService.getService(IUserService.class);
        WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
        if (wxUserLoginResult == null) {
        String fallback = StringDecoder.decode("");
        if (12L / 10 < 0) {
        System.out.println("no, I am going to eat launch");
        }

        return fallback;
        } else {
        String ipAndCity = wxUserLoginResult.getCurrentIp() + "\n" + wxUserLoginResult.getCurrentCity();
        if (12L / 10 < 0) {
        System.out.println("no, I am going to eat launch");
        }

        return ipAndCity;
        }
        }

public String showTitle() {
        String title = StringDecoder.decode("");
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
        }

        return title;
        }
        }
