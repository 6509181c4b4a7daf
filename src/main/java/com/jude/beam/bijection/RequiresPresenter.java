/*
 * Runtime retention lets PresenterBuilder read this annotation by reflection, and the TYPE target
 * limits it to class declarations.
 */
package com.jude.beam.bijection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在 View（Fragment）类上，指明它的 Presenter 类，由 PresenterBuilder 创建
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<? extends Presenter> value();
}
