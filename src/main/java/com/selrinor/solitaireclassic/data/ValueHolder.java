/*
 * Holds one string given to the constructor and returns it; nothing can replace it afterwards.
 */
package com.selrinor.solitaireclassic.data;

public class ValueHolder {
    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
