/*
 * Answer of a WeChat bind; the success and code setters used on it come from BaseModel.
 */
package com.xm.ark.base.wx;

import com.xm.ark.base.net.BaseModel;

public class WxBindResult extends BaseModel {
}
