/*
 * Generic envelope pairing a code and a message string with a payload of type T; test_message is
 * an untyped Object that toString also prints.
 */
package core.app.bean;

public class HttpResult<T> {

    public Object test_message;

    public String code;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "HttpResult{" +
                "test_message='" + test_message + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
