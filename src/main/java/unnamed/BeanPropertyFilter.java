package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

import java.lang.reflect.Field;

/**
 * Lets through only the properties that are fields of the bean's class (or of its parents), not computed getters.
 */
public class BeanPropertyFilter implements PropertyFilter {

    private final Class<?> beanClass;

    public BeanPropertyFilter(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        for (Class<?> type = beanClass; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
