/*
 * Immutable pairing of a CardReaderType with a free-text info string. Neither value is validated,
 * and both are exposed through getters.
 */
package ru.fenvavo.mpos.library.features.common.external.data;

import T_T.abouir.T_T.h8;
import T_T.abouir.T_T.i80;

/**
 * Card reader type together with additional information about it.
 */
public class CardReaderTypeToUse {
    private final CardReaderType type;

    private final String info;

    public CardReaderTypeToUse(CardReaderType type, String info) {
        this.type = type;
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public CardReaderType getType() {
        return type;
    }

    /**
     * Builds the text as a label, the type, a second label, the info, then a quote and a closing
     * brace. Both labels come from h8.a at run time. A null type or info is appended as the text
     * null.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(h8.a(2, "No}tCwrppdCai\u007fOsHmz{u{sa8"));
        stringBuilder.append(type);
        stringBuilder.append(h8.a(i80.a(4, 4, 4, 176) / 48, "\"/y\u007ft|)2"));
        stringBuilder.append(info);

        return stringBuilder.append('\'').append('}').toString();
    }
}
