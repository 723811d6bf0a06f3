/*
 * Wraps one mutable string, which may be null.
 */
package app.model;

/**
 * 字符串值包装类
 */
public class StringValue {
    public String text;
    
    public StringValue(String text) {
        this.text = text;
    }
    
    public String getText() {
        return text;
    }
}
