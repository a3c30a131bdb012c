package com.xm.ark.base.beans.wheel;

import java.io.Serializable;

/**
 * The lucky-wheel settings that a launch action carries (WheelLaunchHandler reads them from the action's JSON and
 * hands them on in an intent). Their field names are hidden, so the bean holds none of its own yet.
 */
public class WheelConfigBean implements Serializable {
}
