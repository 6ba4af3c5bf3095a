/*
 * Names integer result codes, mixing HTTP-style values such as 200 and 401 with app-specific ones
 * and a negative no-internet value; the annotation is dropped after compilation.
 */
package mm.com.sellel.a.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResponseCode {
    int SUCCESS = 200;
    int ERROR_TOKEN_EXPIRED = 401;
    int ERROR_INVALID_LOGIN = 5001;
    int ERROR_INVALID_INPUT = 5003;
    int ERROR_AUTHORIZATION_FAIL = 3;
    int ERROR_ACC_NOT_FOUND = 5002;
    int ERROR_GENERIC = 5000;
    int ERROR_CANCELED = 2304;
    int ERROR_INVALID_TOKEN = 1202;
    int NO_INTERNET = -1;

}
