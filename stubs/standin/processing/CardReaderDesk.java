package standin.processing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The processing-server stand-in's card-reader requests, mounted by ProcessingServer (same protocol). Every request
 * names a live session (AuthorizationDesk refuses it otherwise) and carries its fields in "data":
 *   INITIALIZE_TERMINAL_KEYS {serialNumber, zoneKeySource} -> {workingKey, workingKeyChecksum}: a new
 *     double-length 3DES working key for the reader, given encrypted under the zone key of that source
 *     (generated on the source's first use), with the check value of the clear key;
 *   LOAD_TERMINAL_KEYS {keyTypes, workingKey, workingKeyChecksum} -> {keys: [{type, value, checksum}]}:
 *     refused unless the working key is one it issued and the checksum is its check value; then a new key
 *     per type, encrypted under the clear working key, with the check value of the clear key;
 *   OPERATION_PARAMETERS {operation} -> {parameters}: the reader's parameters for a known operation.
 * A check value is the first three bytes of eight zero bytes encrypted under the key, in hex.
 */
public final class CardReaderDesk {
    private static final Map<String, String> TRANSACTION_TYPES = Map.of(
            "PURCHASE", "00", "CASH", "01", "REFUND", "20", "BALANCE", "31");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> zoneKeys = new ConcurrentHashMap<>();
    /** The working keys issued, encrypted hex to clear key. */
    private final Map<String, byte[]> workingKeys = new ConcurrentHashMap<>();

    private CardReaderDesk() {
    }

    public static void register(ProcessingServer server) {
        CardReaderDesk desk = new CardReaderDesk();
        server.handle("INITIALIZE_TERMINAL_KEYS", inSession(server, desk::initialize));
        server.handle("LOAD_TERMINAL_KEYS", inSession(server, desk::loadKeys));
        server.handle("OPERATION_PARAMETERS", inSession(server, CardReaderDesk::operationParameters));
    }

    private static Function<JsonObject, JsonObject> inSession(ProcessingServer server,
            Function<JsonObject, JsonObject> handler) {
        return request -> server.authorizationDesk.withSession(request,
                login -> handler.apply(request.getAsJsonObject("data")));
    }

    private JsonObject initialize(JsonObject request) {
        if (!request.has("serialNumber") || !request.has("zoneKeySource")) {
            return ProcessingServer.error("NO_READER", "the request names no card reader or zone-key source");
        }
        byte[] zoneKey = zoneKeys.computeIfAbsent(request.get("zoneKeySource").getAsString(), source -> newKey());
        byte[] workingKey = newKey();
        String encrypted = hex(encrypt(zoneKey, workingKey));
        workingKeys.put(encrypted, workingKey);
        JsonObject response = ProcessingServer.success();
        response.addProperty("workingKey", encrypted);
        response.addProperty("workingKeyChecksum", checkValue(workingKey));
        return response;
    }

    private JsonObject loadKeys(JsonObject request) {
        byte[] workingKey = request.has("workingKey") ? workingKeys.get(request.get("workingKey").getAsString()) : null;
        if (workingKey == null) {
            return ProcessingServer.error("UNKNOWN_WORKING_KEY", "the working key was not issued here");
        }
        if (!request.has("workingKeyChecksum")
                || !checkValue(workingKey).equalsIgnoreCase(request.get("workingKeyChecksum").getAsString())) {
            return ProcessingServer.error("BAD_CHECKSUM", "the working key's checksum does not match");
        }
        JsonArray keys = new JsonArray();
        for (JsonElement type : request.getAsJsonArray("keyTypes")) {
            byte[] key = newKey();
            JsonObject entry = new JsonObject();
            entry.add("type", type);
            entry.addProperty("value", hex(encrypt(workingKey, key)));
            entry.addProperty("checksum", checkValue(key));
            keys.add(entry);
        }
        JsonObject response = ProcessingServer.success();
        response.add("keys", keys);
        return response;
    }

    private static JsonObject operationParameters(JsonObject request) {
        String code = request.has("operation") ? TRANSACTION_TYPES.get(request.get("operation").getAsString()) : null;
        if (code == null) {
            return ProcessingServer.error("UNKNOWN_OPERATION", "no parameters for this operation");
        }
        JsonObject parameters = new JsonObject();
        parameters.addProperty("transactionType", code);
        parameters.addProperty("currencyCode", "643");
        parameters.addProperty("terminalCapabilities", "E0F8C8");
        parameters.addProperty("floorLimit", "0");
        JsonObject response = ProcessingServer.success();
        response.add("parameters", parameters);
        return response;
    }

    private byte[] newKey() {
        byte[] key = new byte[16];
        random.nextBytes(key);
        return key;
    }

    private static byte[] encrypt(byte[] key, byte[] data) {
        try {
            byte[] tripleKey = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, tripleKey, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tripleKey, "DESede"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String checkValue(byte[] key) {
        return hex(encrypt(key, new byte[8])).substring(0, 6);
    }

    private static String hex(byte[] bytes) {
        return HexFormat.of().withUpperCase().formatHex(bytes);
    }
}
