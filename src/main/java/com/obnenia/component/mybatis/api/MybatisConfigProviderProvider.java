/*
 * Exposes tenant metadata settings: the tenant key name and whether tenancy is enabled.
 */
package com.obnenia.component.mybatis.api;

/***
 *
 * 用于抽象元数据中有关租户的信息
 *
 */
public interface MybatisConfigProviderProvider {
    String BEAN_NAME = "mybatisConfigProviderProvider";

    /**
     * 返回租户元数据中的Key
     */
    String getIAMTenantSidKey();

    boolean isTenantenabled();
}
