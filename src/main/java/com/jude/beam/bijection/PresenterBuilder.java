/*
 * Creates the presenter class that a view class names in its RequiresPresenter annotation.
 */
package com.jude.beam.bijection;

public class PresenterBuilder {
    @SuppressWarnings("unchecked")
    public static <PresenterType extends Presenter> PresenterType fromViewClass(Class<?> viewClass) {
        RequiresPresenter annotation = viewClass.getAnnotation(RequiresPresenter.class);
        // Returns null when the view class has no RequiresPresenter annotation.
        if (annotation == null) {
            return null;
        }

        Class<? extends Presenter> presenterClass = annotation.value();

        //新建presenter
        Presenter presenter;
        try {
            // newInstance needs an accessible no-argument constructor; if it fails, the exception
            // is rethrown wrapped in a RuntimeException.
            presenter = presenterClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // The cast is unchecked, so a type mismatch only fails where the caller uses the result.
        return (PresenterType) presenter;
    }
}
