/*
 * Reads identity configuration rows through the jOOQ context ossCtx inherited from
 * OssBaseRepository, returning either all rows or the rows matching an id and token pair. Both
 * queries map rows into the generated OssIdentityConfig pojo, not the table class that shares its
 * name.
 */
package com.jz.oss.jar.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.oss.Tables;
import com.jz.jooq.oss.tables.OssIdentityConfig;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 用于存放云平台config认证信息
 */
@Repository
@Lazy
public class OssIdentityConfigRepository extends OssBaseRepository {

    private static final OssIdentityConfig OIC = Tables.OSS_IDENTITY_CONFIG;

    public OssIdentityConfigRepository() {

    }

    public List<com.jz.jooq.oss.tables.pojos.OssIdentityConfig> findAll() {
        return ossCtx.selectFrom(OIC)
                .fetchInto(com.jz.jooq.oss.tables.pojos.OssIdentityConfig.class);
    }

    public com.jz.jooq.oss.tables.pojos.OssIdentityConfig getOssIdentity(String identity, String token) {
        List<com.jz.jooq.oss.tables.pojos.OssIdentityConfig> result = ossCtx.selectFrom(OIC)
                .where(OIC.ID.eq(identity)
                        .and(OIC.TOKEN.eq(token))
                )
                .fetchInto(com.jz.jooq.oss.tables.pojos.OssIdentityConfig.class);
        // An empty result gives null; otherwise the first row is returned, and the query sets no
        // ordering to decide which row that is.
        return ArrayMapTools.isNotEmpty(result) ? result.get(0) : null;
    }
}
