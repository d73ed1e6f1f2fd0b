CREATE TABLE IF NOT EXISTS oss_identity_config (
    id VARCHAR(64) PRIMARY KEY,
    token VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS video (
    id VARCHAR(64) PRIMARY KEY,
    url VARCHAR(1024),
    duration INT
);

CREATE TABLE IF NOT EXISTS sms_verification_code (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    mobile_number VARCHAR(32),
    code VARCHAR(16),
    expire_time BIGINT
);
