/*
 * Plain mutable holder for a message, exception, code and detail.
 */
package unnamed;

public final class ResultHolder {
    
    public String message;
    
    public Exception exception;
    
    public int code;
    
    public String detail;
}
