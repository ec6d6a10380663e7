package ru.fenvavo.mpos.service.data.dynamic.objects.network;

import T_T.abouir.T_T.h8;
import T_T.abouir.T_T.i80;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.fenvavo.logger.Logger;

/**
 * Менеджер сериализации/десериализации числовых значений, обрабатывает случай получения "неправильных" данных,
 * когда вместо числа пришла строка.
 */
public class IntegerWithWrongFormatHandlingTypeAdapter extends TypeAdapter<Integer> {

    /**
     * JsonWriter.value(Number) writes a JSON null when value is null, so a null Integer serializes
     * as null rather than failing.
     */
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        // A JSON null must be consumed with nextNull(); otherwise the next read sees the same
        // token.
        if (peek == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // nextInt() also accepts a quoted number such as "42"; text like "abc" or "1.5"
            // throws and leaves the value unread, so it is skipped below.
            return in.nextInt();
        } catch (Exception e) {
            in.skipValue();
            Logger.w(h8.a(i80.a(3, 3, 3, 36) / 27, "Ecm`bcwp`5_yl|}~n=h~ltg"));
            Logger.w(e);
            return null;
        }
    }
}
