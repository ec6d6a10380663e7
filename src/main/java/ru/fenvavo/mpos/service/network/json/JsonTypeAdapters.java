package ru.fenvavo.mpos.service.network.json;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

/**
 * The wire forms of the SDK's enums and of Boolean. An enum is written as its constant's name and read
 * from a name in any letter case (an unknown name reads as null). A Boolean is read from true/false,
 * from a number (0 is false) or from the strings "true", "1", "Y", "yes" (anything else is false).
 */
public class JsonTypeAdapters {

    public JsonSerializer<?> getSerializer(Class<?> type) {
        return (value, typeOfValue, context) -> new JsonPrimitive(((Enum<?>) value).name());
    }

    public JsonDeserializer<?> getDeserializer(Class<?> type) {
        if (type == Boolean.class) {
            return (json, typeOfValue, context) -> readBoolean((JsonPrimitive) json);
        }
        return (json, typeOfValue, context) -> {
            String name = json.getAsString();
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equalsIgnoreCase(name)) {
                    return constant;
                }
            }
            return null;
        };
    }

    private static Boolean readBoolean(JsonPrimitive json) {
        if (json.isBoolean()) {
            return json.getAsBoolean();
        }
        if (json.isNumber()) {
            return json.getAsDouble() != 0;
        }
        String text = json.getAsString().trim();
        return text.equalsIgnoreCase("true") || text.equals("1") || text.equalsIgnoreCase("Y")
                || text.equalsIgnoreCase("yes");
    }
}
