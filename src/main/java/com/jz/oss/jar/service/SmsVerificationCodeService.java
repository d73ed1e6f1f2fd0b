/*
 * Delegates saving, fetching, checking and counting of SMS verification codes to
 * SmsVerificationCodeRepository and adds no logic of its own. Callers pass nowTime themselves, so
 * every time-based rule is judged against the caller's value rather than a clock read here.
 */
package com.jz.oss.jar.service;

import com.jz.jooq.oss.tables.pojos.SmsVerificationCode;
import com.jz.jooq.oss.tables.records.SmsVerificationCodeRecord;
import com.jz.oss.jar.repository.SmsVerificationCodeRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Lazy
public class SmsVerificationCodeService {

    @Autowired
    private SmsVerificationCodeRepository smsVerificationCodeRepository;

    public SmsVerificationCodeService() {
        
    }

    public void save(SmsVerificationCodeRecord smsVerificationCodeRecord) {
        smsVerificationCodeRepository.save(smsVerificationCodeRecord);
    }
    
    public SmsVerificationCode getCode(String mobileNumber, long nowTime) {
        return smsVerificationCodeRepository.getCode(mobileNumber, nowTime);
    }

    /**
     * Whether the code matches and is still valid is decided entirely by the repository; this
     * layer only forwards the mobile number, the code the user entered, and the time.
     */
    public boolean checkCode(String mobileNumber, String userCode, long nowTime) {
        return smsVerificationCodeRepository.checkCode(mobileNumber, userCode, nowTime);
    }

    public int countExpiry(String mobileNumber, long nowTime) {
        return smsVerificationCodeRepository.countExpiry(mobileNumber, nowTime);
    }
}
