// Stand-in for ARouter's @Route (com.alibaba:arouter-annotation): the path a page or provider is found under.
// Kept at run time so that the ARouter stand-in finds the routes on the class path.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
