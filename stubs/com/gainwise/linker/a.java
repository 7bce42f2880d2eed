// Stand-in for the Linker library's keyword (com.gainwise.linker); not served.
package com.gainwise.linker;

import java.util.ArrayList;

public class a {
    /** The keyword. */
    public String a;
    /** Where it was found in the text. */
    public ArrayList<e> b = new ArrayList<>();
    /** Link colour. */
    public int c;
    /** Underline the link. */
    public boolean d;

    public a(String keyword) {
        this.a = keyword;
    }
}
