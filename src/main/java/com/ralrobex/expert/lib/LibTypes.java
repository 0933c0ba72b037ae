package com.ralrobex.expert.lib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类型定义
 *
 */
public class LibTypes {

    /**
     * 类型标记接口A
     */
    public interface TypeMarkerA {}

    /**
     * 类型标记接口B
     */
    public interface TypeMarkerB {}

    /**
     * 类型标记接口C
     */
    public interface TypeMarkerC {}

    /**
     * 源码级别注解A
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyAnnotationA {}

    /**
     * 源码级别注解B
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyAnnotationB {}

}
