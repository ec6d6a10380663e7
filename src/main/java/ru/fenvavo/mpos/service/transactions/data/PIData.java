/*
 * Converts a money type from either of two enums into a PIDataType that is stored once. Each
 * switch maps CASH, CARD, ALIPAY, ECOM, DYNAMIC_QR and M_VISA to the same-named constant and any
 * other constant to DEFAULT.
 */
package ru.fenvavo.mpos.service.transactions.data;

import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.enums.TransactionMoneyInteractionType;
import ru.fenvavo.mpos.service.network.request.collectors.data.TransactionMoneyType;

public class PIData {

    private final PIDataType piDataType;

    /**
     * Example: TransactionMoneyType.DYNAMIC_QR yields PIDataType.DYNAMIC_QR. A null argument makes
     * the switch throw NullPointerException before any assignment.
     */
    public PIData(TransactionMoneyType type) {
        PIDataType piDataType;

        switch (type) {
            case CASH: piDataType = PIDataType.CASH; break;
            case CARD: piDataType = PIDataType.CARD; break;
            case ALIPAY: piDataType = PIDataType.ALIPAY; break;
            case ECOM: piDataType = PIDataType.ECOM; break;
            case DYNAMIC_QR: piDataType = PIDataType.DYNAMIC_QR; break;
            case M_VISA: piDataType = PIDataType.M_VISA; break;
            default: piDataType = PIDataType.DEFAULT; break;
        }

        this.piDataType = piDataType;
    }

    /**
     * Keep this switch in step with the other constructor; otherwise the same money type maps
     * differently depending on which enum carries it.
     */
    public PIData(TransactionMoneyInteractionType type) {
        PIDataType piDataType;

        switch (type) {
            case CASH: piDataType = PIDataType.CASH; break;
            case CARD: piDataType = PIDataType.CARD; break;
            case ALIPAY: piDataType = PIDataType.ALIPAY; break;
            case ECOM: piDataType = PIDataType.ECOM; break;
            case DYNAMIC_QR: piDataType = PIDataType.DYNAMIC_QR; break;
            case M_VISA: piDataType = PIDataType.M_VISA; break;
            default: piDataType = PIDataType.DEFAULT; break;
        }

        this.piDataType = piDataType;
    }

    public PIDataType getPiDataType() {
        return piDataType;
    }
}
