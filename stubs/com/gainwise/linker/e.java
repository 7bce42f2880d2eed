// Stand-in for the Linker library's text range (start inclusive, end exclusive).
package com.gainwise.linker;

public class e {
    public int a;
    public int b;

    public e(int start, int end) {
        this.a = start;
        this.b = end;
    }
}
