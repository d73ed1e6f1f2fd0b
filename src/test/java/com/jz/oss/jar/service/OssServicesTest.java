/*
 * Integration tests that boot the example configuration against a live database and check the
 * identity, video and SMS code services through their beans. Before each test the three tables are
 * emptied and refilled with known rows: two identities, plus three codes, two for number m
 * expiring at 150 and 200 and one for number other at 300. Every test therefore starts from the
 * same state, whatever earlier tests wrote.
 */
package com.jz.oss.jar.service;

import static com.jz.jooq.oss.Tables.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jz.jooq.oss.tables.SmsVerificationCode;
import com.jz.jooq.oss.tables.records.SmsVerificationCodeRecord;
import com.jz.jooq.oss.tables.records.VideoRecord;

import example.OssExample;

import org.jooq.DSLContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class OssServicesTest {

    static final AnnotationConfigApplicationContext CTX = new AnnotationConfigApplicationContext(OssExample.class);
    static final SmsVerificationCode SVC = SMS_VERIFICATION_CODE;
    final DSLContext db = CTX.getBean(DSLContext.class);
    final OssIdentityConfigService identities = CTX.getBean(OssIdentityConfigService.class);
    final SmsVerificationCodeService sms = CTX.getBean(SmsVerificationCodeService.class);

    @BeforeEach
    void startFromOwnRows() {
        db.deleteFrom(VIDEO).execute();
        db.deleteFrom(SVC).execute();
        db.deleteFrom(OSS_IDENTITY_CONFIG).execute();
        // Values are given without a column list, so they follow the table's own column order: id
        // first, then token.
        db.insertInto(OSS_IDENTITY_CONFIG).values("a", "ta").values("b", "tb").execute();
        db.insertInto(SVC, SVC.MOBILE_NUMBER, SVC.CODE, SVC.EXPIRE_TIME)
                .values("m", "old", 150L).values("m", "new", 200L).values("other", "x", 300L).execute();
    }

    @Test
    void findAll() {
        assertEquals("[OssIdentityConfig (a, ta), OssIdentityConfig (b, tb)]", identities.findAll().toString());
    }

    @Test
    void getOssIdentityNeedsIdAndTokenOfOneRow() {
        assertEquals("tb", identities.getOssIdentity("b", "tb").getToken());
        // Token tb belongs to row b, so a matching token with the wrong id, or an unknown id,
        // yields null.
        assertNull(identities.getOssIdentity("a", "tb"));
        assertNull(identities.getOssIdentity("c", "tb"));
    }

    @Test
    void refreshVideoInsertsThenUpdates() {
        VideoService videos = CTX.getBean(VideoService.class);
        videos.refreshVideoInfo(new VideoRecord("v", "u1", 10));
        videos.refreshVideoInfo(new VideoRecord("v", "u2", 20));
        // fetchSingle fails if there is not exactly one row, so the second call must have updated
        // the first row rather than adding another.
        assertEquals(new VideoRecord("v", "u2", 20), db.selectFrom(VIDEO).fetchSingle());
    }

    @Test
    void save() {
        sms.save(new SmsVerificationCodeRecord(null, "s", "123", 500L));
        assertEquals(500L, db.fetchSingle(SVC, SVC.MOBILE_NUMBER.eq("s").and(SVC.CODE.eq("123"))).getExpireTime());
    }

    @Test
    void getCodeGivesNewestStillValid() {
        // At 100 both codes of m are valid and new was inserted later, with the higher ID; at 200
        // new's expiry equals now and it drops out.
        assertEquals("new", sms.getCode("m", 100).getCode());
        assertNull(sms.getCode("m", 200));
    }

    @Test
    void checkCodeNeedsValidCodeOfThatNumber() {
        assertTrue(sms.checkCode("m", "old", 100));
        // At 150 old's expiry equals now, so the strict comparison rejects it.
        assertFalse(sms.checkCode("m", "old", 150));
        assertFalse(sms.checkCode("m", "wrong", 100));
        // Code x is still valid but belongs to number other.
        assertFalse(sms.checkCode("m", "x", 100));
    }

    @Test
    void countExpiryCountsValidCodesOfThatNumber() {
        assertEquals(2, sms.countExpiry("m", 100));
        // At 150 only new, with expiry 200, remains; at 200 neither does.
        assertEquals(1, sms.countExpiry("m", 150));
        assertEquals(0, sms.countExpiry("m", 200));
    }
}
