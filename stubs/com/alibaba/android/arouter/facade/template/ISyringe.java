// Stand-in for ARouter's ISyringe: what the X$$ARouter$$Autowired injectors implement.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
