package com.jz.oss.jar.repository;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The DSLContext of the OSS database is handed in by the application that uses this jar.
 */
public abstract class OssBaseRepository {

    @Autowired
    protected DSLContext ossCtx;
}
