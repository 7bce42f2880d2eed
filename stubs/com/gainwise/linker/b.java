// Stand-in for the Linker library's keyword order: longer keywords first, so they claim overlapping text.
package com.gainwise.linker;

import java.util.Comparator;

public class b implements Comparator<a> {
    @Override
    public int compare(a first, a second) {
        return Integer.compare(second.a.length(), first.a.length());
    }
}
