/*
 * Stores and looks up SMS verification codes through the jOOQ context that the base class injects.
 * Every lookup goes through the shared valid condition, which keeps only rows of one mobile number
 * whose expire time is later than the nowTime the caller passes, so the caller chooses the clock
 * and its units.
 */
package com.jz.oss.jar.repository;

import com.jz.jooq.oss.Tables;
import com.jz.jooq.oss.tables.SmsVerificationCode;
import com.jz.jooq.oss.tables.records.SmsVerificationCodeRecord;

import org.jooq.Condition;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
@Lazy
public class SmsVerificationCodeRepository extends OssBaseRepository {

    private static final SmsVerificationCode SVC = Tables.SMS_VERIFICATION_CODE;

    public SmsVerificationCodeRepository() {

    }

    public void save(SmsVerificationCodeRecord smsVerificationCodeRecord) {
        ossCtx.insertInto(SVC).set(smsVerificationCodeRecord).execute();
    }

    /**
     * Among the valid rows, ordering by ID descending with limit 1 picks the most recently
     * inserted code; it returns null when no row is valid.
     */
    public com.jz.jooq.oss.tables.pojos.SmsVerificationCode getCode(String mobileNumber, long nowTime) {
        return ossCtx.selectFrom(SVC)
                .where(valid(mobileNumber, nowTime))
                .orderBy(SVC.ID.desc())
                .limit(1)
                .fetchOneInto(com.jz.jooq.oss.tables.pojos.SmsVerificationCode.class);
    }

    /**
     * True only if a single valid row of this number also holds exactly this code; a code that
     * belongs to another number does not match.
     */
    public boolean checkCode(String mobileNumber, String userCode, long nowTime) {
        return ossCtx.fetchExists(SVC, valid(mobileNumber, nowTime).and(SVC.CODE.eq(userCode)));
    }

    public int countExpiry(String mobileNumber, long nowTime) {
        return ossCtx.fetchCount(SVC, valid(mobileNumber, nowTime));
    }

    // A code is still valid while its expire time lies after nowTime.
    private static Condition valid(String mobileNumber, long nowTime) {
        // The comparison is strict, so a code whose expire time equals nowTime already counts as
        // expired: expiry 200 checked at 200 fails.
        return SVC.MOBILE_NUMBER.eq(mobileNumber).and(SVC.EXPIRE_TIME.gt(nowTime));
    }
}
