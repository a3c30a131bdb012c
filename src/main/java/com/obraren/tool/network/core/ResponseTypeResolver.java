/*
 * Base for request handlers that turns a callback's generic argument into a runtime type for the
 * response body. Both methods wrap the result in ResponseBean through ParameterizedTypeImpl:
 * getResponseType gives ResponseBean<T> and getListType gives ResponseBean<List<T>>. Each falls
 * back to ResponseBean<Object> when no type argument is found.
 */
package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.Dimension;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析工具
 */

public abstract class ResponseTypeResolver implements RequestHandler {


    protected   <T> ParameterizedType getResponseType(IResponse<T> callback) {
        // Only the first directly implemented interface is checked, so an anonymous callback such
        // as new IResponse<User>(){} yields ResponseBean<User>, while a lambda, or a class whose
        // first interface is not generic, yields ResponseBean<Object>.
        Type[] interfaces = callback.getClass().getGenericInterfaces();
        ParameterizedTypeImpl type;
        if (interfaces.length > 0 && interfaces[0] instanceof ParameterizedType) {
            //说明callback实现了泛型接口，所以直接获取到泛型类型，并用 ResponseBean 进行包装
            ParameterizedType genericInterface = (ParameterizedType) interfaces[0];
            Type[] types = genericInterface.getActualTypeArguments();
            // The type argument must be a plain class; a parameterized argument such as List<User>
            // fails this cast, and getListType covers that case.
            Class clazz = (Class) types[0];
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{clazz});
        } else {
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }
        return type;
    }

    protected  <T>  ParameterizedType  getListType(IResponse<T> callback) {
        ParameterizedTypeImpl type;
        Type[] interfaces = callback.getClass().getGenericInterfaces();
        if (interfaces.getClass().isAssignableFrom(ParameterizedType[].class)) {

            List<Dimension>dimensions = new ArrayList<>();
            dimensions.add(new Dimension(0,0));
            dimensions.add(new Dimension(1,0));


            // Looks up the element class through AppUtils2.getGenericInterfaceClass with interface
            // index 0 and the two Dimension entries built above; the class it returns becomes the
            // List element type.
            Class<?> clazz = AppUtils2.getGenericInterfaceClass(callback.getClass(),
                    0,
                    dimensions);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ParameterizedTypeImpl listType = new ParameterizedTypeImpl(List.class, new Class[]{clazz});
            // Nests the two types, so if clazz is User the result reads ResponseBean<List<User>>.
            type = new ParameterizedTypeImpl(ResponseBean.class,new Type[]{listType});
        } else {
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }

        return type;
    }



}
