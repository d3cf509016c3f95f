/*
 * Gson String adapter that gives the model no null Strings on read, yet still writes null Strings
 * as JSON null.
 */
package com.mitaza.flash.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringAdapter extends TypeAdapter<String> {

    // JSON null is read as an empty string
    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return "";
        }
        // nextString also accepts a number token and returns its text; any other token throws.
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String s) throws IOException {
        if (s == null) {
            writer.nullValue();
            return;
        }
        writer.value(s);
    }
}
