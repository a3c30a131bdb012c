package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * The web page's reward float: the day's reward so far of the module's total. With auto set it hides itself
 * once all of the day's rewards are earned.
 */
public class DayRewardFloatView extends TextView {

    private boolean auto;

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setData(AdModuleExcitationBean bean) {
        if (bean == null) {
            return;
        }
        setText(bean.getTodayAward() + "/" + bean.getTotalAward());
        setVisibility(auto && bean.getUsableAwardCount() <= 0 ? GONE : VISIBLE);
    }
}
