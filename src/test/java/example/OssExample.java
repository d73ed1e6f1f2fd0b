/*
 * Spring configuration that supplies the DSLContext bean the repositories receive and scans the
 * jar's package for its services. The tests load it, and main runs a short demo: it lists
 * identities, counts the valid codes of one number and refreshes one video.
 */
package example;

import com.jz.jooq.oss.tables.records.VideoRecord;
import com.jz.oss.jar.service.OssIdentityConfigService;
import com.jz.oss.jar.service.SmsVerificationCodeService;
import com.jz.oss.jar.service.VideoService;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("com.jz.oss.jar")
public class OssExample {

    @Bean
    public DSLContext ossCtx() {
        // Setting the oss.url system property points the tests and demo at another database;
        // otherwise the local default URL is used.
        return DSL.using(System.getProperty("oss.url", "jdbc:mariadb://localhost:3306/test"), "root", "");
    }

    public static void main(String[] args) {
        // try-with-resources closes the context, and with it its beans, once the demo ends.
        try (var ctx = new AnnotationConfigApplicationContext(OssExample.class)) {
            System.out.println(ctx.getBean(OssIdentityConfigService.class).findAll());
            // nowTime is the current epoch time in milliseconds, so the count assumes expire times
            // are stored in the same unit.
            System.out.println(ctx.getBean(SmsVerificationCodeService.class).countExpiry("138", System.currentTimeMillis()));
            ctx.getBean(VideoService.class).refreshVideoInfo(new VideoRecord("demo", "demo.mp4", 60));
        }
    }
}
