package com.mitaza.flash.utils;

import c.c.c.I;
import c.c.c.d.b_2;
import c.c.c.d.c_2;

import java.io.IOException;

public class StringAdapter extends I<String> {

    // JSON null is read as an empty string
    @Override
    public String a(b_2 reader) throws IOException {
        if (reader.peek() == c_2.NULL) {
            reader.G();
            return "";
        }
        return reader.H();
    }

    @Override
    public void a(c.c.c.d.d_2 writer, String s) throws IOException {
        if (s == null) {
            writer.z();
            return;
        }
        writer.g(s);
    }
}
