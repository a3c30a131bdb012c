// Stand-in for ARouter's SerializationService: the injectors look it up; no class of the app provides one.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
