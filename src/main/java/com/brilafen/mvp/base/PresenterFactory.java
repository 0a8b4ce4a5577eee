/*
 * Creates the presenter named by the first type argument of the class's direct superclass (for
 * example, Foo extends RxBaseActivity<FooPresenter>), using its no-argument constructor;
 * reflection failures are rethrown unchecked.
 */
package com.brilafen.mvp.base;

import java.lang.reflect.ParameterizedType;

/**
 * 由View类的泛型参数创建Presenter（各Presenter均有无参构造）
 */
final class PresenterFactory {

    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> viewClass) {
        ParameterizedType type = (ParameterizedType) viewClass.getGenericSuperclass();
        try {
            return ((Class<P>) type.getActualTypeArguments()[0]).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
