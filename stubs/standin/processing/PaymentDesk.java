package standin.processing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stand-in for the payment side of the processing server, mounted on ProcessingServer. Its terminal configuration,
 * test cards, GoBonus balances and orders come from payments.json beside it; everything else is in-memory state.
 *
 * Every request names a live session (AuthorizationDesk refuses it otherwise) and carries its fields in "data".
 * Request kinds (fields of the data; every answer follows ProcessingServer's protocol):
 *   PAYMENT        operationId, transactionType (PAYMENT | REFUND | CANCEL), paymentInstrument, amount, rrn (the
 *                  original of a refund or cancel), orderId, cardNumber, cardExpiryDate, pinBlock (ISO 9564 format 0),
 *                  applicationId and applicationLabel (the card application chosen; the label is kept as appLabel),
 *                  phone, email, goBonusAmount -> "transaction", and for a QR instrument "qrContent".
 *                  An operationId already seen gets the stored answer again (a QR payment turns from PENDING to
 *                  SUCCESS once payByQr was called). A CANCEL reverses the original.
 *                  Declines (state ERROR, code as ISO 8583 response codes): 57 instrument not allowed, 13 bad amount,
 *                  61 over the instrument's limit, 14 bad card number, 62 blocked card, 54 expired card,
 *                  56 an application the card does not have, 55 wrong PIN, 51 insufficient funds (with
 *                  "partialApproval" the balance is approved instead), 25 no original, 12 original not refundable,
 *                  65 insufficient GoBonus, 30 order mismatch.
 *   REVERSAL       rrn, or lastOperation=true for the last approved one of the open batch (its amount must match
 *                  a given amount), cardNumber for a card one -> "transaction" with status REVERSED. Only approved
 *                  operations of the open batch and QR payments still PENDING (cancelled: no money moved, payByQr
 *                  refuses them then).
 *   FINAL          rrn, email, phone: confirms the transaction and sends its receipt to the address given.
 *   X_REPORT       -> "transactions" of the open batch and their "totalResultData".
 *   CLOSE_DAY      as X_REPORT, plus "closeDayResponseInfos" (no resultsMatch: no terminal totals come to compare);
 *                  then the batch is closed and a new one opens.
 *   TRANSACTIONS_LIST       filter (TransactionFilterData), limit, offset -> "transactions", "totalResultData".
 *   SEND_TRANSACTIONS_LIST  email, filter -> the list is sent to the email; "count".
 *   TRANSACTION_DETAILS     rrn -> "transaction".
 *   ORDER          orderId, phone, paid (each optional) -> "orders".
 *   RESEND_RECEIPT rrn, email or phone (else the transaction's own) -> the receipt is sent again.
 *   GO_BONUS_BALANCE        phone -> "balance".
 * A PAYMENT or REVERSAL with a cardNumber and the RRN of a known transaction (a refund's or a cancel's original, the
 * transaction reversed) is refused with OTHER_CARD when that transaction was not made with this card.
 * Totals: payments and refunds count approved operations that are not reversed; reversals count reversed ones;
 * the total is payments minus refunds. "Sent" messages (receipts, lists) go to the outbox.
 */
public class PaymentDesk {
    private static final List<String> QR = List.of("DYNAMIC_QR", "ALIPAY", "ECOM", "M_VISA");

    private final JsonObject rules;
    private final Map<String, JsonObject> cards = new HashMap<>();
    private final Map<String, Long> goBonus = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final Map<String, JsonObject> operations = new HashMap<>();
    private final Map<String, JsonObject> effects = new HashMap<>();
    /** Every message sent to a customer: receipts and transaction lists. */
    public final List<JsonObject> outbox = new CopyOnWriteArrayList<>();
    private int batch = 1;
    private int transactionNumber;

    public PaymentDesk(ProcessingServer server) {
        try (InputStreamReader reader = new InputStreamReader(
                PaymentDesk.class.getResourceAsStream("payments.json"), StandardCharsets.UTF_8)) {
            rules = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement card : rules.getAsJsonArray("cards")) {
            cards.put(card.getAsJsonObject().get("pan").getAsString(), card.getAsJsonObject().deepCopy());
        }
        rules.getAsJsonObject("goBonus").entrySet().forEach(e -> goBonus.put(e.getKey(), e.getValue().getAsLong()));
        for (JsonElement order : rules.getAsJsonArray("orders")) {
            JsonObject copy = order.getAsJsonObject().deepCopy();
            copy.addProperty("paid", false);
            orders.put(copy.get("orderId").getAsString(), copy);
        }
        mount(server, "PAYMENT", r -> sameCard(r, this::payment));
        mount(server, "REVERSAL",
                r -> sameCard(r, q -> reverse(str(q, "rrn"), bool(q, "lastOperation"), num(q, "amount"))));
        mount(server, "FINAL", this::confirm);
        mount(server, "X_REPORT", r -> report(batchTransactions()));
        mount(server, "CLOSE_DAY", r -> closeDay());
        mount(server, "TRANSACTIONS_LIST", this::list);
        mount(server, "SEND_TRANSACTIONS_LIST", this::sendList);
        mount(server, "TRANSACTION_DETAILS", this::details);
        mount(server, "ORDER", this::findOrders);
        mount(server, "RESEND_RECEIPT", this::resendReceipt);
        mount(server, "GO_BONUS_BALANCE", this::goBonusBalance);
    }

    private void mount(ProcessingServer server, String kind, Function<JsonObject, JsonObject> handler) {
        server.handle(kind, request -> server.authorizationDesk.withSession(request, login -> {
            synchronized (this) {
                return handler.apply(request.has("data") ? request.getAsJsonObject("data") : new JsonObject());
            }
        }));
    }

    /** The customer pays a pending QR payment with their app. */
    public synchronized boolean payByQr(String qrContent) {
        for (JsonObject tx : transactions) {
            if (qrContent.equals(str(effects.get(tx.get("rrn").getAsString()), "qrContent"))
                    && "PENDING".equals(str(tx, "operationStatus"))) {
                approve(tx, effects.get(tx.get("rrn").getAsString()));
                return true;
            }
        }
        return false;
    }

    /** Refuses a request whose card is not the card of the transaction it names by RRN; else answers it. */
    private JsonObject sameCard(JsonObject request, Function<JsonObject, JsonObject> handler) {
        JsonObject original = effects.get(str(request, "rrn"));
        if (request.has("cardNumber") && original != null && !str(request, "cardNumber").equals(str(original, "pan"))) {
            return ProcessingServer.error("OTHER_CARD", "the card is not the original transaction's");
        }
        return handler.apply(request);
    }

    private JsonObject payment(JsonObject request) {
        JsonObject known = operations.get(str(request, "operationId"));
        if (known != null) {
            return answer(known);
        }
        String type = str(request, "transactionType");
        if ("CANCEL".equals(type)) {
            return reverse(str(request, "rrn"), false, 0);
        }
        String pi = str(request, "paymentInstrument");
        JsonObject tx = new JsonObject();
        tx.addProperty("rrn", String.format("%012d", 100000000000L + transactions.size() + 1));
        tx.addProperty("exid", str(request, "operationId"));
        tx.addProperty("transactionType", type);
        tx.addProperty("amount", num(request, "amount"));
        tx.addProperty("date", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        tx.addProperty("operationalDayNumber", batch);
        tx.addProperty("transactionNumber", ++transactionNumber);
        tx.addProperty("piDataType", pi);
        tx.addProperty("currencyIsoNumericCode", rules.get("currencyCode").getAsInt());
        tx.addProperty("externalTerminalId", rules.get("terminalId").getAsString());
        copy(request, tx, "email");
        copy(request, tx, "phone");
        if (request.has("applicationLabel")) {
            tx.add("appLabel", request.get("applicationLabel"));
        }
        JsonObject effect = new JsonObject();
        copy(request, effect, "orderId");
        copy(request, effect, "goBonusAmount");
        if (request.has("cardNumber")) {
            String pan = str(request, "cardNumber");
            effect.addProperty("pan", pan);
            tx.addProperty("maskedPan", pan.length() > 10 ? pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4) : pan);
        }
        if ("REFUND".equals(type)) {
            effect.addProperty("parentRrn", str(request, "rrn"));
        }
        effects.put(tx.get("rrn").getAsString(), effect);
        String[] decline = check(request, tx, effect);
        if (decline != null) {
            tx.addProperty("operationStatus", "DECLINED");
            tx.addProperty("hostResultCode", decline[0]);
            tx.addProperty("hostResultDescription", decline[1]);
        } else if (QR.contains(pi) && "PAYMENT".equals(type)) {
            tx.addProperty("operationStatus", "PENDING");
            effect.addProperty("qrContent", "qr://pay/" + tx.get("rrn").getAsString() + "?amount=" + num(request, "amount"));
        } else {
            approve(tx, effect);
        }
        transactions.add(tx);
        operations.put(str(request, "operationId"), tx);
        return answer(tx);
    }

    private String[] check(JsonObject request, JsonObject tx, JsonObject effect) {
        String pi = str(request, "paymentInstrument");
        long amount = num(request, "amount");
        JsonObject limits = rules.getAsJsonObject("limits");
        if (pi == null || !limits.has(pi)) {
            return new String[] {"57", "the payment instrument is not allowed"};
        }
        if (amount <= 0) {
            return new String[] {"13", "invalid amount"};
        }
        if (amount > limits.get(pi).getAsLong()) {
            return new String[] {"61", "the amount exceeds the limit"};
        }
        if (effect.has("parentRrn")) {
            JsonObject parent = byRrn(str(effect, "parentRrn"));
            if (parent == null) {
                return new String[] {"25", "the original transaction is unknown"};
            }
            long refunded = effects.get(str(parent, "rrn")).has("refunded") ? num(effects.get(str(parent, "rrn")), "refunded") : 0;
            if (!"SUCCESS".equals(str(parent, "operationStatus")) || !"PAYMENT".equals(str(parent, "transactionType"))
                    || !pi.equals(str(parent, "piDataType")) || amount > num(parent, "amount") - refunded) {
                return new String[] {"12", "the original transaction cannot be refunded by this amount"};
            }
        }
        if (effect.has("orderId")) {
            JsonObject order = orders.get(str(effect, "orderId"));
            if (order == null || order.get("paid").getAsBoolean() || num(order, "amount") != amount) {
                return new String[] {"30", "no unpaid order with this amount"};
            }
        }
        long bonus = num(request, "goBonusAmount");
        if (bonus > 0 && (!request.has("phone") || goBonus.getOrDefault(str(request, "phone"), 0L) < bonus || bonus > amount)) {
            return new String[] {"65", "insufficient GoBonus balance"};
        }
        if ("CARD".equals(pi)) {
            String pan = str(request, "cardNumber");
            JsonObject card = pan == null ? null : cards.get(pan);
            if (card == null || !luhn(pan)) {
                return new String[] {"14", "invalid card number"};
            }
            if (card.get("blocked").getAsBoolean()) {
                return new String[] {"62", "restricted card"};
            }
            String now = DateTimeFormatter.ofPattern("yyMM").withZone(ZoneOffset.UTC).format(Instant.now());
            if (str(card, "expiry").compareTo(now) < 0 || !str(card, "expiry").equals(str(request, "cardExpiryDate"))) {
                return new String[] {"54", "expired card"};
            }
            if (request.has("applicationId") && !card.getAsJsonArray("applications").contains(request.get("applicationId"))) {
                return new String[] {"56", "the card has no such application"};
            }
            if (request.has("pinBlock") && !str(card, "pin").equals(pinOf(str(request, "pinBlock"), pan))) {
                return new String[] {"55", "incorrect PIN"};
            }
            if ("PAYMENT".equals(str(request, "transactionType"))) {
                long balance = num(card, "balance");
                if (balance < amount - bonus) {
                    if (!rules.get("partialApproval").getAsBoolean() || balance <= 0) {
                        return new String[] {"51", "insufficient funds"};
                    }
                    tx.addProperty("amount", balance + bonus);
                }
            }
        }
        return null;
    }

    private void approve(JsonObject tx, JsonObject effect) {
        long amount = num(tx, "amount");
        boolean refund = "REFUND".equals(str(tx, "transactionType"));
        tx.addProperty("operationStatus", "SUCCESS");
        tx.addProperty("hostResultCode", "00");
        tx.addProperty("hostResultDescription", "approved");
        tx.addProperty("authorizationCode", String.format("%06d", (num(tx, "transactionNumber") * 7919) % 1000000));
        tx.addProperty("reversible", true);
        long bonus = num(effect, "goBonusAmount");
        if (effect.has("pan")) {
            long charge = refund ? -amount : amount - bonus;
            JsonObject card = cards.get(str(effect, "pan"));
            card.addProperty("balance", num(card, "balance") - charge);
            effect.addProperty("cardCharge", charge);
        }
        if (refund) {
            JsonObject parentEffect = effects.get(str(effect, "parentRrn"));
            parentEffect.addProperty("refunded", num(parentEffect, "refunded") + amount);
        }
        if (tx.has("phone") && goBonus.containsKey(str(tx, "phone")) && !refund) {
            long before = goBonus.get(str(tx, "phone"));
            long accrued = (amount - bonus) * rules.get("goBonusAccrualPercent").getAsLong() / 100;
            goBonus.put(str(tx, "phone"), before - bonus + accrued);
            tx.addProperty("bonusesAmount", bonus);
            tx.addProperty("accumulatedBonusAmount", accrued);
            tx.addProperty("bonusBalanceBeforeOperation", before);
            tx.addProperty("bonusBalanceAfterOperation", before - bonus + accrued);
        }
        if (effect.has("orderId")) {
            orders.get(str(effect, "orderId")).addProperty("paid", true);
            orders.get(str(effect, "orderId")).addProperty("rrn", str(tx, "rrn"));
            tx.addProperty("hasOrder", true);
        }
        tx.addProperty("receipt", receipt(tx));
    }

    private JsonObject reverse(String rrn, boolean lastOperation, long amount) {
        JsonObject tx = null;
        if (rrn == null && lastOperation) {
            for (JsonObject candidate : batchTransactions()) {
                if ("SUCCESS".equals(str(candidate, "operationStatus"))) {
                    tx = candidate;
                }
            }
            if (tx != null && amount > 0 && num(tx, "amount") != amount) {
                return ProcessingServer.error("AMOUNT_MISMATCH", "the last operation has another amount");
            }
        } else if (rrn != null) {
            tx = byRrn(rrn);
        }
        if (tx == null) {
            return ProcessingServer.error("UNKNOWN_RRN", "no such transaction");
        }
        if (!"SUCCESS".equals(str(tx, "operationStatus")) && !"PENDING".equals(str(tx, "operationStatus"))
                || num(tx, "operationalDayNumber") != batch) {
            return ProcessingServer.error("NOT_REVERSIBLE",
                    "only an approved or pending operation of the open batch can be reversed");
        }
        JsonObject effect = effects.get(str(tx, "rrn"));
        if (effect.has("cardCharge")) {
            JsonObject card = cards.get(str(effect, "pan"));
            card.addProperty("balance", num(card, "balance") + num(effect, "cardCharge"));
        }
        if (effect.has("parentRrn")) {
            JsonObject parentEffect = effects.get(str(effect, "parentRrn"));
            parentEffect.addProperty("refunded", num(parentEffect, "refunded") - num(tx, "amount"));
        }
        if (tx.has("bonusBalanceBeforeOperation")) {
            String phone = str(tx, "phone");
            goBonus.put(phone, goBonus.get(phone) + num(tx, "bonusesAmount") - num(tx, "accumulatedBonusAmount"));
        }
        if (effect.has("orderId")) {
            orders.get(str(effect, "orderId")).addProperty("paid", false);
            orders.get(str(effect, "orderId")).remove("rrn");
        }
        tx.addProperty("operationStatus", "REVERSED");
        tx.addProperty("reversible", false);
        return answer(tx);
    }

    private JsonObject confirm(JsonObject request) {
        JsonObject tx = byRrn(str(request, "rrn"));
        if (tx == null) {
            return ProcessingServer.error("UNKNOWN_RRN", "no such transaction");
        }
        copy(request, tx, "email");
        copy(request, tx, "phone");
        effects.get(str(tx, "rrn")).addProperty("confirmed", true);
        if (tx.has("email") || tx.has("phone")) {
            send(tx.has("email") ? str(tx, "email") : str(tx, "phone"), tx);
        }
        return answer(tx);
    }

    private JsonObject closeDay() {
        JsonObject response = report(batchTransactions());
        JsonObject info = new JsonObject();
        info.addProperty("externalTerminalId", rules.get("terminalId").getAsString());
        info.addProperty("hostResultCode", "00");
        info.addProperty("hostResultString", "batch closed");
        info.addProperty("reconciliationDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        info.addProperty("batchNumber", String.valueOf(batch));
        JsonArray infos = new JsonArray();
        infos.add(info);
        response.add("closeDayResponseInfos", infos);
        batch++;
        return response;
    }

    private JsonObject list(JsonObject request) {
        List<JsonObject> found = filter(request.getAsJsonObject("filter"));
        int offset = (int) Math.min(num(request, "offset"), found.size());
        int limit = request.has("limit") && num(request, "limit") > 0 ? (int) num(request, "limit") : found.size();
        JsonObject response = report(found.subList(offset, Math.min(found.size(), offset + limit)));
        response.add("totalResultData", totals(found));
        return response;
    }

    private JsonObject sendList(JsonObject request) {
        if (!request.has("email")) {
            return ProcessingServer.error("NO_ADDRESS", "no email to send the list to");
        }
        List<JsonObject> found = filter(request.has("filter") ? request.getAsJsonObject("filter").getAsJsonObject("filter") : null);
        JsonObject message = new JsonObject();
        message.addProperty("to", str(request, "email"));
        JsonArray rrns = new JsonArray();
        found.forEach(tx -> rrns.add(str(tx, "rrn")));
        message.add("transactions", rrns);
        outbox.add(message);
        JsonObject response = ProcessingServer.success();
        response.addProperty("count", found.size());
        return response;
    }

    private JsonObject details(JsonObject request) {
        JsonObject tx = byRrn(str(request, "rrn"));
        return tx == null ? ProcessingServer.error("UNKNOWN_RRN", "no such transaction") : answer(tx);
    }

    private JsonObject findOrders(JsonObject request) {
        JsonArray found = new JsonArray();
        for (JsonObject order : orders.values()) {
            if ((!request.has("orderId") || str(request, "orderId").equals(str(order, "orderId")))
                    && (!request.has("phone") || str(request, "phone").equals(str(order, "phone")))
                    && (!request.has("paid") || request.get("paid").getAsBoolean() == order.get("paid").getAsBoolean())) {
                found.add(order);
            }
        }
        JsonObject response = ProcessingServer.success();
        response.add("orders", found);
        return response;
    }

    private JsonObject resendReceipt(JsonObject request) {
        JsonObject tx = byRrn(str(request, "rrn"));
        if (tx == null) {
            return ProcessingServer.error("UNKNOWN_RRN", "no such transaction");
        }
        String to = request.has("email") ? str(request, "email") : request.has("phone") ? str(request, "phone")
                : tx.has("email") ? str(tx, "email") : str(tx, "phone");
        if (to == null || !tx.has("receipt")) {
            return ProcessingServer.error("NO_RECEIPT", "no receipt or no address to send it to");
        }
        send(to, tx);
        return ProcessingServer.success();
    }

    private JsonObject goBonusBalance(JsonObject request) {
        Long balance = goBonus.get(str(request, "phone"));
        if (balance == null) {
            return ProcessingServer.error("UNKNOWN_CUSTOMER", "no GoBonus account for this phone");
        }
        JsonObject response = ProcessingServer.success();
        response.addProperty("balance", balance);
        return response;
    }

    private List<JsonObject> filter(JsonObject filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tx : transactions) {
            if (filter == null || matches(filter, tx)) {
                found.add(tx);
            }
        }
        return found;
    }

    private static boolean matches(JsonObject f, JsonObject tx) {
        JsonObject dates = f.has("dateFilterData") ? f.getAsJsonObject("dateFilterData") : new JsonObject();
        return (!f.has("rrn") || str(f, "rrn").equals(str(tx, "rrn")))
                && (!f.has("amountMin") || num(tx, "amount") >= num(f, "amountMin"))
                && (!f.has("amountMax") || num(tx, "amount") <= num(f, "amountMax"))
                && (!dates.has("dateMin") || str(tx, "date").compareTo(str(dates, "dateMin")) >= 0)
                && (!dates.has("dateMax") || str(tx, "date").compareTo(str(dates, "dateMax")) <= 0)
                && (!f.has("operationTypes") || f.getAsJsonArray("operationTypes").contains(tx.get("transactionType")))
                && (!f.has("operDay") || num(f, "operDay") == num(tx, "operationalDayNumber"))
                && (!f.has("transNum") || num(f, "transNum") == num(tx, "transactionNumber"));
    }

    private JsonObject report(List<JsonObject> found) {
        JsonObject response = ProcessingServer.success();
        JsonArray array = new JsonArray();
        found.forEach(array::add);
        response.add("transactions", array);
        response.add("totalResultData", totals(found));
        return response;
    }

    private JsonObject totals(List<JsonObject> found) {
        long[] count = new long[3];
        long[] sum = new long[3];
        for (JsonObject tx : found) {
            String status = str(tx, "operationStatus");
            int slot = "REVERSED".equals(status) ? 2 : !"SUCCESS".equals(status) ? -1
                    : "REFUND".equals(str(tx, "transactionType")) ? 1 : 0;
            if (slot >= 0) {
                count[slot]++;
                sum[slot] += num(tx, "amount");
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("currencyCode", rules.get("currencyCode").getAsInt());
        totals.add("paymentsInfo", info(count[0], sum[0]));
        totals.add("refundsInfo", info(count[1], sum[1]));
        totals.add("reversalsInfo", info(count[2], sum[2]));
        totals.add("totalResultInfoData", info(count[0] + count[1], sum[0] - sum[1]));
        return totals;
    }

    private static JsonObject info(long number, long amount) {
        JsonObject info = new JsonObject();
        info.addProperty("operationsNumber", number);
        info.addProperty("operationsAmount", amount);
        return info;
    }

    private List<JsonObject> batchTransactions() {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tx : transactions) {
            if (num(tx, "operationalDayNumber") == batch) {
                found.add(tx);
            }
        }
        return found;
    }

    private JsonObject answer(JsonObject tx) {
        JsonObject response = "DECLINED".equals(str(tx, "operationStatus"))
                ? ProcessingServer.error(str(tx, "hostResultCode"), str(tx, "hostResultDescription"))
                : ProcessingServer.success();
        response.add("transaction", tx);
        String qr = str(effects.get(str(tx, "rrn")), "qrContent");
        if (qr != null) {
            response.addProperty("qrContent", qr);
        }
        return response;
    }

    private void send(String to, JsonObject tx) {
        JsonObject message = new JsonObject();
        message.addProperty("to", to);
        message.addProperty("rrn", str(tx, "rrn"));
        message.addProperty("receipt", str(tx, "receipt"));
        outbox.add(message);
    }

    private String receipt(JsonObject tx) {
        return "terminal " + rules.get("terminalId").getAsString() + "\n" + str(tx, "date") + "\n"
                + str(tx, "transactionType") + " " + str(tx, "piDataType") + " " + num(tx, "amount") + "\n"
                + "RRN " + str(tx, "rrn") + " auth " + str(tx, "authorizationCode") + "\nAPPROVED";
    }

    private JsonObject byRrn(String rrn) {
        for (JsonObject tx : transactions) {
            if (tx.get("rrn").getAsString().equals(rrn)) {
                return tx;
            }
        }
        return null;
    }

    /** The PIN of an ISO 9564 format-0 PIN block for this card number, or null when the block is malformed. */
    private static String pinOf(String pinBlock, String pan) {
        // The PIN is recovered by XOR with the format-0 PAN field, which is four zeros followed by
        // the twelve PAN digits left of the check digit; the PIN length is then read from the
        // second nibble. ISO 9564 sets the first nibble of a format-0 block to 0 and the fill
        // nibbles to F, but this code checks neither. So a block with another control nibble or
        // other fill still gives a PIN here whenever its length nibble is 4 to 12.
        String panField = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
        StringBuilder clear = new StringBuilder();
        for (int i = 0; i < 16 && pinBlock.length() == 16; i++) {
            clear.append(Integer.toHexString(Character.digit(pinBlock.charAt(i), 16) ^ Character.digit(panField.charAt(i), 16)));
        }
        int length = clear.length() == 16 ? Character.digit(clear.charAt(1), 16) : -1;
        return length < 4 || length > 12 ? null : clear.substring(2, 2 + length);
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static void copy(JsonObject from, JsonObject to, String field) {
        if (from.has(field) && !from.get(field).isJsonNull()) {
            to.add(field, from.get(field));
        }
    }

    private static String str(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    private static long num(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsLong() : 0;
    }

    private static boolean bool(JsonObject object, String field) {
        return object.has(field) && object.get(field).getAsBoolean();
    }
}
