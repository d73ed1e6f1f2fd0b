/*
 * Spring service that passes identity-config lookups straight to OssIdentityConfigRepository and
 * adds no logic of its own.
 */
package com.jz.oss.jar.service;

import com.jz.jooq.oss.tables.pojos.OssIdentityConfig;
import com.jz.oss.jar.repository.OssIdentityConfigRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Lazy
public class OssIdentityConfigService {

    @Autowired
    private OssIdentityConfigRepository ossIdentityConfigRepository;

    public List<OssIdentityConfig> findAll() {
        return ossIdentityConfigRepository.findAll();
    }

    /**
     * Returns null when no stored row has both the given id and the given token.
     */
    public OssIdentityConfig getOssIdentity(String identity, String token) {
        return ossIdentityConfigRepository.getOssIdentity(identity, token);
    }
}
