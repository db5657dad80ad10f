// Stand-in for Brigadier's StringReader: a cursor over a typed command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public String getRemaining() { return string.substring(cursor); }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    /** A word up to the next space: what ids and literals are read with. */
    public String readWord() {
        int start = cursor;
        while (canRead() && peek() != ' ') {
            skip();
        }
        return string.substring(start, cursor);
    }

    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"' && peek() != '\'') {
            return readUnquotedString();
        }
        char quote = read();
        StringBuilder out = new StringBuilder();
        boolean escaped = false;
        while (canRead()) {
            char c = read();
            if (escaped) {
                out.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == quote) {
                return out.toString();
            } else {
                out.append(c);
            }
        }
        throw CommandSyntaxException.at(this, "Unclosed quoted string");
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '-' || peek() == '.')) {
            skip();
        }
        String number = string.substring(start, cursor);
        if (number.isEmpty()) {
            throw CommandSyntaxException.at(this, "Expected integer");
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw CommandSyntaxException.at(this, "Invalid integer '" + number + "'");
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        // Reads unquoted text only, so a quoted true fails here, while Brigadier reads the value
        // with readString.
        String value = readUnquotedString();
        if (value.equals("true") || value.equals("false")) {
            return value.equals("true");
        }
        cursor = start;
        throw CommandSyntaxException.at(this, value.isEmpty() ? "Expected bool" : "Invalid bool, expected true or false but found '" + value + "'");
    }
}
