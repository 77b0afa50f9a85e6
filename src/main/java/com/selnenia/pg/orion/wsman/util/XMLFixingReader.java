package com.selnenia.pg.orion.wsman.util;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Passes a character stream on without the characters that XML 1.0 does not allow: control
 * characters other than tab, line feed and carriage return, unpaired surrogates, U+FFFE and
 * U+FFFF. Used to read a response a second time when a server put such characters in a value.
 */
public class XMLFixingReader extends FilterReader {

    private final char[] inBuf = new char[4096];
    /** Characters already checked and waiting to be read. */
    private final StringBuilder out = new StringBuilder();
    /** A high surrogate whose low half has not been read yet; 0 when none. */
    private char pendingHigh;
    private boolean eof;

    public XMLFixingReader(Reader in) {
        super(in);
    }

    /**
     * Whether XML 1.0 allows the character (a surrogate half is judged with its partner).
     */
    public static boolean isLegal(char c) {
        return c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xFFFD && c != 0xFFFE);
    }

    private void fill() throws IOException {
        int n = in.read(inBuf, 0, inBuf.length);
        if (n < 0) {
            eof = true;
            return;
        }
        for (int i = 0; i < n; i++) {
            char c = inBuf[i];
            if (pendingHigh != 0) {
                char high = pendingHigh;
                pendingHigh = 0;
                if (Character.isLowSurrogate(c)) {
                    out.append(high).append(c);
                    continue;
                }
            }
            if (Character.isHighSurrogate(c)) {
                pendingHigh = c;
            } else if (!Character.isLowSurrogate(c) && isLegal(c)) {
                out.append(c);
            }
        }
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        while (out.length() == 0 && !eof) {
            fill();
        }
        if (out.length() == 0) {
            return -1;
        }
        int n = Math.min(len, out.length());
        out.getChars(0, n, cbuf, off);
        out.delete(0, n);
        return n;
    }

    @Override
    public int read() throws IOException {
        char[] one = new char[1];
        return read(one, 0, 1) < 0 ? -1 : one[0];
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        char[] buf = new char[512];
        while (skipped < n) {
            int r = read(buf, 0, (int) Math.min(buf.length, n - skipped));
            if (r < 0) {
                break;
            }
            skipped += r;
        }
        return skipped;
    }

    @Override
    public boolean ready() throws IOException {
        return out.length() > 0 || in.ready();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void mark(int readAheadLimit) throws IOException {
        throw new IOException("mark not supported");
    }

    @Override
    public void reset() throws IOException {
        throw new IOException("reset not supported");
    }
}
