/*
 * Holds a serializable label and value pair for additional details, fixed at construction.
 * toString joins encoded prefixes with the label and the value, each followed by a single quote,
 * and closes with a brace.
 */
package ru.fenvavo.mpos.service.transactions.data;

import text.codec.text.StringDecoder;

import java.io.Serializable;

public class AdditionalDetails implements Serializable {

    private final String label;
    private final String value;

    public AdditionalDetails(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("Cmt~jlc}{-\f*\"<-'!\"lflpp>-", 3))
                .append(label)
                .append('\'')
                .append(StringDecoder.decode("/*gyssh)<", 4))
                .append(value)
                .append('\'')
                .append('}');
        return builder.toString();
    }
}
