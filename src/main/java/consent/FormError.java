/*
 * Immutable pair of an error code and a message describing a failed form load or show. The
 * constructor accepts any int and any string, including null, so codes outside the ErrorCode
 * constants 1 to 4 are kept as given.
 */
package consent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 表单加载或显示失败时，将提供 formError.
 */
public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 失败的错误代码列表.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {

        /**
         * 内部错误
         */
        int INTERNAL_ERROR = 1;

        /**
         * 请求次数过多
         */
        int TOO_MANY_REQUESTS = 2;

        /**
         * 无互联网连接
         */
        int NO_INTERNET = 3;

        /**
         * 加载超时
         */
        int TIME_OUT = 4;
    }
}
