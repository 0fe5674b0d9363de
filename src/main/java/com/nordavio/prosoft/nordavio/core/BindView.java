package com.nordavio.prosoft.nordavio.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field marker of the classes whose {@code @BindView} lost its view id. The views are bound at
 * run time by their checked-in {@code _ViewBinding} classes (found by ButterKnife.bind), which
 * hold the ids; no annotation processor runs, so this marker only keeps those lines as they are.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default -1;
}
