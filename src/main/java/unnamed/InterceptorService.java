package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 拦截服务
 */
public interface InterceptorService extends IProvider {
}
