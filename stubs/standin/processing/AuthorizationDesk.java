package standin.processing;

import static standin.processing.ProcessingServer.error;
import static standin.processing.ProcessingServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.crypto.KeyAgreement;

/**
 * Stand-in for the processing server's authorization, activation, configuration and workflow requests,
 * mounted by ProcessingServer. Its state is in memory, seeded from authorization-desk.json beside this
 * file: users with passwords and merchants, card readers with their authorization data, each merchant's
 * terminal configuration (a user gets their merchant's), the licence text (in English and Russian; the
 * request's language chooses), the allowed activation types and the session lifetime.
 * - A login (password, token, reader data, confirmed activation) opens a session that expires after
 *   the lifetime; the answer carries the session, the user with the token for later logins, and the
 *   terminal configuration. A wrong password, an unknown token or unknown reader data is refused.
 * - Activation: the first step issues a code (kept in sentCodes, where a real server would send it by
 *   SMS or e-mail) and an activation id; the code step checks the code; the confirmation sets the
 *   user's password and logs the user in.
 * - Requests that name a session are refused when it is unknown or expired.
 * - A nonce per request; a key exchange agrees an EC Diffie-Hellman key per device (SHA-256 of the
 *   secret), kept in exchangedKeys; step parameters are kept per user, workflow and step.
 * - MONITORING (the monitoring server's one request) is recorded in monitoringReports.
 */
public class AuthorizationDesk {
    /** Activation codes sent, by login: the stand-in's SMS and e-mail box. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    public final Set<String> issuedNonces = ConcurrentHashMap.newKeySet();
    /** The key agreed with each device, in Base64. */
    public final Map<String, String> exchangedKeys = new ConcurrentHashMap<>();
    public final List<JsonObject> monitoringReports = new CopyOnWriteArrayList<>();
    /** The lifetime of the sessions the next logins open; from the data file until a caller sets it. */
    public volatile long sessionLifetimeSeconds;

    private final JsonObject data;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> loginsByToken = new ConcurrentHashMap<>();
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> activations = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> stepParams = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public AuthorizationDesk(ProcessingServer server) {
        try (Reader reader = new InputStreamReader(AuthorizationDesk.class.getResourceAsStream(
                "authorization-desk.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("authorization-desk.json", e);
        }
        sessionLifetimeSeconds = data.get("sessionLifetimeSeconds").getAsLong();
        data.getAsJsonArray("users").forEach(user -> users.put(text(user, "login"), user.getAsJsonObject()));
        server.handle("LOGIN_AND_PASSWORD", request -> {
            JsonObject user = users.get(text(request.get("data"), "login"));
            return user != null && text(user, "password").equals(text(request.get("data"), "password"))
                    ? login(user) : error("WRONG_PASSWORD", "the login or the password is wrong");
        });
        server.handle("LOGIN_AND_TOKEN", request -> {
            String login = loginsByToken.get(text(request.get("data"), "token"));
            return login != null && login.equals(text(request.get("data"), "login"))
                    ? login(users.get(login)) : error("UNKNOWN_TOKEN", "no such token for this login");
        });
        server.handle("READER_AUTHORIZATION", request -> {
            for (JsonElement reader : data.getAsJsonArray("readers")) {
                if (text(reader, "serialNumber").equals(text(request.get("data"), "serialNumber"))
                        && text(reader, "authorizationData").equals(text(request.get("data"), "authorizationData"))) {
                    return login(users.get(text(reader, "login")));
                }
            }
            return error("UNKNOWN_READER", "the reader's authorization data is unknown");
        });
        server.handle("MERCHANT_USERS", request -> withSession(request, login -> {
            JsonArray merchantUsers = new JsonArray();
            users.values().stream().filter(user -> text(user, "merchant").equals(text(users.get(login), "merchant")))
                    .forEach(user -> merchantUsers.add(publicUser(user, false)));
            JsonObject response = success();
            response.add("users", merchantUsers);
            return response;
        }));
        server.handle("ACTIVATION_FIRST_STEP", this::activationFirstStep);
        server.handle("ACTIVATION_CODE", request -> {
            JsonObject activation = activations.get(text(request.get("data"), "activationId"));
            if (activation == null || !text(activation, "code").equals(text(request.get("data"), "code"))) {
                return error("WRONG_CODE", "the activation code is wrong");
            }
            activation.addProperty("confirmed", true);
            return success();
        });
        server.handle("CONFIRM_ACTIVATION", this::confirmActivation);
        server.handle("CHECK_CONNECTION", request -> {
            JsonObject response = success();
            response.add("onlineRegistration", data.get("onlineRegistration"));
            response.add("activationTypes", data.get("activationTypes"));
            return response;
        });
        server.handle("LICENSE", request -> {
            JsonObject license = data.getAsJsonObject("license");
            String language = server.language();
            return with(success(), "license", text(license, license.has(language) ? language : "en"));
        });
        server.handle("GENERATE_NONCE", request -> {
            byte[] nonce = new byte[16];
            random.nextBytes(nonce);
            String text = Base64.getEncoder().encodeToString(nonce);
            issuedNonces.add(text);
            return with(success(), "nonce", text);
        });
        server.handle("EXCHANGE_KEYS", this::exchangeKeys);
        server.handle("TERMINAL_CONFIGURATION", request -> withSession(request,
                login -> configuration(users.get(login))));
        server.handle("GET_STEP_PARAMS", request -> withStep(request, (login, step) -> {
            JsonObject parameters = request.getAsJsonObject("data").deepCopy();
            parameters.add("params", stepParams.getOrDefault(login + "/" + step, new JsonObject()));
            JsonObject response = success();
            response.add("stepParameters", parameters);
            return response;
        }));
        server.handle("SET_STEP_PARAMS", request -> withStep(request, (login, step) -> {
            stepParams.put(login + "/" + step, request.getAsJsonObject("data").getAsJsonObject("params"));
            return success();
        }));
        server.handle("MONITORING", request -> {
            monitoringReports.add(request);
            return success();
        });
    }

    private JsonObject activationFirstStep(JsonObject request) {
        JsonObject activationData = request.getAsJsonObject("data");
        if (!data.getAsJsonArray("activationTypes").contains(activationData.get("activationType"))) {
            return error("ACTIVATION_TYPE_NOT_ALLOWED", "this activation type is not allowed");
        }
        if (text(activationData, "login").isEmpty()) {
            return error("NO_LOGIN", "the activation names no login");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        String activationId = UUID.randomUUID().toString();
        JsonObject activation = new JsonObject();
        activation.addProperty("login", text(activationData, "login"));
        activation.addProperty("code", code);
        activations.put(activationId, activation);
        sentCodes.put(text(activationData, "login"), code);
        return with(success(), "activationId", activationId);
    }

    private JsonObject confirmActivation(JsonObject request) {
        String activationId = text(request.get("data"), "activationId");
        JsonObject activation = activations.get(activationId);
        if (activation == null || !activation.has("confirmed")) {
            return error("NOT_CONFIRMED", "the activation code has not been confirmed");
        }
        String password = text(request.get("data"), "password");
        if (password.isEmpty()) {
            return error("NO_PASSWORD", "the activation sets no password");
        }
        activations.remove(activationId);
        JsonObject user = users.computeIfAbsent(text(activation, "login"), login -> {
            JsonObject created = new JsonObject();
            created.addProperty("login", login);
            created.addProperty("name", login);
            created.add("merchant", data.get("newUsersMerchant"));
            return created;
        });
        user.addProperty("password", password);
        return login(user);
    }

    private JsonObject exchangeKeys(JsonObject request) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            KeyPair keyPair = generator.generateKeyPair();
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(keyPair.getPrivate());
            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(text(request, "data")))), true);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
            exchangedKeys.put(text(request, "deviceId"), Base64.getEncoder().encodeToString(key));
            return with(success(), "publicKey", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return error("BAD_KEY", "the device's public key is not an EC key");
        }
    }

    /** A new session for the user, the user with its token (made at the first login), and the configuration. */
    private JsonObject login(JsonObject user) {
        if (!user.has("token")) {
            user.addProperty("token", UUID.randomUUID().toString());
            loginsByToken.put(text(user, "token"), text(user, "login"));
        }
        String session = UUID.randomUUID().toString();
        long lifetime = sessionLifetimeSeconds;
        sessions.put(session, new String[]{text(user, "login"),
                String.valueOf(System.currentTimeMillis() + lifetime * 1000)});
        JsonObject response = configuration(user);
        response.addProperty("session", session);
        response.addProperty("sessionLifetimeSeconds", lifetime);
        response.add("user", publicUser(user, true));
        return response;
    }

    private JsonObject configuration(JsonObject user) {
        JsonObject response = success();
        terminalConfiguration(user).entrySet()
                .forEach(entry -> response.add(entry.getKey(), entry.getValue().deepCopy()));
        return response;
    }

    /** The terminal configuration of the user's merchant. */
    private JsonObject terminalConfiguration(JsonObject user) {
        return data.getAsJsonObject("merchants").getAsJsonObject(text(user, "merchant"));
    }

    public JsonObject withSession(JsonObject request, Function<String, JsonObject> action) {
        String[] session = request.has("session") ? sessions.get(text(request, "session")) : null;
        if (session == null) {
            return error("UNKNOWN_SESSION", "no such session");
        }
        if (System.currentTimeMillis() > Long.parseLong(session[1])) {
            sessions.remove(text(request, "session"));
            return error("SESSION_EXPIRED", "the session has expired");
        }
        return action.apply(session[0]);
    }

    /** With a live session and a step that a workflow of the configuration has. */
    private JsonObject withStep(JsonObject request, BiFunction<String, String, JsonObject> action) {
        return withSession(request, login -> {
            String workFlowId = text(request.get("data"), "workFlowId");
            String step = text(request.get("data"), "step");
            for (JsonElement workFlow : terminalConfiguration(users.get(login)).getAsJsonArray("workFlows")) {
                if (text(workFlow, "id").equals(workFlowId)
                        && workFlow.getAsJsonObject().getAsJsonArray("steps").contains(new JsonPrimitive(step))) {
                    return action.apply(login, workFlowId + "/" + step);
                }
            }
            return error("UNKNOWN_STEP", "no workflow has this step");
        });
    }

    private static JsonObject publicUser(JsonObject user, boolean withToken) {
        JsonObject shown = new JsonObject();
        shown.add("login", user.get("login"));
        shown.add("name", user.get("name"));
        if (withToken) {
            shown.add("token", user.get("token"));
        }
        return shown;
    }

    private static JsonObject with(JsonObject response, String name, String value) {
        response.addProperty(name, value);
        return response;
    }

    /** A member's text, or "" when the object or the member is missing. */
    private static String text(JsonElement object, String name) {
        JsonElement value = object != null && object.isJsonObject() ? object.getAsJsonObject().get(name) : null;
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
