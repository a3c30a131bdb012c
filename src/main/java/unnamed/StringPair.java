/*
 * Two strings fixed by the constructor and read through getters; the constructor overwrites the
 * empty defaults, even with null.
 */
package unnamed;

public class StringPair {
    private String first = "";
    private String second = "";

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }
}
