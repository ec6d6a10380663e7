package ru.fenvavo.mpos.service.data.dynamic.objects;

import protection.strings.codec.KeyMixer;
import protection.strings.codec.StringDecoder;
import protection.strings.codec.StringKeyDecoder;

public class TotalResultData {
    private final Integer currencyCode;
    private final ResultInfoData paymentsInfo;
    private final ResultInfoData refundsInfo;
    private final ResultInfoData reversalsInfo;
    private final ResultInfoData totalResultInfoData;

    public TotalResultData(Integer currencyCode, ResultInfoData paymentsInfo, ResultInfoData refundsInfo, ResultInfoData reversalsInfo, ResultInfoData totalResultInfoData) {
        this.currencyCode = currencyCode;
        this.paymentsInfo = paymentsInfo;
        this.refundsInfo = refundsInfo;
        this.reversalsInfo = reversalsInfo;
        this.totalResultInfoData = totalResultInfoData;
    }

    public Integer getCurrencyCode() {
        return currencyCode;
    }

    public ResultInfoData getPaymentsInfo() {
        return paymentsInfo;
    }

    public ResultInfoData getRefundsInfo() {
        return refundsInfo;
    }

    public ResultInfoData getReversalsInfo() {
        return reversalsInfo;
    }

    public ResultInfoData getTotalResultInfoData() {
        return totalResultInfoData;
    }


    public static class ResultInfoData {
        private final Integer operationsNumber;
        private final Long operationsAmount;

        public ResultInfoData(Integer operationsNumber, Long operationsAmount) {
            this.operationsNumber = operationsNumber;
            this.operationsAmount = operationsAmount;
        }

        public Long getOperationsAmount() {
            return operationsAmount;
        }

        public Integer getOperationsNumber() {
            return operationsNumber;
        }

        @Override
        public String toString() {
            // Field labels are kept encoded and decoded on each call
            return StringKeyDecoder.decode(5, "R2=00'\u0003/~`B|`jy6 \",48*u\u007f{Qc`f> t") +
                    operationsNumber +
                    StringKeyDecoder.decode(1, "ps%1=='i}dljQj1 \"7g") + operationsAmount +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Field labels are kept encoded and decoded on each call
        return StringDecoder.decode("^l(4\"\u0015%*''0Yw{izyf~w;930\u000140({8", 2) +
                currencyCode + '\'' +
                StringDecoder.decode(" %.6)$'5 >\u000fq~~7", 4) + paymentsInfo +
                StringDecoder.decode(" %,26<,?'\u0004(yw,", 4) + refundsInfo +
                StringDecoder.decode("&#.08\"2*3'7Txig<", 2) + reversalsInfo +
                StringDecoder.decode("%\"/;9'3\n496paGifvVjp<k", (KeyMixer.mix(42, 42, 42, 21) + 16) / 84) + totalResultInfoData +
                '}';
    }
}
